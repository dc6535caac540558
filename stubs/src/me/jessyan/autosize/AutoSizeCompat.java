// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), not served: scales the
// density so that the screen is always DESIGN_WIDTH_DP wide, whatever the device.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    /** The width of the app's design drafts, in dp. */
    private static final float DESIGN_WIDTH_DP = 360f;

    private AutoSizeCompat() {
    }

    /**
     * Sets density, densityDpi and scaledDensity of resources so that the current screen width in
     * pixels is DESIGN_WIDTH_DP dp; text sizes also follow the configuration's font scale.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics.widthPixels <= 0) {
            return;
        }
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
    }
}
