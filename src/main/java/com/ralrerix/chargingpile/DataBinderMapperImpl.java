/*
 * Resolves data-binding objects for this module's 32 layouts, in both directions between layout
 * resource ids and root-view tag strings. getDataBinder turns an R.layout id into a small private
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is exactly the
 * "layout/<name>_0" string for that layout before constructing the matching binding class.
 * getLayoutId runs the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding-variable id into its name through InnerBrLookup.
 * collectDependencies hands the data-binding runtime the mappers of five library packages. All
 * three tables are filled once in static initializers and only read afterwards.
 */
package com.ralrerix.chargingpile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.databinding.ActivityAddDeviceBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityBindPhoneBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityChangePhoneBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityDeviceDetailBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityDeviceWifiPwdSetBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityEditShareAccountBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityFeedbackBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityLoginBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityLogoffBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityMainBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityMyAccountManageBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityQuietSetBindingImpl;
import com.ralrerix.chargingpile.databinding.ActivityShareAccountManageBindingImpl;
import com.ralrerix.chargingpile.databinding.DialogAppAgreementBindingImpl;
import com.ralrerix.chargingpile.databinding.DialogBottomOptionPickerBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentBottomChooseDeviceBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentChooseDeviceImgBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentChooseMobileBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentDeviceDetailBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentDeviceModeBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentDeviceRecordBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentDeviceSettingBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentHomeBindingImpl;
import com.ralrerix.chargingpile.databinding.FragmentMineBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemBottomDeviceBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemBoundMobileBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemChooseMobileBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemDeviceImgBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemDeviceRecordBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemHomeDeviceBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemShareAccountBindingImpl;
import com.ralrerix.chargingpile.databinding.ItemShareDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only static tables, so separate instances behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers 1 to 32, one per layout in this module. Zero is deliberately unused:
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats only values above 0
   * as its own. Any new constant must therefore be a distinct positive number.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 3;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDEVICEWIFIPWDSET = 5;

  private static final int LAYOUT_ACTIVITYEDITSHAREACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLOGOFF = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMYACCOUNTMANAGE = 11;

  private static final int LAYOUT_ACTIVITYQUIETSET = 12;

  private static final int LAYOUT_ACTIVITYSHAREACCOUNTMANAGE = 13;

  private static final int LAYOUT_DIALOGAPPAGREEMENT = 14;

  private static final int LAYOUT_DIALOGBOTTOMOPTIONPICKER = 15;

  private static final int LAYOUT_FRAGMENTBOTTOMCHOOSEDEVICE = 16;

  private static final int LAYOUT_FRAGMENTCHOOSEDEVICEIMG = 17;

  private static final int LAYOUT_FRAGMENTCHOOSEMOBILE = 18;

  private static final int LAYOUT_FRAGMENTDEVICEDETAIL = 19;

  private static final int LAYOUT_FRAGMENTDEVICEMODE = 20;

  private static final int LAYOUT_FRAGMENTDEVICERECORD = 21;

  private static final int LAYOUT_FRAGMENTDEVICESETTING = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTMINE = 24;

  private static final int LAYOUT_ITEMBOTTOMDEVICE = 25;

  private static final int LAYOUT_ITEMBOUNDMOBILE = 26;

  private static final int LAYOUT_ITEMCHOOSEMOBILE = 27;

  private static final int LAYOUT_ITEMDEVICEIMG = 28;

  private static final int LAYOUT_ITEMDEVICERECORD = 29;

  private static final int LAYOUT_ITEMHOMEDEVICE = 30;

  private static final int LAYOUT_ITEMSHAREACCOUNT = 31;

  /**
   * Adding a layout means four matching edits: a constant here, a put in each of the two static
   * tables, and a case in the single-view getDataBinder.
   */
  private static final int LAYOUT_ITEMSHAREDEVICE = 32;

  /**
   * Keyed by the R.layout resource id, whose value is an arbitrary large integer, and valued by
   * the small constant above. The initial capacity of 32 equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. A repeated R.layout key would let the later put overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_wifi_pwd_set, LAYOUT_ACTIVITYDEVICEWIFIPWDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_share_account, LAYOUT_ACTIVITYEDITSHAREACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account_manage, LAYOUT_ACTIVITYMYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiet_set, LAYOUT_ACTIVITYQUIETSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_account_manage, LAYOUT_ACTIVITYSHAREACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_agreement, LAYOUT_DIALOGAPPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_option_picker, LAYOUT_DIALOGBOTTOMOPTIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_choose_device, LAYOUT_FRAGMENTBOTTOMCHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_device_img, LAYOUT_FRAGMENTCHOOSEDEVICEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_mobile, LAYOUT_FRAGMENTCHOOSEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_mode, LAYOUT_FRAGMENTDEVICEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_record, LAYOUT_FRAGMENTDEVICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setting, LAYOUT_FRAGMENTDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_device, LAYOUT_ITEMBOTTOMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bound_mobile, LAYOUT_ITEMBOUNDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_mobile, LAYOUT_ITEMCHOOSEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_img, LAYOUT_ITEMDEVICEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_record, LAYOUT_ITEMDEVICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_device, LAYOUT_ITEMHOMEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_account, LAYOUT_ITEMSHAREACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_device, LAYOUT_ITEMSHAREDEVICE);
  }

  /**
   * Builds the binding for one inflated root view. An id that isn't in the table yields null,
   * leaving the layout to other mappers. A known id with a missing or wrong tag throws instead, so
   * a mismatched view is never silently bound to the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to this class's numbering; for example R.layout.activity_login
    // gives 8, and any id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views of other modules' layouts are
      // never inspected here.
      final Object tag = view.getTag();
      // A null tag on a known layout throws a RuntimeException rather than returning null, which
      // would otherwise look the same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 32 constants have a case, and each case either returns a new binding or throws, so
      // control leaves the switch only through one of them.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDDEVICE: {
          // Object.equals against a String literal: the tag must be a String with exactly this
          // text. A tag of another type, or another layout's tag such as "layout/activity_main_0",
          // falls through to the exception, which includes the tag received.
          if ("layout/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if ("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEWIFIPWDSET: {
          if ("layout/activity_device_wifi_pwd_set_0".equals(tag)) {
            return new ActivityDeviceWifiPwdSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_wifi_pwd_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSHAREACCOUNT: {
          if ("layout/activity_edit_share_account_0".equals(tag)) {
            return new ActivityEditShareAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_share_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFF: {
          if ("layout/activity_logoff_0".equals(tag)) {
            return new ActivityLogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff is invalid. Received: " + tag);
        }
        // Same pattern as every case: the layout number picks the expected tag and the binding
        // class, and the tag must match before the constructor runs.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNTMANAGE: {
          if ("layout/activity_my_account_manage_0".equals(tag)) {
            return new ActivityMyAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIETSET: {
          if ("layout/activity_quiet_set_0".equals(tag)) {
            return new ActivityQuietSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiet_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREACCOUNTMANAGE: {
          if ("layout/activity_share_account_manage_0".equals(tag)) {
            return new ActivityShareAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPAGREEMENT: {
          if ("layout/dialog_app_agreement_0".equals(tag)) {
            return new DialogAppAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMOPTIONPICKER: {
          if ("layout/dialog_bottom_option_picker_0".equals(tag)) {
            return new DialogBottomOptionPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_option_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMCHOOSEDEVICE: {
          if ("layout/fragment_bottom_choose_device_0".equals(tag)) {
            return new FragmentBottomChooseDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_choose_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDEVICEIMG: {
          if ("layout/fragment_choose_device_img_0".equals(tag)) {
            return new FragmentChooseDeviceImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_device_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEMOBILE: {
          if ("layout/fragment_choose_mobile_0".equals(tag)) {
            return new FragmentChooseMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDETAIL: {
          if ("layout/fragment_device_detail_0".equals(tag)) {
            return new FragmentDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEMODE: {
          if ("layout/fragment_device_mode_0".equals(tag)) {
            return new FragmentDeviceModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICERECORD: {
          if ("layout/fragment_device_record_0".equals(tag)) {
            return new FragmentDeviceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTING: {
          if ("layout/fragment_device_setting_0".equals(tag)) {
            return new FragmentDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
        }
        // A view inflated from a different layout reaches the throw below, even when its tag
        // string is one that some other case would accept.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMDEVICE: {
          if ("layout/item_bottom_device_0".equals(tag)) {
            return new ItemBottomDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOUNDMOBILE: {
          if ("layout/item_bound_mobile_0".equals(tag)) {
            return new ItemBoundMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bound_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEMOBILE: {
          if ("layout/item_choose_mobile_0".equals(tag)) {
            return new ItemChooseMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEIMG: {
          if ("layout/item_device_img_0".equals(tag)) {
            return new ItemDeviceImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICERECORD: {
          if ("layout/item_device_record_0".equals(tag)) {
            return new ItemDeviceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEDEVICE: {
          if ("layout/item_home_device_0".equals(tag)) {
            return new ItemHomeDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREACCOUNT: {
          if ("layout/item_share_account_0".equals(tag)) {
            return new ItemShareAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_account is invalid. Received: " + tag);
        }
        // Last layout number, 32; it must agree with the final put in both static tables.
        case  LAYOUT_ITEMSHAREDEVICE: {
          if ("layout/item_share_device_0".equals(tag)) {
            return new ItemShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_device is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the resource id belongs to no layout in this
    // module.
    return null;
  }

  /**
   * Multi-view variant. No path here constructs a binding: the method returns null or throws,
   * whatever the input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; a null or zero-length array returns null before the lookup
    // is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, used when the caller has only the tag.
   * It returns 0 for a null tag and for any string that isn't a key in InnerLayoutIdLookup. For
   * example, "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home_1"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key, and the conditional keeps that null from being
    // auto-unboxed into an int, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup; for example 3 gives "data" and 7
   * gives "vm". Any id outside 0 to 7 returns null, which is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding fresh instances of five other mappers, in the order added;
   * the capacity of 5 matches the number of adds. The runtime can consult these for layouts and
   * ids that this mapper answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.architecture.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it on its first active use, here the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight contiguous keys 0 to 7 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Key 0 carries the name "_all"; the remaining names fill keys 1 to 7 with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "data");
      sKeys.put(4, "enableEdit");
      sKeys.put(5, "loadMoreListener");
      sKeys.put(6, "refreshListener");
      sKeys.put(7, "vm");
    }
  }

  /**
   * Inverse of the tag checks in the single-view getDataBinder, initialized lazily on the first
   * getLayoutId call. Each key must be character-for-character the literal tested in that method's
   * case, or the two methods would disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids, the opposite direction from
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // The key is the complete tag a root view must carry, "layout/" prefix and "_0" suffix
      // included, not the bare layout name.
      sKeys.put("layout/activity_add_device_0", R.layout.activity_add_device);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_wifi_pwd_set_0", R.layout.activity_device_wifi_pwd_set);
      sKeys.put("layout/activity_edit_share_account_0", R.layout.activity_edit_share_account);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logoff_0", R.layout.activity_logoff);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_account_manage_0", R.layout.activity_my_account_manage);
      sKeys.put("layout/activity_quiet_set_0", R.layout.activity_quiet_set);
      sKeys.put("layout/activity_share_account_manage_0", R.layout.activity_share_account_manage);
      sKeys.put("layout/dialog_app_agreement_0", R.layout.dialog_app_agreement);
      sKeys.put("layout/dialog_bottom_option_picker_0", R.layout.dialog_bottom_option_picker);
      sKeys.put("layout/fragment_bottom_choose_device_0", R.layout.fragment_bottom_choose_device);
      sKeys.put("layout/fragment_choose_device_img_0", R.layout.fragment_choose_device_img);
      sKeys.put("layout/fragment_choose_mobile_0", R.layout.fragment_choose_mobile);
      sKeys.put("layout/fragment_device_detail_0", R.layout.fragment_device_detail);
      sKeys.put("layout/fragment_device_mode_0", R.layout.fragment_device_mode);
      sKeys.put("layout/fragment_device_record_0", R.layout.fragment_device_record);
      sKeys.put("layout/fragment_device_setting_0", R.layout.fragment_device_setting);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_bottom_device_0", R.layout.item_bottom_device);
      sKeys.put("layout/item_bound_mobile_0", R.layout.item_bound_mobile);
      sKeys.put("layout/item_choose_mobile_0", R.layout.item_choose_mobile);
      sKeys.put("layout/item_device_img_0", R.layout.item_device_img);
      sKeys.put("layout/item_device_record_0", R.layout.item_device_record);
      sKeys.put("layout/item_home_device_0", R.layout.item_home_device);
      sKeys.put("layout/item_share_account_0", R.layout.item_share_account);
      // Final entry; this map and INTERNAL_LAYOUT_ID_LOOKUP each hold the same 32 layouts, one
      // entry apiece.
      sKeys.put("layout/item_share_device_0", R.layout.item_share_device);
    }
  }
}
