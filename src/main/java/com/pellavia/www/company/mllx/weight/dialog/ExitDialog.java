/*
 * Shows a centred confirm dialog with a message and two buttons, and reports which button was
 * tapped to one caller-supplied listener. Views are inflated and the window is sized in onCreate,
 * so the layout is built on the first show, not in the constructor. Button taps go through onClick
 * to the listener together with the dialog itself, and the dialog never dismisses itself.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private String title;

    private Context context;
    private OnDialogClickListener mOnDialogClickListener;

    public ExitDialog(Context context, String title) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
    }

    public ExitDialog(Context context, String title, int type) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
    }

    /**
     * Passes no style resource, so this dialog takes the context's default dialog theme instead of
     * R.style.dialog; cancelable and cancelListener go straight to Dialog.
     */
    public ExitDialog(Context context, String title, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Sizes the window to half the screen height and 60% of its width; on a 1080x1920 screen that
     * is 648x960 px.
     */
    private void init() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_exit_login, null, false);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = (int) (CyroLor.getScreenHeight() * 0.5);
        attributes.width = (int) (CyroLor.getScreenWidth() * 0.6);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);

        //设置布局
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (CyroLor.getScreenWidth() * 0.6),
                CyroLor.dip2px(139));
        // The content root gets the same 60% width with a fixed 139dp height, and the minimum
        // width keeps it from shrinking below the window width.
        inflate.setLayoutParams(layoutParams);
        inflate.setMinimumWidth((int) (CyroLor.getScreenWidth() * 0.6));
        TextView  textView1 = inflate.findViewById(R.id.textView1);
        TextView  textView2 = inflate.findViewById(R.id.textView2);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        TextView message = inflate.findViewById(R.id.message_tv);
        message.setText(title);
    }

    @Override
    public void onClick(View view) {
        // textView1 reports Cancel and textView2 reports Confirm; with no listener set, taps do
        // nothing.
        switch (view.getId()) {
            case R.id.textView1:
            if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(this, DialogType.Cancel);
                }
                break;
            case R.id.textView2:

                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(this, DialogType.Confirm);
                }


                break;
                default:
                    break;
        }
    }

    /**
     * May be set before or after show, since onClick reads the field at tap time.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {

        this.mOnDialogClickListener = onDialogClickListener;

    }

    public enum DialogType {
        Cancel,//取消
        Confirm,//确定

    }

    /**
     * Receives the dialog so the caller can dismiss it after either choice.
     */
    public interface OnDialogClickListener {

        void onClick(Dialog dialog, DialogType type);
    }

}
