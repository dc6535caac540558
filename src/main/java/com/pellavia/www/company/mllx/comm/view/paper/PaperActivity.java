/*
 * Screen that hosts a single PaperFragment for the paper id passed in the launch intent. The
 * fragment is put into the activity's fragment container when the view is set up. There is no
 * presenter and no data step.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.content.Context;
import android.content.Intent;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.base.BaseFragment;

public class PaperActivity extends BaseActivity {


    /**
     * Passes the id as a String extra under "ID", which initView reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, PaperActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        BaseFragment fragment = PaperFragment.getInstance(false, "", getIntent().getStringExtra("ID"));
        // commitAllowingStateLoss also commits after the activity's state is saved. The trade is
        // that this transaction can be lost if that state is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper;
    }
}
