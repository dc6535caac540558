/*
 * Loads the locally cached copy of a web page whose id comes from the bundle; when no cache path
 * exists the view is not asked to load anything.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.WebLocalContract;
import com.pellavia.www.company.mllx.superweb.WebCacheHelper;

public class WebLocalPresenter extends BasePresenter<BaseModel, WebLocalContract.IView> implements WebLocalContract.IPresenter {
    private String id;

    public WebLocalPresenter(WebLocalContract.IView view, Bundle data) {
        super(view);
        // With a null bundle id stays null and is passed as is to getWebCachePath.
        if (data != null)
            id = data.getString("ID", "");
    }

    public void loadUrl() {
        String path = WebCacheHelper.getInstance().getWebCachePath(id);
        // A null or empty path means nothing is cached, so no URL is loaded.
        if (!TextUtils.isEmpty(path)) {
            mRootView.loadUrl(WebCacheHelper.makeCachePath(path));
        }
    }
}
