/*
 * Builds the message screen's tab strip and its pager of four message fragments, then hands both
 * to MessageContract.IView. initTab and initAdapter can run in either order and do not touch each
 * other; the strip reaches the pager only through mRootView.setCurrentItem when a title is
 * clicked.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentAdapter;
import com.pellavia.www.company.mllx.adapter.MessageTitlesAdapter;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.MessageContract;
import com.pellavia.www.company.mllx.comm.view.mine.message.CommentsFragment;
import com.pellavia.www.company.mllx.comm.view.mine.message.PushFragment;
import com.pellavia.www.company.mllx.comm.view.mine.message.ReplyFragment;
import com.pellavia.www.company.mllx.comm.view.mine.message.SystemMessageFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * My messages: four tabs, comments, replies, notices and pushes. Titles in initTab and pages in
 * initAdapter keep the same order, since a tab click at position n selects page n.
 */
public class MessagePresenter extends BasePresenter<BaseModel, MessageContract.IView> implements MessageContract.IPresenter {

    public MessagePresenter(MessageContract.IView view) {
        super(view);
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the four titles across the strip's whole width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
        MessageTitlesAdapter titlesAdapter = new MessageTitlesAdapter();
        titlesAdapter.getAll().add("评论");
        titlesAdapter.getAll().add("回复");
        titlesAdapter.getAll().add("通知");
        titlesAdapter.getAll().add("推送");
        // A title tap passes its index straight to the view's pager, so position 0 (评论) shows the
        // first fragment added in initAdapter.
        titlesAdapter.setOnItemClickListener(position -> mRootView.setCurrentItem(position));
        commonNavigator.setAdapter(titlesAdapter);
        mRootView.setTab(commonNavigator);
    }

    @Override
    public void initAdapter(FragmentManager manager) {
        List<Fragment> fragments = new ArrayList<>();
        // Index 3 is the push tab. Adding or moving a fragment here needs the same change to the
        // titles in initTab.
        fragments.add(CommentsFragment.getInstance());
        fragments.add(ReplyFragment.getInstance());
        fragments.add(SystemMessageFragment.getInstance());
        fragments.add(PushFragment.getInstance());
        mRootView.setAdapter(new BaseFragmentAdapter(manager, fragments));
    }
}
