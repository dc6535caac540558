/*
 * Runs the user tab. When signed out it shows the row of login buttons; when signed in it shows
 * the avatar, nickname and gold count. It also shows a message badge, a list whose adapter the
 * presenter supplies, and entries for collection, history, cache clearing and messages. Clicks go
 * through ClickProxy into onClick, which hands each action to MinePresenter, and the presenter
 * reports back through the MineContract.IView methods. Refreshes start from loadData, from
 * UserEvent and UrlConfigEvent on the default EventBus, from becoming the visible page and from
 * onResume. The fragment registers on EventBus in initData and unregisters in onDestroy.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.BuildConfig;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.MineContract;
import com.pellavia.www.company.mllx.comm.presenter.MinePresenter;
import com.pellavia.www.company.mllx.comm.view.mine.CollectionActivity;
import com.pellavia.www.company.mllx.comm.view.mine.EditDataActivity;
import com.pellavia.www.company.mllx.comm.view.mine.PhoneActivity;
import com.pellavia.www.company.mllx.comm.view.record.RecordActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.UrlConfigEvent;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.pellavia.www.company.mllx.image.GlideApp;
import com.pellavia.www.company.mllx.utils.GlideCatchUtil;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.ClickProxy;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BasePagerFragment<MinePresenter> implements MineContract.IView, View.OnClickListener {


    @BindView(R.id.login_ly)
    LinearLayout login_ly;
    @BindView(R.id.phone_img)
    ImageView phone_img;
    @BindView(R.id.wechat_img)
    ImageView wechat_img;
    @BindView(R.id.qq_img)
    ImageView qq_img;
    @BindView(R.id.weibo_img)
    ImageView weibo_img;
    @BindView(R.id.user_ly)
    LinearLayout user_ly;
    @BindView(R.id.edit_data_tv)
    TextView edit_data_tv;
    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.gold_ly)
    LinearLayout gold_ly;
    @BindView(R.id.my_gold_tv)
    TextView my_gold_tv;
    @BindView(R.id.mine_collection_ly)
    LinearLayout mine_collection_ly;
    @BindView(R.id.mine_history_ly)
    LinearLayout mine_history_ly;
    @BindView(R.id.mine_delete_ly)
    LinearLayout mine_delete_ly;
    @BindView(R.id.mine_msg_fy)
    FrameLayout mine_msg_fy;
    @BindView(R.id.message_number_tv)
    TextView message_number_tv;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recycler_view;

    public static BaseFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        mPresenter = new MinePresenter(this);
        // The views are wired and the list gets its layout manager before the presenter builds the
        // adapter.
        initViews();
        mPresenter.initAdapter(getContext());
        // Shows the locally held user at once, before loadData fetches fresh info; a null user
        // gives the signed-out layout.
        setUserInfo(UserHelper.getInstance().getUser());
    }

    @Override
    protected void loadData() {
        mPresenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onUserEvent(UserEvent event) {
        if (event.getState() == UserEvent.UserState.LOGOUT) {
            // Logout is handled here by resetting the view to the signed-out state, with no
            // presenter call.
            setUserInfo(null);
        } else if (event.getState() == UserEvent.UserState.UPDATE ||
                event.getState() == UserEvent.UserState.LOGIN) {
            mPresenter.getUserInfo();
            // The other refreshes run here only when data has loaded and this is the visible page;
            // otherwise they wait for setUserVisibleHint or onResume.
            if (mPresenter != null && isDataLoaded && getUserVisibleHint()) {
                mPresenter.getNewActivity();
                mPresenter.getNewMessage();
                mPresenter.getUserIntegral();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onUrlEvent(UrlConfigEvent event) {
        // Only a successful config event reloads the menu and the integral.
        if (event.isSuc()) {
            mPresenter.initMenu();
            mPresenter.getUserIntegral();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call setUserVisibleHint before initData has created the presenter, hence
        // the null check. Unlike onResume, this path does not wait for isDataLoaded.
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getNewActivity();
            mPresenter.getNewMessage();
            mPresenter.getUserIntegral();
            mPresenter.initMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return only for a page that has loaded data and is the visible one, so
        // hidden pages of the pager stay idle.
        if (mPresenter != null && isDataLoaded && getUserVisibleHint()) {
            mPresenter.getNewActivity();
            mPresenter.getNewMessage();
            mPresenter.getUserIntegral();
            mPresenter.initMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recycler_view.setAdapter(adapter);
    }

    /**
     * 点击事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_img:
                // Each login button passes presenter.login its own type number, from 1 to 4,
                // together with the activity.
                mPresenter.login(getActivity(), 1);
                break;
            case R.id.wechat_img:
                mPresenter.login(getActivity(), 2);
                break;
            case R.id.qq_img:
                mPresenter.login(getActivity(), 3);
                break;
            case R.id.weibo_img:
                mPresenter.login(getActivity(), 4);
                break;
            case R.id.edit_data_tv:
                mPresenter.starUserInfo(getContext());
                break;
            case R.id.mine_collection_ly:
                // This login overload returns a boolean, and the collection and history screens
                // open only when it is true.
                if (mPresenter.login(getContext()))
                    launchActivity(new Intent(getContext(), CollectionActivity.class));
                break;
            case R.id.mine_history_ly:
                if (mPresenter.login(getContext()))
                    launchActivity(new Intent(getContext(), RecordActivity.class));
                break;
            case R.id.mine_delete_ly:
                mPresenter.clearCache(getContext());//清除缓存
                break;
            case R.id.mine_msg_fy:
                mPresenter.starMessage(getContext());
                break;
            default:
                break;
        }
    }

    //初始化控件
    private void initViews() {
        // Each clickable view gets its own ClickProxy wrapping this fragment, so clicks reach
        // onClick through the proxy rather than directly.
        phone_img.setOnClickListener(new ClickProxy(this));
        wechat_img.setOnClickListener(new ClickProxy(this));
        qq_img.setOnClickListener(new ClickProxy(this));
        weibo_img.setOnClickListener(new ClickProxy(this));
        edit_data_tv.setOnClickListener(new ClickProxy(this));
        mine_collection_ly.setOnClickListener(new ClickProxy(this));
        mine_history_ly.setOnClickListener(new ClickProxy(this));
        mine_delete_ly.setOnClickListener(new ClickProxy(this));
        mine_msg_fy.setOnClickListener(new ClickProxy(this));
        // The list does not scroll vertically by itself.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view.setLayoutManager(llm);
        // LOGIN_CONFIG entries 0, 1 and 2 show or hide the qq, wechat and weibo buttons. phone_img
        // is not toggled here and keeps its layout visibility.
        qq_img.setVisibility(BuildConfig.LOGIN_CONFIG[0] ? View.VISIBLE : View.GONE);
        wechat_img.setVisibility(BuildConfig.LOGIN_CONFIG[1] ? View.VISIBLE : View.GONE);
        weibo_img.setVisibility(BuildConfig.LOGIN_CONFIG[2] ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null, false);
    }

    @Override
    public void setUserInfo(UserEntity userEntity) {
        // Signed out means the login row is visible, with the default avatar, an empty nickname,
        // gold 0 and the badge hidden, since showNewMessage(0) hides it.
        if (userEntity == null) {
            login_ly.setVisibility(View.VISIBLE);
            user_ly.setVisibility(View.GONE);
            head_img.setImageResource(R.drawable.ic_mine_defult_head);
            nickname_tv.setText("");
            setGoldInfo(0);
            showNewMessage(0);
        } else {
            login_ly.setVisibility(View.GONE);
            user_ly.setVisibility(View.VISIBLE);
            // An empty image address uses the default avatar without starting a load.
            if (TextUtils.isEmpty(userEntity.getImg())) {
                head_img.setImageResource(R.drawable.ic_mine_defult_head);
            } else {
                // Glide is tied to this fragment's lifecycle. Until the image arrives, head_img
                // keeps whatever it showed before, and a failed load falls back to the default
                // avatar.
                GlideApp
                        .with(this)
                        .load(userEntity.getImg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                head_img.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                head_img.setImageResource(R.drawable.ic_mine_defult_head);
                            }
                        });
            }
            // Appending an empty string shows a null name as the text null.
            nickname_tv.setText(userEntity.getName() + "");
            // The gold count comes from UserHelper, not from the entity passed in.
            setGoldInfo(UserHelper.getInstance().getGoldCount());
        }
    }

    @Override
    public void showNewMessage(int count) {
        // Zero or a negative count hides the badge, and the text is capped above 999: 5 shows 5,
        // 999 shows 999 and 1000 shows 999+.
        message_number_tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        String str = count > 999 ? "999+" : count + "";
        message_number_tv.setText(str);
    }

    @Override
    public void setGoldInfo(int score) {
        // Rechecks gold visibility on every score update before setting the formatted text.
        setShowGold();
        my_gold_tv.setText(getString(R.string.mine_gold, score));
    }

    @Override
    public void showClearDialog(DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The message embeds the current cache size from GlideCatchUtil. The negative button has
        // no listener, so it only closes the dialog.
        builder.setMessage(getString(R.string.clear_cache_message, GlideCatchUtil.getInstance().getCacheSize()));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The caller's listener runs after the dialog is dismissed; it is called directly,
                // so it must not be null.
                listener.onClick(dialog, which);
            }
        });
        builder.show();
    }

    @Override
    public void startSetUserInfo(boolean isNeedBind) {
        Intent intent = new Intent(getContext(), EditDataActivity.class);
        // Both screens receive the extra BOOLEAN set to true.
        intent.putExtra("BOOLEAN", true);
        if (isNeedBind) {
            Intent intent1 = new Intent(getContext(), PhoneActivity.class);
            intent1.putExtra("BOOLEAN", true);
            // startActivities stacks the intents in order, so PhoneActivity appears on top and
            // going back from it lands on EditDataActivity. getActivity() must be non-null, so the
            // fragment has to be attached.
            this.getActivity().startActivities(new Intent[]{intent, intent1});
        } else {
            this.getActivity().startActivity(intent);
        }
    }

    @Override
    public void startBindPhone() {
        Intent intent1 = new Intent(getContext(), PhoneActivity.class);
        intent1.putExtra("BOOLEAN", true);
        // Opens only the phone screen, through the base launchActivity helper rather than the
        // activity's startActivity.
        launchActivity(intent1);
    }

    @Override
    public void setShowGold() {
        // INVISIBLE rather than GONE keeps the row's space in the layout when AppConstant.IS_GOLD
        // is false.
        gold_ly.setVisibility(AppConstant.IS_GOLD ? View.VISIBLE : View.INVISIBLE);
    }
}
