package com.melnefen.superwebview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.uzmap.pkg.openapi.APIListener;
import com.uzmap.pkg.openapi.SuperWebview;

/**
 * A fragment showing one APICloud SuperWebview: it hooks up the subclass's page listener and named
 * events, then loads the start page.
 */
public abstract class SuperFragment extends Fragment {

    private SuperWebview mSuperWebview;

    /** Registers the Html5 event listeners the page may fire. */
    public abstract void initHtml5EventListener();

    /** The listener for page loading and native access; getSuperWebview() is ready when asked. */
    public abstract APIListener getApiListener();

    public abstract String getStartUrl();

    public SuperWebview getSuperWebview() {
        return mSuperWebview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSuperWebview = new SuperWebview(requireContext());
        mSuperWebview.setAPIListener(getApiListener());
        return mSuperWebview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHtml5EventListener();
        mSuperWebview.loadUrl(getStartUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        mSuperWebview.onResume();
    }

    @Override
    public void onPause() {
        mSuperWebview.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mSuperWebview.onDestroy();
        mSuperWebview = null;
        super.onDestroyView();
    }

    /** Goes back in the page history; false when there is none. */
    public boolean windowBack() {
        if (mSuperWebview != null && mSuperWebview.canGoBack()) {
            mSuperWebview.goBack();
            return true;
        }
        return false;
    }
}
