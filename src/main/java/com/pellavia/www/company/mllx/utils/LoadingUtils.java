/*
 * Manages one LoadingDialog per instance. Every show overload passes through
 * showTransparentLoadingDialog(context, content, cancel). The first call creates the dialog with
 * the isDark chosen at construction. Later calls reuse that dialog and only update whether it can
 * be cancelled. hideProgressDialog dismisses the dialog and drops the reference, so the next show
 * builds a new dialog on the context it is given. Pressing back while the dialog shows also hides
 * it.
 */
package com.pellavia.www.company.mllx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.pellavia.www.company.mllx.weight.LoadingDialog;

public class LoadingUtils {

    private LoadingDialog progressDialog;
    private boolean isDark = false;

    public LoadingUtils(boolean isDark) {
        this.isDark = isDark;
    }

    public void showTransparentLoadingDialog(Context context) {
        showTransparentLoadingDialog(context, null, false);
    }

    public void showTransparentLoadingDialog(Context context, boolean cancel) {
        showTransparentLoadingDialog(context, null, cancel);
    }

    public void showTransparentLoadingDialog(Context context, String content) {
        showTransparentLoadingDialog(context, content, false);
    }

    public void showTransparentLoadingDialog(Context context, int resId) {
        showTransparentLoadingDialog(context, context.getString(resId), false);
    }

    public void showTransparentLoadingDialog(Context context, String content, boolean cancel) {
        // When a dialog already exists, the context and content arguments are ignored, so new text
        // is not applied until the dialog has been hidden.
        if (null != progressDialog) {
            progressDialog.setCancelable(cancel);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            return;
        }

        progressDialog = new LoadingDialog(context, isDark);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progressDialog.setCancelable(cancel);
        progressDialog.setOnKeyListener(onKeyListener);
        progressDialog.show();

        // Text is set only after show and only when non-empty; otherwise the dialog keeps its own
        // default text.
        if (!TextUtils.isEmpty(content)) {
            progressDialog.setContent(content);
        }
    }

    public boolean isShowing() {
        if (null != progressDialog)
            return progressDialog.isShowing();
        return false;
    }

    public void showTransparentLoadingDialog(Context context, int resId, boolean cancel) {
        showTransparentLoadingDialog(context, context.getString(resId), cancel);
    }

    public void hideProgressDialog() {
        progressDialog = hideDialog(progressDialog);
    }

    private LoadingDialog hideDialog(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Dismissing a dialog whose Activity is finishing is skipped. The reference is dropped
            // either way, because both branches return null.
            if (dialog.getContext() instanceof Activity && ((Activity) dialog.getContext()).isFinishing()) {
                return null;
            } else {
                dialog.dismiss();
            }
        }
        return null;
    }

    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning false leaves the key unconsumed, so the dialog's own back handling still
            // runs after the dialog is hidden.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                hideProgressDialog();
            }
            return false;
        }
    };
}
