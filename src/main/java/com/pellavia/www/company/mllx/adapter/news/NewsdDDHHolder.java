/*
 * A row with two tappable panels that open party screens, sending users who are not logged in to
 * the login screen instead. Both panels share one click handler, wrapped in ClickProxy, which
 * picks the target screen from the tapped view's id.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.comm.view.party.MyPartyActivity;
import com.pellavia.www.company.mllx.comm.view.party.PartyEndNameActivity;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.ClickProxy;

public class NewsdDDHHolder extends NewsBaseHolder implements View.OnClickListener {

    @BindView(R.id.content1_ll)
    LinearLayout layout1;

    @BindView(R.id.content2_ll)
    LinearLayout layout2;

    public NewsdDDHHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_ddh);
        layout1.setOnClickListener(new ClickProxy(this));
        layout2.setOnClickListener(new ClickProxy(this));
    }

    @Override
    public void onClick(View view) {
        // The login check comes first, so either panel opens the login screen when no user is
        // logged in.
        if (!UserHelper.getInstance().isLogin()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            // Any view other than content1_ll, here content2_ll, opens PartyEndNameActivity.
            if (view.getId() == R.id.content1_ll) {
                //跳到活动报名
                getContext().startActivity(new Intent(getContext(), MyPartyActivity.class));
            } else {
                //跳到结果查名
                getContext().startActivity(new Intent(getContext(), PartyEndNameActivity.class));
            }
        }
    }
}
