/*
 * Pairs a presenter that builds a list adapter and sets up channels with a view that takes the
 * adapter, shows four states, receives channel data, selects a channel, reports fixed positions
 * and returns a result.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;
import android.content.Intent;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.weight.subscribe.GroupItem;

import java.util.ArrayList;
import java.util.List;

public class SubscribeContract {
    public interface IPresenter {

        void initAdapter(Context context);

        /**
         * Shares its name with the view's initChannels, but this one takes no arguments while the
         * view's takes the two lists.
         */
        void initChannels();
    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        /**
         * Both lists are declared as ArrayList, so callers must pass that concrete type and not
         * just any List.
         */
        void initChannels(ArrayList<Column2Entity> data, ArrayList<GroupItem> list);

        void selectChannel(int position);

        void setResult(int resultCode, Intent data);

        void setFixedPos(List<Integer> data);
    }
}
