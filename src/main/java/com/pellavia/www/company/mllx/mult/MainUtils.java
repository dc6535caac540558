package com.pellavia.www.company.mllx.mult;

import android.app.Activity;

import com.pellavia.www.company.mllx.comm.view.MainActivity;

/**
 * The main screen of this build, which the splash, the services and ActivitySwitch open or look for.
 */
public class MainUtils {

    public static Class<? extends Activity> getMainClz() {
        return MainActivity.class;
    }
}
