// Stand-in for Umeng share (com.umeng.socialize.media), not served: a shared web page.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
