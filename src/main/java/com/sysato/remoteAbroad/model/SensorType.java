/*
 * Maps sensor type codes 1 to 14 to the unit label shown with their readings, using an empty
 * string for types without a unit.
 */
package com.sysato.remoteAbroad.model;

/**
 * 功能描述：传感器类型 1-14 及其单位
 */
public enum SensorType {

    /**
     * Several codes share the empty label, and 7 and 13 share mg/L, so a unit alone can't identify
     * a type.
     */
    SENSOR1(1, ""),
    SENSOR2(2, ""),
    SENSOR3(3, "mV"),
    SENSOR4(4, "ppt"),
    SENSOR5(5, "°C"),
    SENSOR6(6, "uS/cm"),
    SENSOR7(7, "mg/L"),
    SENSOR8(8, ""),
    SENSOR9(9, ""),
    SENSOR10(10, "FT"),
    SENSOR11(11, "l/h"),
    SENSOR12(12, ""),
    SENSOR13(13, "mg/L"),
    SENSOR14(14, "dKH");

    private int type;
    /**
     * Holds the unit label, not a display name.
     */
    private String name;

    SensorType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 传感器类型名称
     *
     * @param type
     */
    public static String typeName(int type) {
        // Linear scan over the constants: typeName(5) returns °C, while 0 or 15 fall through to
        // the empty string, the same result as a unitless type.
        for (SensorType temp : SensorType.values()) {
            if (temp.type == type) {
                return temp.name;
            }
        }
        return "";
    }

    /**
     * 类型type
     *
     * @param type
     */
    public static int toType(int type) {
        // Returns its argument unchanged, with no check that it lies in 1 to 14.
        return type;
    }
}
