/*
 * Shows the bottom share sheet with one row per platform, plus rows to copy the link, report and
 * collect. Views are bound by ButterKnife in onCreatePopupView; the constructor body already uses
 * them, so binding happens inside the base constructor. Platform clicks map to an index into
 * ShareManager.medias and pass the entity set by setData to a ShareManager.
 * BuildConfig.LOGIN_CONFIG flags choose which platform rows are visible. The background view fades
 * in on show and fades out on dismiss, alongside the vertical slide of the panel.
 */
package com.pellavia.www.company.mllx.share;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.BuildConfig;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.dialog.ReportDialog;

import razerdp.compat.BasePopupWindow;

/**
 * @describe : 分享弹窗
 */

public class SharePopup extends BasePopupWindow {
    /**
     * Background layer that is faded by setShowAnimation and setHideAnimation and also serves as
     * the tap-outside-to-close area.
     */
    @BindView(R.id.click_to_dismiss)
    RelativeLayout click_to_dismiss;
    @BindView(R.id.other_view)
    HorizontalScrollView other_view;
    @BindView(R.id.collection_ly)
    LinearLayout collection_ly;
    @BindView(R.id.collection_iv)
    ImageView collection_iv;
    @BindView(R.id.collection_tv)
    TextView collection_tv;

    @BindView(R.id.weichat_ly)
    LinearLayout weichat_ly;
    @BindView(R.id.weichat_frends_ly)
    LinearLayout weichat_frends_ly;
    @BindView(R.id.qq_ly)
    LinearLayout qq_ly;
    @BindView(R.id.qq_zone_ly)
    LinearLayout qq_zone_ly;
    @BindView(R.id.weibo_ly)
    LinearLayout weibo_ly;

    /**
     * Handles every row in one place. Share rows only choose an index here; the share happens
     * after the switch.
     */
    @OnClick({R.id.cancel_tv, R.id.report_ly,
            R.id.collection_ly, R.id.copy_url1_ly,
            R.id.copy_url2_ly, R.id.weichat_ly, R.id.weichat_frends_ly,
            R.id.qq_ly, R.id.qq_zone_ly,
            R.id.weibo_ly})
    public void onClick(View view) {
        // Stays -1 for the rows that are not platforms, so those rows never reach share.
        int selectIndex = -1;
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.report_ly:  // 举报
                dismiss();
                // Receives the type passed to setOnReportListener, which is null if that setter
                // was never called.
                ReportDialog dialog = new ReportDialog(getContext(), type);
                dialog.show();
                dialog.setDark(isDark);
                dialog.setOnReportListener(mOnReportListener);
                break;
            case R.id.collection_ly:   // 收藏
                if (mOnCollectionListener != null)
                    mOnCollectionListener.onCollection(isCollection);
                break;
            case R.id.qq_ly:
                // Each index must match its entry in ShareManager.medias: 3 is QQ, 4 QZONE, 2
                // SINA, 0 WEIXIN and 1 WEIXIN_CIRCLE.
                selectIndex = 3;
                break;
            case R.id.qq_zone_ly:
                selectIndex = 4;
                break;
            case R.id.weibo_ly:
                selectIndex = 2;
                break;
            case R.id.weichat_ly:
                selectIndex = 0;
                break;
            case R.id.weichat_frends_ly:
                selectIndex = 1;
                break;
            case R.id.copy_url2_ly:
            case R.id.copy_url1_ly:
                // With no entity the copy rows do nothing, and the popup stays open.
                if (entity == null)
                    return;
                ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(entity.getUrl());
                // The ShareManager is used here only to show the toast.
                this.manager.showToast("已成功复制到剪切板");
                dismiss();
                break;
        }
        if (selectIndex != -1) {
            share(selectIndex);
        }
    }

    /**
     * Dismisses before the null check, so the popup closes even when there is nothing to share.
     */
    private void share(int position) {
        dismiss();
        if (entity == null)
            return;
        // The entity is handed over on every share, so the latest setData value is used.
        manager.setEntity(entity).share(ShareManager.medias[position]);
    }

    private AlphaAnimation mShowAnimation;
    private AlphaAnimation mHideAnimation;

    /**
     * 是否已经收藏
     **/
    private boolean isCollection = false;

    /**
     * 暗黑模式下对话框形态
     **/
    private boolean isDark = false;

    /**
     * 收藏回调
     **/
    private OnCollectionListener mOnCollectionListener;

    /**
     * 举报回调
     **/
    private ReportDialog.OnReportListener mOnReportListener;

    /**
     * 举报类型
     **/
    private ReportDialog.ReportType type;

    /**
     * 分享点实体
     */
    private ShareEntity entity;

    private ShareManager manager;

    public SharePopup(Activity context) {
        this(context, false);
    }

    /**
     * LOGIN_CONFIG index 0 shows or hides both QQ rows, index 1 both WEIXIN rows, and index 2 the
     * SINA row.
     */
    public SharePopup(Activity context, boolean isCollection) {
        super(context);
        setPopupWindowFullScreen(true);
        manager = new ShareManager(context);
        collection_ly.setVisibility(isCollection ? View.VISIBLE : View.GONE);
        qq_ly.setVisibility(BuildConfig.LOGIN_CONFIG[0] ? View.VISIBLE : View.GONE);
        qq_zone_ly.setVisibility(BuildConfig.LOGIN_CONFIG[0] ? View.VISIBLE : View.GONE);
        weichat_ly.setVisibility(BuildConfig.LOGIN_CONFIG[1] ? View.VISIBLE : View.GONE);
        weichat_frends_ly.setVisibility(BuildConfig.LOGIN_CONFIG[1] ? View.VISIBLE : View.GONE);
        weibo_ly.setVisibility(BuildConfig.LOGIN_CONFIG[2] ? View.VISIBLE : View.GONE);
    }

    public SharePopup setOnCollectionListener(OnCollectionListener listener) {
        mOnCollectionListener = listener;
        return this;
    }

    public SharePopup setDark(boolean dark) {
        isDark = dark;
        return this;
    }

    /**
     * The report row is only ever made visible; passing a null listener leaves the row as it was.
     */
    public SharePopup setOnReportListener(ReportDialog.OnReportListener listener, ReportDialog.ReportType type) {
        mOnReportListener = listener;
        this.type = type;
        updateReport();  // 更新举报
        return this;
    }

    /**
     * Updates the stored flag and redraws the icon and label right away.
     */
    public SharePopup setCollection(boolean collection) {
        isCollection = collection;
        updateCollection();
        return this;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public SharePopup setData(ShareEntity entity) {
        this.entity = entity;
        return this;
    }

    @BindView(R.id.copy_url1_ly)
    LinearLayout copy_url1_ly;

    private void updateReport() {
        if (mOnReportListener != null) {
            report_ly.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.report_ly)
    LinearLayout report_ly;

    /**
     * Picks the filled or empty icon and the matching label from isCollection.
     */
    private void updateCollection() {
        if (isCollection) {
            collection_iv.setImageResource(R.drawable.share_collection);
            collection_tv.setText("已收藏");
        } else {
            collection_iv.setImageResource(R.drawable.share_un_collection);
            collection_tv.setText("收藏");
        }
    }

    private View popupView;

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent; the base popup window supplies the container.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_share, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Casts the context to Activity; the constructors only accept an Activity.
        CyroLor.closeInputMethod((Activity) getContext()); // 关闭输入框
        // Fades the background from transparent to opaque over 300 ms; fill-after keeps the final
        // alpha.
        setShowAnimation(click_to_dismiss, 300);
    }

    @Override
    public void dismiss() {
        // The fade-out starts just before the base dismiss runs its exit animation.
        setHideAnimation(click_to_dismiss, 300);
        super.dismiss();
    }

    public interface OnCollectionListener {
        void onCollection(boolean isCollection);
    }

    /**
     * Cancels any running fade before starting a new one; a null view or a negative duration
     * leaves everything unchanged.
     */
    public void setShowAnimation(View view, int duration) {
        if (view == null || duration < 0)
            return;
        if (mShowAnimation != null)
            mShowAnimation.cancel();
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(duration);
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);
    }

    public void setHideAnimation(View view, int duration) {
        if (view == null || duration < 0)
            return;
        if (mHideAnimation != null)
            mHideAnimation.cancel();
        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(duration);
        mHideAnimation.setFillAfter(true);
        view.startAnimation(mHideAnimation);
    }

    @Override
    public View initAnimaView() {
        // Reads from popupView, so it relies on onCreatePopupView having run first.
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slide-in animation from 500 to 0 over 300 ms; the exit animation below uses the same
        // values reversed.
        return getTranslateVerticalAnimation(500, 0, 300);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0, 500, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this view close the popup.
        return popupView.findViewById(R.id.click_to_dismiss);
    }
}
