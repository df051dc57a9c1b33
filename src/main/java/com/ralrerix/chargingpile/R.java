package com.ralrerix.chargingpile;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int cpb_backgroundProgressColor = 0x7f040215;

    public static final int cpb_backgroundProgressWidth = 0x7f040216;

    public static final int cpb_clockwise = 0x7f040217;

    public static final int cpb_foregroundProgressColor = 0x7f040218;

    public static final int cpb_foregroundProgressWidth = 0x7f040219;

    public static final int cpb_maxProgress = 0x7f04021a;

    public static final int cpb_progress = 0x7f04021b;

    public static final int cpb_roundedCorner = 0x7f04021c;

    public static final int cpb_touchEnabled = 0x7f04021d;
  }

  public static final class color {
    private color() {}

    public static final int bg_primary_color = 0x7f060028;

    public static final int bg_secondary_color = 0x7f060029;

    public static final int black = 0x7f06002a;

    public static final int green_primary_color = 0x7f060081;

    public static final int purple_200 = 0x7f060306;

    public static final int purple_500 = 0x7f060307;

    public static final int purple_700 = 0x7f060308;

    public static final int teal_200 = 0x7f060329;

    public static final int teal_700 = 0x7f06032a;

    public static final int white = 0x7f060334;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_input = 0x7f08007a;

    public static final int bg_opacity_20_r_30 = 0x7f08007b;

    public static final int bg_white_left_r_20 = 0x7f08007c;

    public static final int bg_white_r_20 = 0x7f08007d;

    public static final int bg_white_r_40 = 0x7f08007e;

    public static final int bg_white_right_r_15 = 0x7f08007f;

    public static final int ic_app_logo = 0x7f08008f;

    public static final int ic_arrow_back_black = 0x7f080090;

    public static final int ic_close_grey = 0x7f080094;

    public static final int ic_launcher_background = 0x7f080096;

    public static final int ic_launcher_foreground = 0x7f080097;

    public static final int ic_toggle_off = 0x7f0800a0;

    public static final int ic_toggle_on = 0x7f0800a1;

    public static final int ic_white_more = 0x7f0800a2;

    public static final int ic_white_point = 0x7f0800a3;

    public static final int img_app_slogen = 0x7f0800a4;

    public static final int img_app_small_logo = 0x7f0800a5;

    public static final int sel_app_mode = 0x7f080118;

    public static final int sel_bottom_nav_home = 0x7f080119;

    public static final int sel_bottom_nav_mine = 0x7f08011a;

    public static final int sel_bottom_nav_record = 0x7f08011b;

    public static final int sel_bottom_nav_setting = 0x7f08011c;

    public static final int sel_bottom_nav_text = 0x7f08011d;

    public static final int sel_check_btn = 0x7f08011e;

    public static final int sel_mode_text = 0x7f08011f;

    public static final int sel_plug_mode = 0x7f080120;

    public static final int sel_quiet_mode = 0x7f080121;

    public static final int sel_switch_track = 0x7f080122;

    public static final int sel_timer_mode = 0x7f080123;

    public static final int sel_timer_status = 0x7f080124;

    public static final int shape_dot_normal = 0x7f080125;

    public static final int shape_dot_select = 0x7f080126;

    public static final int splash = 0x7f080127;
  }

  public static final class font {
    private font() {}

    public static final int alibaba_puhuiti_bold = 0x7f090000;

    public static final int alibaba_puhuiti_heavy = 0x7f090001;

    public static final int alibaba_puhuiti_light = 0x7f090002;

    public static final int alibaba_puhuiti_medium = 0x7f090003;

    public static final int alibaba_puhuiti_regular = 0x7f090004;

    public static final int helvetica = 0x7f090005;

    public static final int helvetica_bold = 0x7f090006;

    public static final int text_bold = 0x7f090007;

    public static final int text_heavy = 0x7f090008;

    public static final int text_helvetica_bold = 0x7f090009;

    public static final int text_helvetica_regular = 0x7f09000a;

    public static final int text_light = 0x7f09000b;

    public static final int text_medium = 0x7f09000c;
  }

  public static final class id {
    private id() {}

    public static final int blank_view = 0x7f0a008f;

    public static final int bottom_indicator_electricity = 0x7f0a0099;

    public static final int bottom_indicator_layout = 0x7f0a009a;

    public static final int bottom_indicator_volt = 0x7f0a009b;

    public static final int btn_cancel_manage = 0x7f0a00ab;

    public static final int btn_more_action = 0x7f0a00ac;

    public static final int et_name = 0x7f0a012d;

    public static final int et_wifi_pwd = 0x7f0a012e;

    public static final int iv_ble_status = 0x7f0a018c;

    public static final int iv_center_state = 0x7f0a018d;

    public static final int iv_center_state1 = 0x7f0a018e;

    public static final int iv_close = 0x7f0a018f;

    public static final int iv_device = 0x7f0a0191;

    public static final int iv_device_img = 0x7f0a0192;

    public static final int iv_gif = 0x7f0a0195;

    public static final int iv_online_status = 0x7f0a0199;

    public static final int iv_result = 0x7f0a019a;

    public static final int iv_small_state = 0x7f0a019b;

    public static final int iv_start = 0x7f0a019c;

    public static final int iv_status = 0x7f0a019d;

    public static final int layout_detail = 0x7f0a01a3;

    public static final int layout_mode = 0x7f0a01a4;

    public static final int layout_record = 0x7f0a01a5;

    public static final int layout_setting = 0x7f0a01a6;

    public static final int ll_container1 = 0x7f0a01b5;

    public static final int ll_del = 0x7f0a01b7;

    public static final int ll_mode_container = 0x7f0a01b8;

    public static final int ll_mode_root = 0x7f0a01b9;

    public static final int ll_phone = 0x7f0a01ba;

    public static final int ll_record_container = 0x7f0a01bb;

    public static final int ll_record_root = 0x7f0a01bc;

    public static final int ll_root = 0x7f0a01bd;

    public static final int ll_status_header = 0x7f0a01be;

    public static final int ll_verify_code = 0x7f0a01c0;

    public static final int loading_view = 0x7f0a01c9;

    public static final int progress = 0x7f0a025d;

    public static final int radio_group_bottom_nav = 0x7f0a0262;

    public static final int rb_home = 0x7f0a0264;

    public static final int rb_mine = 0x7f0a0265;

    public static final int rb_mode = 0x7f0a0266;

    public static final int rb_record = 0x7f0a0267;

    public static final int rb_setting = 0x7f0a0268;

    public static final int recyclerView = 0x7f0a026b;

    public static final int recycler_view = 0x7f0a026c;

    public static final int rg_mode_selector = 0x7f0a026e;

    public static final int rl_container = 0x7f0a0275;

    public static final int rl_device_container = 0x7f0a0276;

    public static final int smart_refresh_layout = 0x7f0a02ce;

    public static final int textSwitcher = 0x7f0a0314;

    public static final int textSwitcher1 = 0x7f0a0315;

    public static final int text_switcher_electricity = 0x7f0a031b;

    public static final int text_switcher_volt = 0x7f0a031c;

    public static final int timer_circle = 0x7f0a0325;

    public static final int toolbar = 0x7f0a0330;

    public static final int tv_CP_label = 0x7f0a033f;

    public static final int tv_CP_val = 0x7f0a0340;

    public static final int tv_PWM_label = 0x7f0a0341;

    public static final int tv_PWM_val = 0x7f0a0342;

    public static final int tv_add = 0x7f0a0343;

    public static final int tv_bottom_agreement = 0x7f0a0344;

    public static final int tv_cancel = 0x7f0a0345;

    public static final int tv_change_phone = 0x7f0a0346;

    public static final int tv_confirm = 0x7f0a0348;

    public static final int tv_content = 0x7f0a0349;

    public static final int tv_count_down_time = 0x7f0a034a;

    public static final int tv_device_name = 0x7f0a034b;

    public static final int tv_device_number = 0x7f0a034c;

    public static final int tv_electricity_label = 0x7f0a034e;

    public static final int tv_header_label = 0x7f0a0350;

    public static final int tv_kwh = 0x7f0a0354;

    public static final int tv_mode = 0x7f0a0356;

    public static final int tv_month_num = 0x7f0a0357;

    public static final int tv_name = 0x7f0a0358;

    public static final int tv_no = 0x7f0a0359;

    public static final int tv_number = 0x7f0a035a;

    public static final int tv_power_label = 0x7f0a035c;

    public static final int tv_power_val = 0x7f0a035d;

    public static final int tv_result = 0x7f0a035e;

    public static final int tv_scan = 0x7f0a0360;

    public static final int tv_small_state = 0x7f0a0361;

    public static final int tv_sure = 0x7f0a0363;

    public static final int tv_system_time = 0x7f0a0364;

    public static final int tv_temperature_label = 0x7f0a0366;

    public static final int tv_temperature_val = 0x7f0a0367;

    public static final int tv_time = 0x7f0a0369;

    public static final int tv_tip = 0x7f0a036b;

    public static final int tv_title = 0x7f0a036d;

    public static final int tv_total_num = 0x7f0a036e;

    public static final int tv_total_time = 0x7f0a036f;

    public static final int tv_use = 0x7f0a0371;

    public static final int tv_volt_label = 0x7f0a0372;

    public static final int tv_week_num = 0x7f0a0373;

    public static final int tv_wifi_pwd_label = 0x7f0a0374;

    public static final int tv_wifi_ssid_label = 0x7f0a0375;

    public static final int tv_wifi_ssid_name = 0x7f0a0376;

    public static final int tv_yes = 0x7f0a0377;

    public static final int view_line1 = 0x7f0a0382;

    public static final int view_line2 = 0x7f0a0383;

    public static final int vp_container = 0x7f0a0390;

    public static final int web_view = 0x7f0a0392;

    public static final int wheel_hour = 0x7f0a0394;

    public static final int wheel_min = 0x7f0a0395;

    public static final int wheel_option = 0x7f0a0396;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add_device = 0x7f0d002d;

    public static final int activity_add_result = 0x7f0d002e;

    public static final int activity_bind_phone = 0x7f0d002f;

    public static final int activity_change_phone = 0x7f0d0030;

    public static final int activity_device_detail = 0x7f0d0031;

    public static final int activity_device_wifi_pwd_set = 0x7f0d0032;

    public static final int activity_edit_share_account = 0x7f0d0033;

    public static final int activity_feedback = 0x7f0d0034;

    public static final int activity_login = 0x7f0d0035;

    public static final int activity_logoff = 0x7f0d0036;

    public static final int activity_main = 0x7f0d0037;

    public static final int activity_my_account_manage = 0x7f0d0038;

    public static final int activity_quiet_set = 0x7f0d0039;

    public static final int activity_scan_device = 0x7f0d003a;

    public static final int activity_set_device_name = 0x7f0d003b;

    public static final int activity_share_account_manage = 0x7f0d003c;

    public static final int activity_start = 0x7f0d003d;

    public static final int activity_test_circle_animation = 0x7f0d003e;

    public static final int activity_webview = 0x7f0d003f;

    public static final int box_loading = 0x7f0d0040;

    public static final int dialog_app_agreement = 0x7f0d0052;

    public static final int dialog_bottom_option_picker = 0x7f0d0053;

    public static final int dialog_change_name = 0x7f0d0054;

    public static final int dialog_common = 0x7f0d0055;

    public static final int dialog_ota = 0x7f0d005d;

    public static final int fragment_bottom_choose_device = 0x7f0d005e;

    public static final int fragment_choose_device_img = 0x7f0d005f;

    public static final int fragment_choose_mobile = 0x7f0d0060;

    public static final int fragment_device_detail = 0x7f0d0061;

    public static final int fragment_device_mode = 0x7f0d0062;

    public static final int fragment_device_record = 0x7f0d0063;

    public static final int fragment_device_setting = 0x7f0d0064;

    public static final int fragment_home = 0x7f0d0065;

    public static final int fragment_mine = 0x7f0d0066;

    public static final int item_bottom_device = 0x7f0d0069;

    public static final int item_bound_mobile = 0x7f0d006a;

    public static final int item_choose_mobile = 0x7f0d006b;

    public static final int item_device_img = 0x7f0d006c;

    public static final int item_device_record = 0x7f0d006d;

    public static final int item_home_device = 0x7f0d006e;

    public static final int item_record_info = 0x7f0d006f;

    public static final int item_scan_device = 0x7f0d0070;

    public static final int item_share_account = 0x7f0d0071;

    public static final int item_share_device = 0x7f0d0072;

    public static final int layout_home_action_popup = 0x7f0d0073;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_black_device = 0x7f0f0000;

    public static final int bg_bottom_nav = 0x7f0f0001;

    public static final int bg_device = 0x7f0f0002;

    public static final int bg_home = 0x7f0f0003;

    public static final int bg_img_selected = 0x7f0f0004;

    public static final int bg_img_unselect = 0x7f0f0005;

    public static final int bg_login = 0x7f0f0006;

    public static final int bg_round_black = 0x7f0f0007;

    public static final int bg_round_grey = 0x7f0f0008;

    public static final int bg_white_device = 0x7f0f0009;

    public static final int ble_c = 0x7f0f000a;

    public static final int ble_un = 0x7f0f000b;

    public static final int gif_app_start = 0x7f0f000d;

    public static final int ic_4g_c = 0x7f0f000e;

    public static final int ic_4g_n = 0x7f0f000f;

    public static final int ic_add_device = 0x7f0f0010;

    public static final int ic_add_fail = 0x7f0f0011;

    public static final int ic_add_success = 0x7f0f0012;

    public static final int ic_app_c = 0x7f0f0013;

    public static final int ic_app_logo = 0x7f0f0014;

    public static final int ic_app_start = 0x7f0f0015;

    public static final int ic_arrow_down_black = 0x7f0f0016;

    public static final int ic_arrow_right_grey = 0x7f0f0017;

    public static final int ic_big_scan = 0x7f0f0018;

    public static final int ic_check_c = 0x7f0f0019;

    public static final int ic_check_n = 0x7f0f001a;

    public static final int ic_circle_add = 0x7f0f001b;

    public static final int ic_circle_blue = 0x7f0f001c;

    public static final int ic_circle_green = 0x7f0f001d;

    public static final int ic_circle_red = 0x7f0f001e;

    public static final int ic_close_green = 0x7f0f001f;

    public static final int ic_del = 0x7f0f0020;

    public static final int ic_device_check_c = 0x7f0f0021;

    public static final int ic_device_check_n = 0x7f0f0022;

    public static final int ic_green_add = 0x7f0f0023;

    public static final int ic_green_scan = 0x7f0f0024;

    public static final int ic_grey_add = 0x7f0f0025;

    public static final int ic_home_c = 0x7f0f0026;

    public static final int ic_home_n = 0x7f0f0027;

    public static final int ic_home_setting = 0x7f0f0028;

    public static final int ic_launcher = 0x7f0f0029;

    public static final int ic_launcher_round = 0x7f0f002a;

    public static final int ic_malfunction_status = 0x7f0f002b;

    public static final int ic_mine_c = 0x7f0f002c;

    public static final int ic_mine_n = 0x7f0f002d;

    public static final int ic_mobile = 0x7f0f002e;

    public static final int ic_mode_app_c = 0x7f0f002f;

    public static final int ic_mode_app_n = 0x7f0f0030;

    public static final int ic_mode_n = 0x7f0f0031;

    public static final int ic_mode_plug_c = 0x7f0f0032;

    public static final int ic_mode_plug_n = 0x7f0f0033;

    public static final int ic_mode_recharge_c = 0x7f0f0034;

    public static final int ic_mode_recharge_n = 0x7f0f0035;

    public static final int ic_mode_timer_c = 0x7f0f0036;

    public static final int ic_mode_timer_n = 0x7f0f0037;

    public static final int ic_phone_grey = 0x7f0f0038;

    public static final int ic_play_green = 0x7f0f0039;

    public static final int ic_plug_c = 0x7f0f003a;

    public static final int ic_recharge_c = 0x7f0f003b;

    public static final int ic_record_c = 0x7f0f003c;

    public static final int ic_record_n = 0x7f0f003d;

    public static final int ic_setting_c = 0x7f0f003e;

    public static final int ic_setting_n = 0x7f0f003f;

    public static final int ic_small_circle_blue = 0x7f0f0040;

    public static final int ic_small_flash_green = 0x7f0f0041;

    public static final int ic_small_timer_green = 0x7f0f0042;

    public static final int ic_timer_c = 0x7f0f0043;

    public static final int ic_vertical_blue = 0x7f0f0044;

    public static final int ic_vertical_green = 0x7f0f0045;

    public static final int ic_vertical_red = 0x7f0f0046;

    public static final int ic_wx_grey = 0x7f0f0047;

    public static final int ic_wx_login = 0x7f0f0048;

    public static final int icon_black_device_one = 0x7f0f0049;

    public static final int icon_black_device_two = 0x7f0f004a;

    public static final int icon_white_device_one = 0x7f0f004b;

    public static final int icon_white_device_two = 0x7f0f004c;

    public static final int img_big_shadow = 0x7f0f004d;

    public static final int img_blacke_device_one = 0x7f0f004e;

    public static final int img_blacke_device_two = 0x7f0f004f;

    public static final int img_device_shadow = 0x7f0f0050;

    public static final int img_slogan = 0x7f0f0051;

    public static final int img_white_device_one = 0x7f0f0052;

    public static final int img_white_device_two = 0x7f0f0053;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f11001c;

    public static final int text_add_tip = 0x7f1100cf;

    public static final int text_logoff_tip = 0x7f1100d0;

    public static final int text_mode_desc = 0x7f1100d1;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_Launcher = 0x7f12000e;

    public static final int BottomSheetDialog = 0x7f120125;

    public static final int BottomSheetStyleWrapper = 0x7f120128;

    public static final int CircleCheckBox = 0x7f12013c;

    public static final int CommonDialog = 0x7f12013e;

    public static final int Theme_ChargingPile = 0x7f12028a;

    public static final int circleImageStyle = 0x7f1204e4;

    public static final int cutImageStyle = 0x7f1204e5;

    public static final int diamondImageStyle = 0x7f1204e6;

    public static final int leafImageStyle = 0x7f1204e7;

    public static final int rocketImageStyle = 0x7f1204ea;

    public static final int round20ImageStyle = 0x7f1204eb;

    public static final int round5ImageStyle = 0x7f1204ec;

    public static final int tipImageStyle = 0x7f1204ed;

    public static final int topLeftRoundImageStyle = 0x7f1204ee;

    public static final int waterImageStyle = 0x7f1204ef;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CircleProgressbar = {
      0x7f040215, 0x7f040216, 0x7f040217, 0x7f040218, 0x7f040219,
      0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f04021d
    };

    public static final int CircleProgressbar_cpb_backgroundProgressColor = 0;

    public static final int CircleProgressbar_cpb_backgroundProgressWidth = 1;

    public static final int CircleProgressbar_cpb_clockwise = 2;

    public static final int CircleProgressbar_cpb_foregroundProgressColor = 3;

    public static final int CircleProgressbar_cpb_foregroundProgressWidth = 4;

    public static final int CircleProgressbar_cpb_maxProgress = 5;

    public static final int CircleProgressbar_cpb_progress = 6;

    public static final int CircleProgressbar_cpb_roundedCorner = 7;

    public static final int CircleProgressbar_cpb_touchEnabled = 8;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int network_security_config = 0x7f140003;
  }
}
