package com.cyrolor.toast;

import android.content.Context;

/**
 * The helper library's toast: one android.widget.Toast whose text can be replaced while shown.
 * Duration 0 is short, 1 is long, as in android.widget.Toast.
 */
public class Toast {

    private final android.widget.Toast toast;

    private Toast(android.widget.Toast toast) {
        this.toast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text, duration));
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return new Toast(android.widget.Toast.makeText(context, resId, duration));
    }

    public void setText(CharSequence text) {
        toast.setText(text);
    }

    public void setText(int resId) {
        toast.setText(resId);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
