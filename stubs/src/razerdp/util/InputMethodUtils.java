// Stand-in for BasePopup 2.x's razerdp.util.InputMethodUtils, which the served BasePopup 3.1.8 lacks:
// hands on to 3.1.8's razerdp.util.KeyboardUtils.
package razerdp.util;

import android.view.View;

public final class InputMethodUtils {

    private InputMethodUtils() {
    }

    /** Focuses view and opens the soft keyboard for it after delayMillis. */
    public static void showInputMethod(View view, long delayMillis) {
        KeyboardUtils.open(view, delayMillis);
    }
}
