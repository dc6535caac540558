/*
 * Shows a centred consent dialog with HTML body text and four actions: open the privacy policy,
 * open the user notes, accept, or decline. Content may be set before or after the dialog is built,
 * since it is stored and applied whenever the text view exists. All four buttons share one click
 * listener that maps the tapped view's id to a callback. After layout, a tree observer caps the
 * dialog height at 80% of the screen.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.ClickProxy;

public class PrivacyPolicyDialog extends Dialog {

    private Context mContext;
    private String content;
    private OnPrivacyPolicyListener mOnPrivacyPolicyListener;
    /**
     * Stays null until onCreate runs init.
     */
    TextView content_tv;
    /**
     * Each of the four ids maps to one callback; with no listener set, taps do nothing.
     */
    private View.OnClickListener mOnClickListener = view -> {
        switch (view.getId()) {
            case R.id.privacy_policy_tv:
                if (mOnPrivacyPolicyListener != null) {
                    mOnPrivacyPolicyListener.onPrivacyPolicy();
                }
                break;
            case R.id.user_notes_tv:
                if (mOnPrivacyPolicyListener != null) {
                    mOnPrivacyPolicyListener.onUserNotes();

                }
                break;
            case R.id.i_got_it_tv:
                if (mOnPrivacyPolicyListener != null) {
                    mOnPrivacyPolicyListener.onIGoIt();

                }
                break;
            case R.id.i_not_got_it_tv:
                if (mOnPrivacyPolicyListener != null) {
                    mOnPrivacyPolicyListener.onINotGoIt();

                }
                break;
            default:
                break;
        }
    };

    public void setOnPrivacyPolicyListener(OnPrivacyPolicyListener onPrivacyPolicyListener) {
        this.mOnPrivacyPolicyListener = onPrivacyPolicyListener;
    }


    /**
     * Stores the text and shows it at once if the views exist; otherwise init applies it.
     */
    public void setContent(String content) {
        this.content = content;
        setContent();
    }

    private void setContent() {
        // Null or empty content leaves the current text as it is.
        if (content_tv == null || TextUtils.isEmpty(content)) {
            return;
        }
        // Renders the content as HTML markup, not plain text.
        content_tv.setText(Html.fromHtml(content));
    }

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null, false);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Only the width is set, 70% of the screen; the height follows the content until the
        // observer caps it.
        attributes.width = (int) (CyroLor.getScreenWidth() * 0.7);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);

        //设置布局
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (CyroLor.getScreenWidth() * 0.7),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        inflate.setLayoutParams(layoutParams);
        inflate.setMinimumWidth((int) (CyroLor.getScreenWidth() * 0.7));

        content_tv = inflate.findViewById(R.id.content_tv);
        // Applies any content passed in before the dialog was created.
        setContent();
        TextView privacy_policy_tv = inflate.findViewById(R.id.privacy_policy_tv);
        TextView user_notes_tv = inflate.findViewById(R.id.user_notes_tv);
        TextView i_got_it_tv = inflate.findViewById(R.id.i_got_it_tv);
        TextView i_not_got_it_tv = inflate.findViewById(R.id.i_not_got_it_tv);

        // Each button gets its own ClickProxy, all wrapping the same listener.
        privacy_policy_tv.setOnClickListener(new ClickProxy(mOnClickListener));
        user_notes_tv.setOnClickListener(new ClickProxy(mOnClickListener));
        i_got_it_tv.setOnClickListener(new ClickProxy(mOnClickListener));
        i_not_got_it_tv.setOnClickListener(new ClickProxy(mOnClickListener));

        // On a 2000px screen the cap is 1600px, so an 1800px view is cut to 1600px; the listener
        // removes itself only after capping, so a shorter view is rechecked on every layout pass.
        inflate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //该方法会在视图树的布局确定时调用到
                float v = inflate.getHeight();
                float setHeight = CyroLor.getScreenHeight() * 0.8F;
                if (v > setHeight) {//如果视图高度大于指定高度,就更新视图高度
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inflate.getLayoutParams();
                    layoutParams.height = (int) setHeight;
                    inflate.setLayoutParams(layoutParams);
                    //移除监听
                    inflate.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            }
        });
    }

    public interface OnPrivacyPolicyListener {
        void onPrivacyPolicy();

        void onUserNotes();

        void onIGoIt();

        void onINotGoIt();

    }

}
