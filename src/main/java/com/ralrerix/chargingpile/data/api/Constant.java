/*
 * Holds app-wide constants: the EVENT_* name strings, the agreement page URLs derived from
 * ApiService.BASE_URL, the device image type numbers, and two separate status code sets, one for
 * devices and one for connectors.
 */
package com.ralrerix.chargingpile.data.api;

public interface Constant {

    String EVENT_REFRESH_USER = "EVENT_REFRESH_USER";
    String EVENT_ADD_DEVICE = "EVENT_ADD_DEVICE";
    String EVENT_CHOOSE_DEVICE_IMG = "EVENT_CHOOSE_DEVICE_IMG";
    String EVENT_SHOW_MODE = "EVENT_SHOW_MODE";
    String EVENT_SHOW_RECORD = "EVENT_SHOW_RECORD";
    String EVENT_CLOSE_MODE = "EVENT_CLOSE_MODE";
    String EVENT_CLOSE_RECORD = "EVENT_CLOSE_RECORD";
    String EVENT_CHOOSE_MOBILE = "EVENT_CHOOSE_MOBILE";

    /**
     * Built once by appending to BASE_URL, so these follow any override of the base URL property.
     */
    String USER_AGREEMENT = ApiService.BASE_URL + "index/user_agreement";
    String PRIVACY_POLICY = ApiService.BASE_URL + "index/privacy_agreement";

    String DEVICE_MAKER = "opencp_";

    int DEVICE_IMAGE_TYPE_ONE = 1;
    int DEVICE_IMAGE_TYPE_TWO = 2;
    int DEVICE_IMAGE_TYPE_THREE = 3;
    int DEVICE_IMAGE_TYPE_FOUR = 4;

    int DEVICE_CHARGING_STATUS = 1;  //充电中
    int DEVICE_STANDBY_STATUS = 2;  //待机
    int DEVICE_MALFUNCTION_STATUS = 3;  //故障
    int DEVICE_COMPLETED_STATUS = 4;  //已完成
    int DEVICE_SUBSCRIBE_STATUS = 5;  //已预约

    String EVENT_ELECTRICITY_SET = "EVENT_ELECTRICITY_SET";


    //连接器状态
    int CONNECTOR_STATE_UNKNOWN = 0; //未知

    int CONNECTOR_STATE_UNAVAILABLE = 1;//不可用

    int CONNECTOR_STATE_AVAILABLE = 10;//空闲

    int CONNECTOR_STATE_CONNECTED = 11;//已连接

    int CONNECTOR_STATE_AUTHORIZE = 20;//已授权

    int CONNECTOR_STATE_CHARGING = 21;    //充电中

    //充电中，电动汽车收到指令暂停充电，处于待机状态
    int CONNECTOR_STATE_SUSPENDED_EV = 23;
    //充电中，充电桩收到指令暂停充电，处于待机状态
    int CONNECTOR_STATE_SUSPENDED_EVSE = 22;

    int CONNECTOR_STATE_RESERVE = 24;//预留

    int CONNECTOR_STATE_SUSPEND = 25;//暂停

    int CONNECTOR_STATE_FINISH = 26;//完成

    int CONNECTOR_STATE_OCCUPY = 27;//占用
}
