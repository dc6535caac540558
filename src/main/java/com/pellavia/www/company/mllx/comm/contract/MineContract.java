/*
 * Pairs a presenter that fetches user info, activity and message data and builds a list adapter
 * with a view that shows a UserEntity, an int value, a message count and a clear dialog, and opens
 * follow-up screens.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;
import android.content.DialogInterface;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.base.BaseView;

public class MineContract {
    public interface IPresenter {

        void getUserInfo();

        void getNewActivity();

        void initAdapter(Context context);

        void getNewMessage();
    }

    public interface IView extends BaseView {

        void setUserInfo(UserEntity user);

        void setGoldInfo(int interGetValue);

        void setShowGold();

        void showNewMessage(int data);

        void startBindPhone();

        void startSetUserInfo(boolean data);

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        /**
         * Takes the listener to attach to the dialog, so the code that passes it decides what a
         * button press does.
         */
        void showClearDialog(DialogInterface.OnClickListener clickListener);

    }
}
