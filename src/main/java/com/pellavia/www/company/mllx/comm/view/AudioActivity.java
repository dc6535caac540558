/*
 * Screen that plays one audio item and shows a list beside the player. The static startActivity
 * packs the "ID" and "TYPE" extras, and the presenter receives them through getIntent(). initView
 * prepares the list, the adapter, the audio, and a seek bar that changes the volume. initData
 * shows the progress state and asks the presenter to load. The presenter then calls back with
 * setUp, startPlay, setAudioSeekBar, setPlayImage and the four show* state methods. Playback is
 * stopped on back, on pause and on destroy.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.AudioContract;
import com.pellavia.www.company.mllx.comm.presenter.AudioPresenter;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.SampleVideoPlayer;

/**
 * desc: 播放音频的界面
 */
public class AudioActivity extends BaseActivity<AudioPresenter> implements AudioContract.IView {
    @Override
    public void initPresenter() {
        mPresenter = new AudioPresenter(this, getIntent());
    }

    public static void startActivity(Context context, String type, String id) {
        Intent intent = new Intent(context, AudioActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.back_img, R.id.play_iv})
    public void onClick(View v) {
        // Only play_iv toggles playback; the only other bound click, back_img, goes back.
        if (v.getId() == R.id.play_iv)
            mPresenter.play();//是否播放
        else
            onBackPressed();
    }

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerview;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.fm_audio)
    SampleVideoPlayer fm_audio;
    @BindView(R.id.play_iv)
    ImageView play_iv;
    @BindView(R.id.progress1)
    SeekBar progress;

    @Override
    public void onBackPressed() {
        // stop runs before super so playback ends before the activity starts to finish.
        mPresenter.stop();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void initView() {
        title_tv.setText("广播");
        // View index 1 is the same state that showError selects, so tapping the error view reloads
        // the data.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });//错误界面的点击被刷新
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        SpaceDecoration spaceDecoration = new SpaceDecoration(CyroLor.dip2px(16));
        spaceDecoration.setPaddingStart(false);
        spaceDecoration.setPaddingEdgeSide(false);
        recyclerview.addItemDecoration(spaceDecoration);

        // The adapter is created only after the layout manager and spacing are set on the list.
        mPresenter.initAdapter(this);
        mPresenter.initAudio(getContext());

        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the volume, so the setProgress call in
                // setAudioSeekBar does not feed back into setVolume.
                if (fromUser)
                    mPresenter.setVolume(progress);//修改音量
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The player stays disabled until setUp provides a source.
        fm_audio.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initPresenter has run.
        if (mPresenter != null)
            mPresenter.stop();
        super.onDestroy();
    }

    @Override
    public void initData() {
        showProgress();
        mPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    public void setUp(String uri) {
        fm_audio.setEnabled(true);
        fm_audio.setUp("" + uri, false, "");
    }

    @Override
    public void startPlay() {
        fm_audio.startPlayLogic();
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {//设置适配器
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setAudioSeekBar(int total, int current) {
        // The max is set before the progress because a seek bar clamps progress to its current
        // max. With an old max of 10, a total of 15 and a current of 12, setting progress first
        // would keep only 10.
        progress.setMax(total);
        progress.setProgress(current);
    }

    @Override
    public void setPlayImage(boolean pause) {//是否播放音频
        // true means audio is playing, so the stop icon is shown; false shows the play icon.
        if (pause)
            play_iv.setImageResource(R.drawable.ic_fm_stop);
        else
            play_iv.setImageResource(R.drawable.ic_fm_play);
    }

    @Override
    public void showProgress() {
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
}
