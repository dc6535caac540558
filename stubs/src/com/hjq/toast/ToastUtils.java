// Stand-in for ToastUtils (com.hjq.toast), not served: shows short toasts in the set style, from any
// thread.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastQQStyle;

/**
 * init(Application) must run first (the app does it at start). A new toast replaces the one
 * showing. Empty texts show nothing.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static ToastQQStyle style = new ToastQQStyle();
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(ToastQQStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(int resId) {
        show(application.getString(resId));
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        MAIN.post(() -> {
            if (current != null) {
                current.cancel();
            }
            float density = application.getResources().getDisplayMetrics().density;
            TextView view = new TextView(application);
            view.setText(text);
            view.setTextColor(style.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
            int padding = (int) (style.getPadding() * density);
            view.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.getBackgroundColor());
            background.setCornerRadius(style.getCornerRadius() * density);
            view.setBackground(background);
            current = new Toast(application);
            current.setView(view);
            current.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            current.setGravity(style.getGravity(), 0, 0);
            current.show();
        });
    }
}
