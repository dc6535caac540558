/*
 * Activity that hosts one NewsListFragment and a title bar with a back button. Callers build it
 * through startActivity or getIntent, which pack ID, DATA, TYPE and an optional TITLE into extras.
 * initView reads them back, sets the title and places a fragment built from the same values into
 * the container.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;

public class NewsListActivity extends BaseActivity{


    @BindView(R.id.title_tv)TextView title_tv;

    public static void startActivity(Context context, String title, String data, int type, String data1){
        context.startActivity(getIntent(context, title, data, type, data1));
    }
    /**
     * TITLE is only put when non-empty, so initView then leaves the layout's default title text in
     * place.
     */
    public static Intent getIntent(Context context, String title, String data, int type , String data1) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("ID",data );
        intent.putExtra("DATA",data1);

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("TITLE", title);
        }

        intent.putExtra("TYPE", type);

        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
        }
        String id = getIntent().getStringExtra("ID");
        String data = getIntent().getStringExtra("DATA");
        // getIntent always puts TYPE, so the default of 1 only applies to intents built elsewhere.
        int type = getIntent().getIntExtra("TYPE", 1) ;
        // Because the host is this activity, the fragment's initData starts loading itself instead
        // of waiting for pager visibility.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, NewsListFragment.getInstance(id, type, data)).commit();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }
}
