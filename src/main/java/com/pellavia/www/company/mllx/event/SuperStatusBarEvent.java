/*
 * Carries a status bar color as a string, together with a dark-font flag, both fixed at
 * construction.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 状态栏颜色及字体深浅
 */
public class SuperStatusBarEvent {

    private String color;
    private boolean isDarkFont;

    public SuperStatusBarEvent(String color, boolean isDarkFont) {
        this.color = color;
        this.isDarkFont = isDarkFont;
    }

    public String getColor() {
        return color;
    }

    public boolean isDarkFont() {
        return isDarkFont;
    }
}
