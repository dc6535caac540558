/*
 * A debug menu screen. Its list shows the TITLES strings, and a tap at index n starts PAGES[n], so
 * both arrays must keep the same length and order. It has no presenter or data of its own, and the
 * back image only goes back.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;

/**
 * Debug menu reached from AboutActivity: a list of the debug pages, a tap opens one.
 */
public class DebugActivity extends BaseActivity {

    /**
     * Titles and pages are paired by index.
     */
    private static final String[] TITLES = {"切换Host", "切换SiteId", "查看签名", "骨架屏"};
    /**
     * If a fifth title is added without a fifth class here, tapping it throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] PAGES = {HostActivity.class, SiteIdActivity.class,
            Md5Activity.class, ViewActivity.class};

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.list_view)
    ListView list_view;

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title_tv.setText("调试");
        list_view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TITLES));
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes straight from the ListView, so it indexes TITLES and PAGES alike.
                launchActivity(new Intent(getContext(), PAGES[position]));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }
}
