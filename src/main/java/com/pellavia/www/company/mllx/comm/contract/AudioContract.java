/*
 * Pairs a presenter whose only call builds a list adapter from a Context with a view that accepts
 * that adapter, switches among four display states, and handles playback through a url, a start
 * call and an image toggle.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class AudioContract {
    public interface IPresenter {

        void initAdapter(Context context);

    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        /**
         * Receives progress together with its max in one call, so a bar can be placed from the
         * pair alone, e.g. 30 of 120 is a quarter.
         */
        void setAudioSeekBar(int progress, int max);

        void startPlay();

        void setUp(String url);

        void setPlayImage(boolean res);
    }
}
