// Stand-in for ImmersionBar 2.x's BarHide (com.gyf.barlibrary): hands on to the served ImmersionBar
// 3.2.2's com.gyf.immersionbar.BarHide of the same name.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR;

    com.gyf.immersionbar.BarHide served() {
        return com.gyf.immersionbar.BarHide.valueOf(name());
    }
}
