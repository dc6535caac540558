/*
 * Pager fragment whose view is the fragment_record_news layout, inflated without a parent. Its
 * loadData hook has an empty body, so showing the page sends no data request.
 */
package com.pellavia.www.company.mllx.comm.presenter.video;

import android.view.LayoutInflater;
import android.view.View;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.base.BasePresenter;

public class VideoNewsFragment extends BasePagerFragment<BasePresenter> {


    @Override
    protected void loadData() {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_record_news, null, false);
    }

}
