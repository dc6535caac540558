package com.pellavia.www.company.mllx.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pellavia.www.company.mllx.superweb.SuperAPIListener;
import com.pellavia.www.company.mllx.superweb.SuperPageListener;
import com.pellavia.www.company.mllx.superweb.SuperWebProvider;
import com.pellavia.www.company.mllx.utils.HandleBackUtil;
import com.melnefen.superwebview.fragment.SuperFragment;
import com.uzmap.pkg.openapi.APIListener;

/**
 * SuperFragment subclass that hosts a web page. getInstance stores an optional URL under "DATA" in
 * the arguments, and getStartUrl reads it back, falling back to the bundled asset index page when
 * there are no arguments. If the host context implements SuperPageListener, it is captured in
 * onAttach, passed to each SuperAPIListener built by getApiListener, and dropped in onDetach.
 * initHtml5EventListener registers the host activity with the SuperWebProvider singleton, and
 * onDestroy unregisters it. Back presses go first to windowBack and then to HandleBackUtil.
 */
public class BaseSuperFragment extends SuperFragment implements HandleBackInterface {

    public static Fragment getInstance() {
        return getInstance(null);
    }

    public static Fragment getInstance(String url) {
        Fragment fragment = new BaseSuperFragment();
        // A null or empty url sets no arguments, so getStartUrl falls back to the asset page.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("DATA", url);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private SuperPageListener mSuperPageListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SuperPageListener) {
            mSuperPageListener = (SuperPageListener) context;
        }
    }

    @Override
    public void onDetach() {
        mSuperPageListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initHtml5EventListener for the same host activity.
        SuperWebProvider.getInstance(getContext()).unregister(getActivity());
    }

    @Override
    public void initHtml5EventListener() {
        SuperWebProvider.getInstance(getContext()).register(getActivity());
    }

    @Override
    public APIListener getApiListener() {
        // mSuperPageListener is null when the host does not implement SuperPageListener or the
        // fragment is detached.
        return new SuperAPIListener(getSuperWebview(), mSuperPageListener);
    }

    @Override
    public String getStartUrl() {
        Bundle bundle = getArguments();
        // Arguments set elsewhere without a "DATA" entry give null here, not the asset page.
        return bundle != null ? bundle.getString("DATA") : "file:///android_asset/widget/index.html";
    }

    @Override
    public boolean onBackPressed() {
        // The press counts as consumed when windowBack returns true; only otherwise is
        // HandleBackUtil asked.
        if (windowBack())
            return true;
        else
            return HandleBackUtil.handleBackPress(this);
    }
}
