// Stand-in for Umeng share (com.umeng.socialize.media), not served: a shared video link.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
