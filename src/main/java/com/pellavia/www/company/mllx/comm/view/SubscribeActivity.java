/*
 * Column subscription screen that works as a passive view for SubscribePresenter. initView wires
 * the ChannelTagView's item clicks and user actions straight to the presenter, and asks the
 * presenter to build the menu list's adapter, which comes back through setAdapter. initData asks
 * the presenter for channels, and results arrive through initChannels, setFixedPos and the show*
 * state methods. When the tag view scrolls to a group, the presenter is told through selectMenu;
 * selectChannel moves the tag view the other way. Because initView passes mPresenter as a
 * listener, the presenter must exist before initView runs.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.SubscribeContract;
import com.pellavia.www.company.mllx.comm.presenter.SubscribePresenter;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.subscribe.ChannelTagView;
import com.pellavia.www.company.mllx.weight.subscribe.GroupItem;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * (栏目订阅页面)
 */
public class SubscribeActivity extends BaseActivity<SubscribePresenter> implements SubscribeContract.IView {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    //显示全部栏目的RecyclerView
    @BindView(R.id.menu_recycler_view)
    BetterRecyclerView menu_recycler_view;
    //订阅栏目Container
    @BindView(R.id.channel_tag_view)
    ChannelTagView channelTagView;

    public static final int REQUESTCODE = 121;

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void initChannels(ArrayList<Column2Entity> dragDb, ArrayList<GroupItem> unDragDb) {
        channelTagView.initChannels(dragDb, unDragDb);
    }

    @Override
    public void showProgress() {
        // The show* methods set MultiStateView states 3, 0, 1 and 2. initView attaches its retry
        // click to getView(1), the same state number that showError sets.
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }


    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        menu_recycler_view.setAdapter(adapter);
    }

    @Override
    public void selectChannel(int index) {
        // Scrolling is turned off during the jump to index and turned back on 200 ms later through
        // postDelayed on the tag view, so user scrolling is blocked for that time.
        channelTagView.setScrollEnable(false);
        channelTagView.scrolltoPosiotion(index);
        channelTagView.postDelayed(new Runnable() {
            @Override
            public void run() {
                channelTagView.setScrollEnable(true);
            }
        }, 200);
    }

    @Override
    public void setFixedPos(List<Integer> fixedPos) {
        // A null list is ignored, and an empty list leaves the fixed positions as they are.
        // Otherwise the Integers are unboxed into an int array, so [0, 3] becomes {0, 3}; a null
        // element would throw during unboxing.
        if (fixedPos == null)
            return;
        if (fixedPos.size() > 0) {
            int[] ints = new int[fixedPos.size()];
            for (int i = 0; i < fixedPos.size(); i++) {
                ints[i] = fixedPos.get(i);
            }
            channelTagView.setFixedPos(ints);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new SubscribePresenter(this);
    }

    @Override
    public void initView() {
        setSwipeBackEnableFalse();
        title_tv.setText(R.string.subscribe_title);
        channelTagView.showPahtAnim(false);
        // Position 0 is marked fixed up front, before the presenter reports its own fixed
        // positions through setFixedPos.
        channelTagView.setFixedPos(0);
        channelTagView.setOnChannelItemClicklistener(mPresenter);
        channelTagView.setUserActionListener(mPresenter);
        // Tapping the error view reloads by running initData again.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        //menu RecyclerView初始化
        menu_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        menu_recycler_view.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1));
        mPresenter.initAdapter(this);
        // When the tag view scrolls into a group, the presenter selects the matching menu entry.
        channelTagView.setOnScrollGroupListener(new ChannelTagView.OnScrollGroupListener() {
            @Override
            public void OnScrollGroup(int pos) {
                mPresenter.selectMenu(pos);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the tag view's remove mode if it is showing; only a second back goes
        // to the presenter's finish. back_img follows the same path, because onClick calls
        // onBackPressed.
        if (channelTagView.isShowRemove()) {
            channelTagView.showRemove(false);
            return;
        }
        mPresenter.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the open/close animation pair on every finish, whatever triggers it.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    @Override
    public void initData() {
        mPresenter.initChannels();
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {

            }
        }, 4 * 1000);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe;
    }

}
