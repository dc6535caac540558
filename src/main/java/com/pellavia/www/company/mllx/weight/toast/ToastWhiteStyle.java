/*
 * Keeps ToastQQStyle's layout but uses translucent black text on an opaque light gray background.
 */
package com.pellavia.www.company.mllx.weight.toast;

import com.hjq.toast.style.ToastQQStyle;

public class ToastWhiteStyle extends ToastQQStyle {

    @Override
    public int getTextColor() {
        return 0xBB000000;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFFEAEAEA;
    }
}
