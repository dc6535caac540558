/*
 * Full-screen popup with an edit box and a confirm button. The confirm click passes the popup
 * itself and the typed text to OnUpdateListener, which decides whether to dismiss. Showing fades
 * in the click_to_dismiss background while the animation view slides vertically. Dismissing hides
 * the soft keyboard and fades the background out, then lets the base class close the popup.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;

import razerdp.compat.BasePopupWindow;

public class UpdatePopup extends BasePopupWindow {
    @BindView(R.id.click_to_dismiss)
    RelativeLayout click_to_dismiss;
    @BindView(R.id.content_edt)
    EditText content_edt;

    private OnUpdateListener mOnUpdateListener;

    /**
     * Without a listener, the click does nothing and the popup stays open.
     */
    @OnClick(R.id.yes_tv)
    public void onClick() {
        if (mOnUpdateListener != null) {
            mOnUpdateListener.onUpdate(this, content_edt.getText().toString());
        }
    }

    public OnUpdateListener getOnUpdateListener() {
        return mOnUpdateListener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public UpdatePopup setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
        return this;
    }

    public UpdatePopup(Context context, String defaultCon) {
        super(context);
        setPopupWindowFullScreen(true);
        setHint(defaultCon);
    }

    public UpdatePopup setHint(String hint) {
        // A null or empty hint keeps whatever hint the layout defines.
        if (!TextUtils.isEmpty(hint)) {
            content_edt.setHint(hint);
        }
        return this;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_update, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public void showPopupWindow() {
        // The fade starts only after the base class has shown the window.
        super.showPopupWindow();
        //背景淡入效果
        setShowAnimation(click_to_dismiss, 300);
    }

    @Override
    public void dismiss() {
        //关闭软键盘
        if (content_edt != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(content_edt.getWindowToken(), 0);
        }
        //背景淡出效果
        setHideAnimation(click_to_dismiss, 300);
        super.dismiss();
    }


    /**
     * 对指定view执行渐入动画
     *
     * @param target   执行动画的view
     * @param duration 动画时长（毫秒）
     */
    public void setShowAnimation(View target, int duration) {
        // A null target or negative duration is ignored, while zero is allowed.
        if (target == null || duration < 0) return;
        // Any earlier fade is cancelled before being replaced. fillAfter keeps the final alpha
        // after the animation ends.
        if (mShowAnimation != null) mShowAnimation.cancel();
        mShowAnimation = new AlphaAnimation(0.f, 1.f);
        mShowAnimation.setDuration(duration);
        mShowAnimation.setFillAfter(true);
        target.startAnimation(mShowAnimation);
    }

    public void setHideAnimation(View target, int duration) {
        if (target == null || duration < 0) return;
        if (mHideAnimation != null) mHideAnimation.cancel();
        mHideAnimation = new AlphaAnimation(1.f, 0.f);
        mHideAnimation.setDuration(duration);
        mHideAnimation.setFillAfter(true);
        target.startAnimation(mHideAnimation);
    }

    @Override
    public View initAnimaView() {
        //返回的view将作为动画view
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(500, 0, 300);
    }

    @Override
    protected Animation initExitAnimation() {
        // Uses the show animation's first two arguments in reverse, with the same 300.
        return getTranslateVerticalAnimation(0, 500, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this background layout dismiss the popup, and it is also the view that fades.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    private View popupView;
    private AlphaAnimation mShowAnimation;//显示时的alpha渐变动画
    private AlphaAnimation mHideAnimation;//消失时的alpha渐变动画

    public interface OnUpdateListener {
        void onUpdate(BasePopupWindow popupWindow, String content);
    }
}
