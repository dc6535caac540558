// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: keeps the chosen show type
// (how video frames fill the view, -4 = fill and crop); the stand-in draws no frames to scale.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int sShowType = 0;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
