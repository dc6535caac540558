/*
 * Pairs a presenter that builds a list adapter from a Context with a view that takes that adapter,
 * shows four states, and sets up playback from a url and an image string before startPlay.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class TvLiveContract {
    public interface IPresenter {

        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void setUp(String url, String image);

        void startPlay();

        void setAdapter(RecyclerArrayAdapter<?> adapter);
    }
}
