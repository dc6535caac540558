/*
 * A progress dialog that, once created, inflates its own layout, sizes its window, and picks a
 * dark or white panel background from the constructor flag. The text view is looked up only in
 * onCreate, so setContent calls made before then do nothing. dismiss hides the text again, so the
 * next show starts without the old message.
 */
package com.pellavia.www.company.mllx.weight;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private LinearLayout progress_container;
    private TextView content;
    /**
     * Set only by the boolean constructor and read once in init, so it decides the background for
     * the dialog's whole life.
     */
    private boolean isDark = false;

    public LoadingDialog(Context context, boolean isDark) {
        super(context);
        this.isDark = isDark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    /**初始化*/
    private void init(Context context) {
        setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is half the screen plus CyroLor.dip2px(16); for example, a 1080 screen width and a
        // dip2px result of 48 give 588.
        lp.width = CyroLor.getScreenWidth()/2 + CyroLor.dip2px(16);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        content = findViewById(R.id.progress_text);
        progress_container = findViewById(R.id.progress_container);
        if(isDark){
            progress_container.setBackgroundResource(R.color.sear_graydark);
        }else{
            progress_container.setBackgroundResource(R.color.white);
        }
    }

    /**设置显示内容*/
    public void setContent(String content) {
        // A null or empty string is ignored, leaving any earlier text and visibility as they were.
        if (this.content != null && !TextUtils.isEmpty(content)) {
            this.content.setText(content);
            this.content.setVisibility(View.VISIBLE);
        }
    }

    /**设置显示内容资源id*/
    public void setContent(int contentId) {
        // A resource id of 0 is skipped, since 0 names no resource.
        if (this.content != null && contentId != 0) {
            this.content.setText(contentId);
            this.content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The text is hidden after the dialog closes, so a reused dialog shows no message until
        // setContent is called again.
        if (content != null) content.setVisibility(View.GONE);
    }

}
