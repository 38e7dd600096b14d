package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

/**
 * A product the app can add.
 */
public class SupportDeviceListItem extends FoundDevice {
}
