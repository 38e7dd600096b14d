package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

/**
 * A device found over Bluetooth.
 */
public class BleFoundDevice extends FoundDevice {
}
