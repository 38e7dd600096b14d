/*
 * Callback that receives a float alpha value and a scrolling flag.
 */
package com.sysato.remoteAbroad.model;

public interface OnAlphaListener {
    void alpha(float alpha);

    void isScroll(boolean isScroll);
}
