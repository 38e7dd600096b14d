/*
 * Holds shared compile-time constants: numeric codes, endpoint path strings, two absolute
 * addresses, and string keys. Interface fields are implicitly public static final.
 */
package com.sysato.remoteAbroad.util;

public interface Constant {
    int code = 200;
    int X2SR_RPM = 300;
    int year = 2000;
    int speed = 360;
    int EXIT = 999;
    int TO_ACT = 369;
    int TO_PLAN_ACT = 368;
    int DRIP_NUM = 12;
    String url = "http://remote.example/pump_remote";
    /**
     * Paths in this group have no leading slash, unlike most of the paths after them.
     */
    String queryByUser = "living/ota/firmware/file/get";
    String updateInfo = "living/ota/progress/get";
    String bindWIFI = "/awss/token/user/bind";
    String batchUpgradeByUser = "living/ota/confirm";
    String set = "/thing/properties/set";
    String get = "/thing/properties/get";
    String feedback = "/feedback/add";
    String feedbackTopic = "/feedback/getbytopicId";
    String feedbackList = "/feedbacklist/querybyuid";
    String newFeedback = "/feedback/reply/add";
    String feedbackPoint = "/feedback/redpoint/get";
    String feedbackStatusUpdate = "/feedback/reply/status/readable/update";

    String getRecord = "/message/center/record/query";
    String modifyMsg = "/message/center/record/modify";
    String logicDelete = "/message/center/record/delete";
    /**
     * This path also lacks a leading slash, unlike its neighbours.
     */
    String unregister = "account/unregister";
    String getInfo = "/thing/info/get";
    String listBindingByAccount = "/uc/listBindingByAccount";
    String UN_BIND = "/uc/unbindAccountAndDev";
    String setNickName = "/uc/setDeviceNickName";

    String timeLine = "/thing/property/timeline/get";

    /**
     * An absolute address ending in a slash, unlike the relative paths above.
     */
    String firmwareSerial = "http://remote.example/pump_remote/firmware_serial/register/";

    /**
     * Key strings whose values repeat their own field names.
     */
    String groupName = "groupName";
    String groupIndex = "groupIndex";
    String index = "index";
    String iotAuth = "iotAuth";
    String iotId = "iotId";
    String productKey = "productKey";
    String ssid = "ssid";
    String pwd = "pwd";
    /**
     * As a compile-time constant this value is inlined into classes that read it, so changing it
     * means recompiling them.
     */
    boolean test = true;
    String ApiVersion = "1.0.2";

    /**
     * Snake_case key strings, except the two bean keys that follow.
     */
    String SINGLE_ADD = "single_add";
    String TOTAL_ADD = "total_add";
    String ALL_VOLUME = "all_volume";
    String CYCLE_MODE = "cycle_mode";
    String SWITCH_STATES = "switch_states";
    String START_TIME = "start_time";
    String END_TIME = "end_time";
    String ADD_TIME = "add_times";
    String ANTI_TIME = "anti_time";
    String deviceInfoBean = "DeviceInfoBean";
    String DEVICE_BEAN = "device_bean";

    /**
     * Key strings in PascalCase.
     */
    String pumpSerialNumber = "PumpSerialNumber";
    String provinceCode = "ProvinceCode";

}
