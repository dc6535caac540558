package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseWebActivity;
import com.pellavia.www.company.mllx.comm.HtmlUtils;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.SharePopup;

/**
 * The in-app browser: opens one address in AgentWeb under a title bar. The title is the one given,
 * or the page's own once it has loaded; the share button shows only when asked for.
 */
public class EasyWebActivity extends BaseWebActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_img)
    ImageView menu_img;

    private String url;
    private String title;

    public static void startWebActivity(Context context, String url) {
        context.startActivity(startWebIntent(context, url));
    }

    public static void startWebActivity(Context context, String title, String url) {
        context.startActivity(startWebIntent(context, title, true, url));
    }

    public static void startWebActivity(Context context, boolean isShare, String url) {
        context.startActivity(startWebIntent(context, "", isShare, url));
    }

    public static void startWebActivity(Context context, String title, boolean isShare, String url) {
        context.startActivity(startWebIntent(context, title, isShare, url));
    }

    /**
     * No title (the page's own is shown) and sharing on.
     */
    public static Intent startWebIntent(Context context, String url) {
        return startWebIntent(context, "", true, url);
    }

    /**
     * The address goes under "DATA", the title under "TITLE" and the share flag under "BOOLEAN".
     */
    private static Intent startWebIntent(Context context, String title, boolean isShare, String url) {
        Intent intent = new Intent(context, EasyWebActivity.class);
        intent.putExtra("DATA", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("BOOLEAN", isShare);
        return intent;
    }

    /**
     * Back steps back through the page history and closes only at the first page; close always
     * closes; menu shares the page.
     */
    @OnClick({R.id.back_img, R.id.close_img, R.id.menu_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.close_img:
                finish();
                break;
            case R.id.menu_img:
                // The undecorated address is shared, so the user id is not passed on.
                ShareEntity entity = new ShareEntity(title_tv.getText().toString(), "", url, "");
                new SharePopup(this).setData(entity).showPopupWindow();
                break;
        }
    }

    @Override
    public void initPresenter() {
        url = "" + getIntent().getStringExtra("DATA");
        title = getIntent().getStringExtra("TITLE");
    }

    @Override
    public void initView() {
        title_tv.setText(TextUtils.isEmpty(title) ? "" : title);
        menu_img.setVisibility(getIntent().getBooleanExtra("BOOLEAN", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // The page gets the user id, night mode, site and version like the app's other web pages.
        mAgentWeb.getUrlLoader().loadUrl(HtmlUtils.AppendUidAndNight(url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_easy_web;
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.container);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Without a given title the page's title is shown, and it follows the page's links.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
            title_tv.setText(view.getTitle());
        }
    }

    @Override
    public void onBackPressed() {
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }
}
