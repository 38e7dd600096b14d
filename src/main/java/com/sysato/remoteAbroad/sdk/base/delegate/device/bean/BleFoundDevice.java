package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

/**
 * A device found over Bluetooth: its advertised name, its address and, once filtered, its product key.
 */
public class BleFoundDevice extends FoundDevice {
    public String address;
}
