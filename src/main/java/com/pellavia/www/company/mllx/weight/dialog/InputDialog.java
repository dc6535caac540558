/*
 * Shows a full-width input sheet at the bottom of the screen with a live character count, Send and
 * Cancel buttons, and a light or dark look. Views are created in onCreate, which the first show
 * triggers, and show then opens the keyboard after a short delay. Send passes the current text to
 * the listener and leaves the dialog open; Cancel and dismiss hide the keyboard first and close
 * the window 300 ms later. The static keyboard helpers work on any EditText.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;

import java.util.Timer;
import java.util.TimerTask;

public class InputDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText contentEdt;

    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Set only by the two-argument constructor; the other constructors keep the light look.
     */
    private boolean isDark = false;

    public InputDialog(Context context) {
        super(context, R.style.input_dialog);
        this.context = context;
    }

    public InputDialog(Context context, boolean isDark) {
        super(context, R.style.input_dialog);
        this.context = context;
        this.isDark = isDark;
    }

    /**
     * Passes no style resource, so this dialog uses the context's default dialog theme instead of
     * R.style.input_dialog.
     */
    public InputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {

        this.mOnDialogClickListener = onDialogClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * contentEdt is assigned here, so setHintAndContent needs onCreate to have run.
     */
    private void init() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_input, null, false);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Spans the screen width at the bottom with a transparent window background, so only the
        // inflated layout is visible.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = CyroLor.getScreenWidth();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);

        TextView send_tv = inflate.findViewById(R.id.send_tv);
        send_tv.setOnClickListener(this);
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);
        contentEdt = inflate.findViewById(R.id.edt_taste);
        TextView number_tv = inflate.findViewById(R.id.number_tv);
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length from the EditText on each change; five characters show "5/200".
                number_tv.setText(contentEdt.getText().toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayout bg_ly =inflate.findViewById(R.id.bottom_ly);
        View view = inflate.findViewById(R.id.line);
        // The dark look also hides the divider line and dims the hint colour.
        if (isDark){
            bg_ly.setBackgroundResource(R.color.atlas_color);
            view.setVisibility(View.GONE);
            contentEdt.setHintTextColor(ContextCompat.getColor(context, R.color.sear_graydark));
        }else{
            bg_ly.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Needs a non-null content, since its length places the cursor at the end of the text.
     */
    public void setHintAndContent(String hint, String content) {
        contentEdt.setHint(hint);
        contentEdt.setText(content);
        contentEdt.requestFocus();
        contentEdt.setSelection(content.length());
    }

    @Override
    public void onClick(View v) {
        // Send only notifies the listener, so the caller decides whether to dismiss.
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.send_tv:
                if (mOnDialogClickListener != null)
                    mOnDialogClickListener.onSend(this, contentEdt.getText().toString());
                break;
        }
    }

    public interface OnDialogClickListener {

        void onSend(Dialog dialog, String content);
    }

    /**
     * Asks for the keyboard with showSoftInput and then also toggles it with SHOW_FORCED.
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * 延时开启键盘
     *
     * @param mEditText 输入框
     * @param mContext
     */
    public static void openKeybordDelay(final EditText mEditText, final Context mContext) {
        // Runs once on the Timer's own thread after 100 ms, and cancel then ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                openKeybord(mEditText, mContext);
                timer.cancel();
            }
        }, 100);
    }

    /**
     * 关闭键盘事件
     *
     * @param mEditText 输入框
     * @param mContext
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public void dismiss() {
        // Never shown: there is no window or keyboard to close.
        if (contentEdt == null) return;
        // Posted on the EditText's handler so the keyboard hides first and the window closes 300
        // ms later.
        contentEdt.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputDialog.super.dismiss();
            }
        }, 300);
        closeKeybord(contentEdt, getContext());

    }

    @Override
    public void show() {
        // The first super.show runs onCreate, so contentEdt is set before the keyboard is
        // requested for it.
        super.show();
        openKeybordDelay(contentEdt, context);
    }
}
