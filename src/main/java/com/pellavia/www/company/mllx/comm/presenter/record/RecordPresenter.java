/*
 * Builds the record screen's pager and its tab strip, which match by index. initAdapter fills the
 * pager with three fragments in the order news, video, project, and initTab adds three titles in
 * the same order. A tab click therefore passes its position straight to setCurrentItem. initDialog
 * shows a fixed message and then closes the view.
 */
package com.pellavia.www.company.mllx.comm.presenter.record;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentAdapter;
import com.pellavia.www.company.mllx.adapter.MainMenuAdapter;
import com.pellavia.www.company.mllx.adapter.MessageTitlesAdapter;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.record.RecordContract;
import com.pellavia.www.company.mllx.comm.view.record.RecordNewsFragment;
import com.pellavia.www.company.mllx.comm.view.record.RecordProjectFragment;
import com.pellavia.www.company.mllx.comm.view.record.RecordVideoFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class RecordPresenter extends BasePresenter<BaseModel, RecordContract.IView> implements RecordContract.IPresenter {

    private BaseFragmentAdapter adapter;
    private MessageTitlesAdapter mAdapter;

    public RecordPresenter(RecordContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(FragmentManager fm) {
        List<Fragment> fragments = new ArrayList<>();
        // Order matters: fragment positions 0, 1 and 2 must line up with the titles that initTab
        // adds.
        fragments.add(RecordNewsFragment.getInstance());
        fragments.add(RecordVideoFragment.getInstance());
        fragments.add(RecordProjectFragment.getInstance());
        adapter = new BaseFragmentAdapter(fm, fragments);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator navigator = new CommonNavigator(context);
        // In adjust mode the three tabs share the navigator's width instead of scrolling.
        navigator.setAdjustMode(true);
        mAdapter = new MessageTitlesAdapter();
        mAdapter.getAll().add("新闻");
        mAdapter.getAll().add("视频");
        mAdapter.getAll().add("专题");
        mAdapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                mRootView.setCurrentItem(pos);
            }
        });
        navigator.setAdapter(mAdapter);
        mRootView.setTab(navigator);
    }

    public void initDialog(Context context) {
        // Shows a fixed message, then finishes the screen through killMyself; the context argument
        // is not used.
        mRootView.showMessage("清不了");
        mRootView.killMyself();
    }

}
