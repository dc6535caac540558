// Stand-in for Umeng share (com.umeng.socialize.media), not served: a share picture, from a URL or
// a drawable resource (kept as res://package/id).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super("res://" + context.getPackageName() + "/" + resId);
    }
}
