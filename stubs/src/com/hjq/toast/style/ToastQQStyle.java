// Stand-in for ToastUtils' ToastQQStyle (com.hjq.toast), not served: the look of ToastUtils' toasts,
// light text on a dark rounded box.
package com.hjq.toast.style;

import android.view.Gravity;

public class ToastQQStyle {

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    public int getBackgroundColor() {
        return 0xFF333333;
    }

    /** Text size in sp. */
    public float getTextSize() {
        return 14;
    }

    /** Corner radius in dp. */
    public float getCornerRadius() {
        return 4;
    }

    /** Padding on every side in dp. */
    public int getPadding() {
        return 12;
    }
}
