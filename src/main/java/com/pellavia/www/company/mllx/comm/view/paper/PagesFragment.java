/*
 * Hosts a vertical pager of newspaper pages whose fragment adapter is built by the presenter from
 * the arguments. Each page selection is passed to the parent fragment, but only when that parent
 * implements OnPagerSelectListener. A PaperIndexEvent from the EventBus hands its position to the
 * presenter. setCurrentItem jumps the pager without animation. The fragment registers with the
 * EventBus when its view is built and unregisters in onDestroy.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.comm.contract.paper.PagesContract;
import com.pellavia.www.company.mllx.comm.presenter.paper.PagesPresenter;
import com.pellavia.www.company.mllx.event.PaperIndexEvent;
import com.pellavia.www.company.mllx.weight.paper.VerticalViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PagesFragment extends BaseFragment<PagesPresenter> implements PagesContract.IView {

    @BindView(R.id.viewpager)
    VerticalViewPager viewPager;

    private OnPagerSelectListener mOnPagerSelectListener;

    /**
     * Stores the URL under "url" and the page list under "DATA", which PagesPresenter receives as
     * the arguments bundle.
     */
    public static BaseFragment getInstance(String url, ArrayList<PaperEntity.DataBean.NewsBBean> parcelable) {
        PagesFragment fragment = new PagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putParcelableArrayList("DATA", parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the parent listener on detach, so selections arriving afterwards are not passed
        // on.
        mOnPagerSelectListener = null;
    }

    @Override
    protected View initView() {
        // The guard stops a second registration when the view is built again for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_pages, null, false);

    }

    @Override
    protected void initData() {
        // If the parent does not implement the interface, the listener stays null and page
        // selections are not reported.
        if (getParentFragment() instanceof OnPagerSelectListener) {
            mOnPagerSelectListener = (OnPagerSelectListener) getParentFragment();
        }
        mPresenter = new PagesPresenter(this, getArguments());
        // Keeps up to five pages on each side of the current one alive instead of rebuilding them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPagerSelectListener != null) {
                    mOnPagerSelectListener.onSelect(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the child fragment manager because the page fragments are nested inside this
        // fragment.
        mPresenter.initAdapter(getChildFragmentManager());
    }

    /**
     * Runs on the main thread whatever thread posted the event, and passes the position on to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PaperIndexEvent event) {
        mPresenter.setIndex(event.position);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAdapter(BaseFragmentStateAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int index) {
        // Passing false jumps straight to the page with no smooth scroll.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Implemented by the parent fragment to learn which page index the user has moved to.
     */
    public interface OnPagerSelectListener {
        void onSelect(int position);
    }
}
