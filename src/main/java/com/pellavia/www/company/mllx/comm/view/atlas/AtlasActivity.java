/*
 * Shows a set of images in a StretchPager with a top bar, a bottom bar and a page counter, and
 * hands loading, adapter creation, favourite, share and comment actions to AtlasPresenter, which
 * calls back through setAdapter, setIndex, setShow, setLimit and setCollect. initView and initData
 * both use mPresenter, so initPresenter has to have run first; it builds the presenter from the
 * launch intent. Dragging the pager's edge shows a right-side hint view with an arrow that flips
 * once the drag passes a threshold, and releasing beyond that threshold calls the presenter's
 * openCommentUrl. The activity listens on EventBus for user state changes to re-query the
 * favourite state, and passes lifecycle steps and activity results on to the presenter and the
 * share SDK.
 */
package com.pellavia.www.company.mllx.comm.view.atlas;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.atlas.AtlasContract;
import com.pellavia.www.company.mllx.comm.presenter.atlas.AtlasPresenter;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.pellavia.www.company.mllx.weight.pager.OnStretchListener;
import com.pellavia.www.company.mllx.weight.pager.StretchPager;
import com.pellavia.www.company.mllx.weight.toast.ToastWhiteStyle;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AtlasActivity extends BaseActivity<AtlasPresenter> implements AtlasContract.IView {

    @BindView(R.id.top_ly)
    LinearLayout top_ly;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @BindView(R.id.viewPager)
    StretchPager viewPager;
    @BindView(R.id.collection_img)
    ImageView collection_img;
    @BindView(R.id.number_ly)
    LinearLayout number_ly;
    @BindView(R.id.index_tv)
    TextView index_tv;
    @BindView(R.id.size_tv)
    TextView size_tv;
    @BindView(R.id.top_iv)
    ImageView top_iv;

    public static void startActivity(Context context, int id) {
        context.startActivity(startActivityIntent(context, id));
    }

    /**
     * Builds the launch intent with the id stored under the "ID" extra; initPresenter hands this
     * whole intent to the presenter.
     */
    public static Intent startActivityIntent(Context context, int id) {
        Intent intent = new Intent(context, AtlasActivity.class);
        intent.putExtra("ID", id);
        return intent;
    }

    /**
     * One handler serves all six bound click targets; share_img and menu_img lead to the same
     * share action.
     */
    @OnClick({R.id.back_img, R.id.collection_img, R.id.share_img, R.id.comment_ly, R.id.menu_img, R.id.edt_taste})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img: {
                onBackPressed();
                break;
            }
            case R.id.collection_img: {
                //收藏
                mPresenter.collection(getContext());
                break;
            }
            case R.id.share_img:
            case R.id.menu_img: {
                //分享
                mPresenter.openShare(this);
                break;
            }
            case R.id.comment_ly: {
                mPresenter.openCommentUrl(this);
                break;
            }
            case R.id.edt_taste: {
                mPresenter.openComment(this);
                break;
            }
        }
    }

    @Override
    public void initWindows() {
        // Swaps the global toast style to the white style for this screen; onDestroy restores the
        // QQ style, so the two calls have to stay paired.
        ToastUtils.initStyle(new ToastWhiteStyle());
        View statusBar = findViewById(R.id.top_view);
        // The status bar setup only runs when the layout contains a top_view placeholder; without
        // it the bar colours are left as they are.
        if (null != statusBar) {
            ImmersionBar.with(this)
                    .statusBarView(statusBar).navigationBarColor(R.color.black)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(false).init();
        }
    }

    @Override
    public void onBackPressed() {
        // The main-screen helper runs before the default back handling finishes the activity.
        SystemConfig.onBackMain(this);
        super.onBackPressed();
    }

    @Override
    public void initPresenter() {
        mPresenter = new AtlasPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        // The isRegistered check keeps a repeat call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mPresenter.initAdapter(getContext(), viewPager);
        setSwipeBackEnableFalse();

        // The forward rotation keeps its end state, so the arrow stays flipped while the drag is
        // held past the threshold; the reverse rotation has no fillAfter and ends at its unrotated
        // look.
        animRightStart.setFillAfter(true);
        animRightStart.setDuration(300);
        animRightEnd.setDuration(300);

        // rightView is inflated without a parent and passed to the pager as the second refresh
        // view; the listener below looks up its tip text and arrow image on each call.
        rightView = LayoutInflater.from(this).inflate(R.layout.layout_atlas_right, null);
        viewPager.setRefreshView(null, rightView);
        viewPager.setOnStretchListener(new OnStretchListener() {
            @Override
            public void onScrolled(int direction, int scrollValue) {
                // Only direction 16 is handled. status becomes 1 once the drag exceeds Distance in
                // either sign: with Distance 240, a scrollValue of -250 gives 1 and 200 gives 0.
                // Text and animation change only when status flips, so the arrow is not restarted
                // on every scroll step.
                if (16 == direction) {
                    int status = Math.abs(scrollValue) > Distance ? 1 : 0;
                    if (status != lastStatus) {
                        TextView tip = rightView.findViewById(R.id.tv_tips);
                        ImageView img = rightView.findViewById(R.id.iv_pull);
                        tip.setText(getResources().getString(0 == status ? R.string.gdpullnormal : R.string.gdpullrefresh));
                        // Falling back under the threshold plays the 180-to-0 rotation; crossing
                        // it plays 0-to-180.
                        if (0 == status && 1 == lastStatus) {
                            img.startAnimation(animRightEnd);
                        } else if (1 == status) {
                            img.startAnimation(animRightStart);
                        }
                    }
                    lastStatus = status;
                }
            }

            @Override
            public void onRefresh(int direction, int scrollValue) {
                // Acts only when the drag reached at least Distance in the same direction the
                // scroll handler reacts to.
                if (16 == direction && scrollValue >= Distance) {
                    mPresenter.openCommentUrl(getContext());
                }
            }

            @Override
            public void onRelease(int direction) {
                // Reset so that the next drag starts from status 0 and its first crossing plays
                // the forward animation.
                lastStatus = 0;
                if (16 == direction) {
                    TextView tip = rightView.findViewById(R.id.tv_tips);
                    ImageView img = rightView.findViewById(R.id.iv_pull);
                    img.clearAnimation();
                    tip.setText(getResources().getString(R.string.gdpullnormal));
                    // After the hint is reset, the adapter is told its data changed so the pager
                    // redraws its pages.
                    mPresenter.getAdapter().notifyDataSetChanged();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is skipped; selecting any other page calls the presenter's onTouch.
                if (0 != position) {
                    mPresenter.onTouch();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Logout, update and login each re-query the favourite state; other states are ignored.
        if (event.getState() == UserEvent.UserState.LOGOUT) {
            mPresenter.isCollect();
        } else if (event.getState() == UserEvent.UserState.UPDATE ||
                event.getState() == UserEvent.UserState.LOGIN) {
            mPresenter.isCollect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Puts back the toast style that initWindows replaced; the EventBus registration made in
        // initView is removed after super.onDestroy.
        ToastUtils.initStyle(new ToastQQStyle());
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @Override
    public void setShow(boolean isShow) {
        if (isShow) {
            top_ly.setVisibility(View.VISIBLE);
            top_iv.setVisibility(View.VISIBLE);
            bottom_rl.setVisibility(View.VISIBLE);
            number_ly.setVisibility(View.VISIBLE);
        } else {
            top_ly.setVisibility(View.GONE);
            top_iv.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.GONE);
            number_ly.setVisibility(View.GONE);
        }
    }

    @Override
    public void setIndex(int index, int count) {
        // The presenter passes a zero-based index that is shown one-based: index 0 with count 12
        // reads "1" and "/12".
        index_tv.setText("" + (index + 1));
        size_tv.setText("/" + count);
    }

    @Override
    public void setLimit(int limit) {
        // Sets how many pages on each side of the current one the ViewPager keeps built.
        viewPager.setOffscreenPageLimit(limit);
    }

    @Override
    public void setCollect(boolean isCollect) {
        collection_img.setImageResource(isCollect ? R.drawable.ic_collectioned : R.drawable.ic_atlas_collection);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so flows it started can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_atlas;
    }

    @Override
    public boolean isDark() {
        return true;
    }

    /**
     * Pull threshold of 80 dp in pixels, rounded to the nearest pixel: at density 3.0, 80*3+0.5 =
     * 240.5, which the cast truncates to 240. It uses the system display metrics and is computed
     * once, when the class loads.
     */
    static final int Distance = (int) (80 * Resources.getSystem().getDisplayMetrics().density + 0.5);
    View rightView;
    RotateAnimation animRightStart = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    RotateAnimation animRightEnd = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Previous threshold state (0 below, 1 beyond), so onScrolled reacts only to changes.
     */
    int lastStatus = 0;
}
