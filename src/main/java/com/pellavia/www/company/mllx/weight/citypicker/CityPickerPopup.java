/*
 * Shows a full-screen popup in which the user drills down from province to city to area in one
 * shared ListView, swapping between three adapters as each level is picked. A row tap goes to
 * selectedList, which records the choice, builds the next level's adapter from the tapped item's
 * children and posts a Handler message whose what is the next tab index. The Handler then stores
 * that list, swaps the adapter in, moves tabIndex and restyles the tab headers and the animated
 * underline. When a leaf is reached, callback resolves the chosen province and city from the
 * adapters' selected positions, reports them to the listener and dismisses. The tab headers let
 * the user jump back to an earlier level.
 */
package com.pellavia.www.company.mllx.weight.citypicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.hjq.toast.ToastUtils;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;

import java.util.List;

import razerdp.compat.BasePopupWindow;

public class CityPickerPopup extends BasePopupWindow {

    @BindView(R.id.city_listview)
    ListView mCityListView;
    @BindView(R.id.province_tv)
    TextView mProTv;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.close_img)
    ImageView mCloseImg;
    @BindView(R.id.selected_line)
    View mSelectedLine;
    @BindView(R.id.click_to_dismiss)
    RelativeLayout click_to_dismiss;
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;

    /**
     * Current list for each level; cityList and areaList are only assigned in the Handler, so
     * until its message runs they still hold the previous data, and both updateTabVisible and
     * callback read them.
     */
    private List<CityBean> provinceList = null;
    private List<CityBean> cityList = null;
    private List<CityBean> areaList = null;
    /**
     * One of the JDConst tab values; selectedList reads it to decide which adapter a tapped
     * position belongs to, and updateIndicator reads it to pick the tab the underline slides
     * under.
     */
    private int tabIndex = 0;
    private OnCityItemClickListener mBaseListener;

    private Context context;

    private View popupView;

    /**
     * ARGB colour for tabs whose level is already chosen, while colorAlert marks the tab the user
     * is picking on now.
     */
    private String colorSelected = "#ff181c20";

    private String colorAlert = "#ffff4444";

    public CityPickerPopup(Activity context, UserSettingEntity.UserSettingData bean) {
        super(context);
        this.context = context;
        setPopupWindowFullScreen(true);

        // The helper's callback is the only place the province adapter is created, so
        // mProvinceAdapter stays null until it fires.
        parseHelper = new CityParseHelper(bean, new CityParseHelper.Callback() {
            @Override
            public void callback() {
                setProvinceListData();
            }
        });
        // initViews sets listeners on the fields bound in onCreatePopupView, so the popup view
        // must already be inflated by this point.
        initViews();
    }

    /**
     * Uses the Looper of the thread that built the popup; each message carries a tab index in what
     * and that level's list in obj. Because sendMessage queues the message, the list swap happens
     * on a later pass of the loop. A null or empty list leaves the adapter and tabIndex unchanged,
     * so the style update below just repaints the current tab.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                // INDEX_INVALID is handled the same way as the province tab.
                case -1:
                    provinceList = (List<CityBean>) msg.obj;
                    mProvinceAdapter.notifyDataSetChanged();
                    mCityListView.setAdapter(mProvinceAdapter);
                    break;
                case 1:
                    cityList = (List<CityBean>) msg.obj;
                    mCityAdapter.notifyDataSetChanged();
                    if (null != cityList && !cityList.isEmpty()) {
                        mCityListView.setAdapter(mCityAdapter);
                        tabIndex = JDConst.INDEX_TAB_CITY;
                    }
                    break;
                case 2:
                    areaList = (List<CityBean>) msg.obj;
                    mAreaAdapter.notifyDataSetChanged();
                    if (null != areaList && !areaList.isEmpty()) {
                        mCityListView.setAdapter(mAreaAdapter);
                        tabIndex = JDConst.INDEX_TAB_AREA;
                    }
                    break;
            }
            updateTabsStyle(tabIndex);
            updateIndicator();
            return true;
        }
    });
    private CityParseHelper parseHelper;

    /***
     * 设置点击城市 listview listener
     *
     * @param listener
     */
    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.mBaseListener = listener;
    }

    /***
     * init city pick
     */
    private void initViews() {
        tabIndex = JDConst.INDEX_TAB_PROVINCE;

        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses first, then tells the listener the pick was
                // cancelled.
                hidePop();
                if (mBaseListener != null) {
                    mBaseListener.onCancel();
                }
            }
        });

        mProTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header taps only switch the list back to that level's adapter and scroll to its
                // earlier choice; nothing is reset, and picking a new item there rebuilds the
                // deeper levels through selectedList.
                tabIndex = JDConst.INDEX_TAB_PROVINCE;
                if (mProvinceAdapter != null) {
                    mCityListView.setAdapter(mProvinceAdapter);
                    if (mProvinceAdapter.getSelectedPosition() != -1) {
                        mCityListView.setSelection(mProvinceAdapter.getSelectedPosition());
                    }

                }
                // Unlike the Handler path, visibility here follows which lists are non-empty
                // rather than tabIndex, so deeper tabs stay visible after jumping back.
                updateTabVisible();
                updateIndicator();
            }
        });

        mCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = JDConst.INDEX_TAB_CITY;
                if (mCityAdapter != null) {
                    mCityListView.setAdapter(mCityAdapter);
                    if (mCityAdapter.getSelectedPosition() != -1) {
                        mCityListView.setSelection(mCityAdapter.getSelectedPosition());
                    }

                }
                updateTabVisible();
                updateIndicator();
            }
        });

        mAreaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = JDConst.INDEX_TAB_AREA;
                if (mAreaAdapter != null) {
                    mCityListView.setAdapter(mAreaAdapter);
                    if (mAreaAdapter.getSelectedPosition() != -1) {
                        mCityListView.setSelection(mAreaAdapter.getSelectedPosition());
                    }

                }
                updateTabVisible();
                updateIndicator();
            }
        });

        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectedList(position);
            }
        });

        // The header row starts with only the province tab shown, since INDEX_INVALID is styled
        // like the province tab.
        updateIndicator();
        updateTabsStyle(JDConst.INDEX_INVALID);
    }

    /***
     * 加载 数据 初始
     */
    private void setProvinceListData() {
        // A null or empty result shows the toast and leaves mProvinceAdapter null, so the list
        // stays empty.
        provinceList = parseHelper.getProvinceBeanArrayList();
        if (provinceList == null || provinceList.isEmpty()) {
            showToast("解析本地城市数据失败！");
            return;
        }

        mProvinceAdapter = new ProvinceAdapter(context, provinceList);
        mCityListView.setAdapter(mProvinceAdapter);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Tabs Style
     *
     * @param tabId
     */
    private void updateTabsStyle(int tabId) {
        // The current tab uses colorAlert, earlier tabs colorSelected, and tabs past the current
        // level are hidden; for example tabId 1 shows province in the selected colour and city in
        // the alert colour and hides area. Any value outside the four cases changes nothing.
        switch (tabId) {
            case JDConst.INDEX_TAB_PROVINCE:
                mProTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.GONE);
                mAreaTv.setVisibility(View.GONE);
                break;
            case JDConst.INDEX_TAB_CITY:
                mProTv.setTextColor(Color.parseColor(colorSelected));
                mCityTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                mAreaTv.setVisibility(View.GONE);

                break;
            case JDConst.INDEX_TAB_AREA:
                mProTv.setTextColor(Color.parseColor(colorSelected));
                mCityTv.setTextColor(Color.parseColor(colorSelected));
                mAreaTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                mAreaTv.setVisibility(View.VISIBLE);

                break;
            case JDConst.INDEX_INVALID:
                mProTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.GONE);
                mAreaTv.setVisibility(View.GONE);
                break;
        }

    }

    /***
     * 列表选择
     *
     * @param position
     */
    private void selectedList(int position) {
        CityBean bean;
        // All three adapters share one ListView, so tabIndex says which level the tapped position
        // belongs to.
        switch (tabIndex) {
            case JDConst.INDEX_TAB_PROVINCE:
                bean = mProvinceAdapter.getItem(position);
                if (null != bean) {

                    mProTv.setText("" + bean.getName());
                    // The next tab's header goes back to the placeholder until a child is picked.
                    mCityTv.setText("请选择");
                    mProvinceAdapter.updateSelectedPosition(position);
                    mProvinceAdapter.notifyDataSetChanged();

                    // The province's children become the city level, and areaList is cleared so
                    // updateTabVisible hides an area tab left from a previous province. Example:
                    // tapping position 2 marks it selected, then the Handler gets what 1 with that
                    // province's children, shows them and moves tabIndex to 1.
                    mCityAdapter = new CityAdapter(context, bean.getArea());
                    areaList = null;
                    mHandler.sendMessage(Message.obtain(mHandler, JDConst.INDEX_TAB_CITY, bean.getArea()));
                }
                break;
            case JDConst.INDEX_TAB_CITY:
                bean = mCityAdapter.getItem(position);
                if (null != bean) {
                    mCityTv.setText("" + bean.getName());
                    mAreaTv.setText("请选择");

                    mCityAdapter.updateSelectedPosition(position);
                    mCityAdapter.notifyDataSetChanged();

                    // A city with null or no children ends the pick here, reporting area as null.
                    if (null == bean.getArea()) {
                        callback(null);
                        return;
                    }

                    if (0 == bean.getArea().size()) {
                        callback(null);
                        return;
                    }

                    // Otherwise the city's children become the area level through a what 2
                    // message.
                    mAreaAdapter = new AreaAdapter(context, bean.getArea());
                    mHandler.sendMessage(Message.obtain(mHandler, JDConst.INDEX_TAB_AREA, bean.getArea()));
                }
                break;
            case JDConst.INDEX_TAB_AREA:
                bean = mAreaAdapter.getItem(position);
                if (null != bean) {
                    // An area choice is the leaf level and finishes the pick.
                    callback(bean);
                }
                break;
        }
    }

    private void callback(CityBean areaBean) {
        CityBean province = null;
        CityBean city = null;
        // Province and city are looked up through the adapters' stored selected positions rather
        // than passed in, so each comes back null when its list or adapter is missing or nothing
        // is selected yet.
        if (null != provinceList && !provinceList.isEmpty() && mProvinceAdapter != null && mProvinceAdapter.getSelectedPosition() != -1) {
            province = provinceList.get(mProvinceAdapter.getSelectedPosition());
        }

        // cityList is the same list handed to mCityAdapter, so its selected position indexes it
        // directly.
        if (null != cityList && !cityList.isEmpty() && mCityAdapter != null && mCityAdapter.getSelectedPosition() != -1) {
            city = cityList.get(mCityAdapter.getSelectedPosition());
        }

        if (mBaseListener != null) {
            mBaseListener.onSelected(province, city, areaBean);
        }
        // The listener is told before the popup is dismissed.
        hidePop();
    }

    private void hidePop() {

        // The check keeps a second close from rerunning dismiss and its fade.
        if (isShowing()) {
            dismiss();
        }
    }


    private void updateIndicator() {

        // Deferred with post so the tab position and measured width are read on a later pass
        // rather than right after the visibility changes just made; INDEX_INVALID starts no
        // animation.
        popupView.post(new Runnable() {
            @Override
            public void run() {

                switch (tabIndex) {
                    case JDConst.INDEX_TAB_PROVINCE:
                        tabSelectedIndicatorAnimation(mProTv).start();
                        break;
                    case JDConst.INDEX_TAB_CITY:
                        tabSelectedIndicatorAnimation(mCityTv).start();
                        break;
                    case JDConst.INDEX_TAB_AREA:
                        tabSelectedIndicatorAnimation(mAreaTv).start();
                        break;
                }

            }
        });

    }

    /**
     * Tab Indicator Animation
     *
     * @param clickedTab
     * @return AnimatorSet
     */
    private AnimatorSet tabSelectedIndicatorAnimation(TextView clickedTab) {
        // Slides the underline from its current X to the tab's X plus CyroLor.dip2px(4f), while
        // the listener below sets its width to the tab's measured width minus CyroLor.dip2px(8f),
        // leaving equal insets on both sides. Example: a tab at X 100 and 120 wide, with those
        // calls returning 12 and 24, ends with the line at X 112 and 96 wide, so it ends at 208
        // while the tab ends at 220.
        ObjectAnimator indicatorXAnimator = ObjectAnimator.ofFloat(mSelectedLine, "X", mSelectedLine.getX(), clickedTab.getX() + CyroLor.dip2px(4f));

        ViewGroup.LayoutParams indicatorParams = mSelectedLine.getLayoutParams();
        ValueAnimator indicatorWidthAnimator = ValueAnimator.ofInt(indicatorParams.width, clickedTab.getMeasuredWidth());
        indicatorWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Width is applied by setting the LayoutParams again on every frame, which
                // requests a new layout.
                indicatorParams.width = (int) animation.getAnimatedValue() - CyroLor.dip2px(8f);
                mSelectedLine.setLayoutParams(indicatorParams);
            }
        });
        AnimatorSet animatorSetProxy = new AnimatorSet();
        // Set on the AnimatorSet, so both animators share this interpolator.
        animatorSetProxy.setInterpolator(new FastOutSlowInInterpolator());

        animatorSetProxy.playTogether(indicatorXAnimator, indicatorWidthAnimator);
        return animatorSetProxy;
    }

    /**
     * update tab visible
     */
    private void updateTabVisible() {

        // Each tab header is shown only when its level has a non-empty list.
        mProTv.setVisibility(null != provinceList && !provinceList.isEmpty() ? View.VISIBLE : View.GONE);
        mCityTv.setVisibility(null != cityList && !cityList.isEmpty() ? View.VISIBLE : View.GONE);
        mAreaTv.setVisibility(null != areaList && !areaList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent and bound here, so every @BindView field is usable only after
        // this runs.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_city, null);
        ButterKnife.bind(this, popupView);

        return popupView;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // After the base class shows the window, the click_to_dismiss view fades in over 300 ms.
        setShowAnimation(click_to_dismiss, 300);
    }

    @Override
    public void dismiss() {
        // The fade-out is started before the base dismiss runs.
        setHideAnimation(click_to_dismiss, 300);
        super.dismiss();
    }

    private AlphaAnimation mShowAnimation;

    /**
     * 设置显示的动画
     *
     * @param v        所要动画的View
     * @param duration 动画时长
     */
    public void setShowAnimation(View v, int duration) {
        // A null view or a negative duration is ignored; zero is allowed.
        if (null == v || duration < 0) {
            return;
        }

        // A fade still running from an earlier show is cancelled and replaced.
        if (null != mShowAnimation) {
            mShowAnimation.cancel();
        }
        // 透明度变化动画
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(duration);
        // Fill-after keeps the view at alpha 1 when the animation ends instead of snapping back.
        mShowAnimation.setFillAfter(true);

        v.startAnimation(mShowAnimation);
    }


    private AlphaAnimation mHideAnimation;

    /**
     * 设置隐藏的动画
     *
     * @param v        所要动画的View
     * @param duration 动画时长
     */
    public void setHideAnimation(View v, int duration) {
        if (null == v || duration < 0) {
            return;
        }

        // A fade still running from an earlier dismiss is cancelled and replaced.
        if (null != mHideAnimation) {
            mHideAnimation.cancel();
        }
        // 透明度变化动画
        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(duration);
        // Fill-after keeps the view at alpha 0 once the fade ends.
        mHideAnimation.setFillAfter(true);

        v.startAnimation(mHideAnimation);
    }

    @Override
    public View initAnimaView() {
        // Returns the popup_anima child of the inflated layout, so it needs onCreatePopupView to
        // have run.
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Built with the base helper's vertical translate from 500 to 0 with 300 as its last
        // argument, mirrored by initExitAnimation's 0 to 500.
        return getTranslateVerticalAnimation(500, 0, 300);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0, 500, 300);
    }

    @Override
    public View getClickToDismissView() {
        // The same click_to_dismiss view that fades in within showPopupWindow and out within
        // dismiss.
        return popupView.findViewById(R.id.click_to_dismiss);
    }
}
