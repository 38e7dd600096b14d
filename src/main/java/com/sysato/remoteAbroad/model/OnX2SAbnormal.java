/*
 * Callback that reports an int code together with a channel number.
 */
package com.sysato.remoteAbroad.model;

public interface OnX2SAbnormal {
    public void result(int code, int channel);
}
