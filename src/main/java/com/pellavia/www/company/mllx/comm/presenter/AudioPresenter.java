/*
 * Controls an audio-channel screen: a channel list, a play/stop toggle and the music-stream
 * volume. The constructor reads the channel id and type from the launching Intent's "ID" and
 * "TYPE" extras, and loadData sends them to fetch the list. The first entry of that list becomes
 * the current url. initAdapter must run before loadData, because the response fills the adapter it
 * creates, and initAudio must run before setVolume, because it obtains the AudioManager. Selecting
 * an item, or calling play() while stopped, goes through start, which records the url and sets the
 * playing flag; stop releases every player through GSYVideoManager.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.TvAndAudioAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.TvLiveEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.AudioContract;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import rx.Observer;

public class AudioPresenter extends BasePresenter<BaseModel, AudioContract.IView> implements AudioContract.IPresenter {

    /**
     * Drives the play button image. It only follows calls to start and stop, not the player's own
     * state.
     */
    private boolean isPlaying = false;

    public AudioPresenter(AudioContract.IView view, Intent intent) {
        super(view);
        this.channelId = intent.getStringExtra("ID");
        this.type = intent.getStringExtra("TYPE");
    }

    private TvAndAudioAdapter adapter;
    private String channelId;
    private String type;
    private String url;
    private AudioManager manager;

    public void initAudio(Context context) {
        manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            int max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int current = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The seek bar spans 0 to the stream's maximum volume and is positioned at the current
            // level.
            mRootView.setAudioSeekBar(max, current);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVolume(int v) {
        try {
            // v is an absolute volume index on the music stream, expected within the range given
            // to setAudioSeekBar; flag 0 requests no system volume UI.
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new TvAndAudioAdapter(context, false);
        mRootView.setAdapter(adapter);
        adapter.setOnSelectListener(new TvAndAudioAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                start(adapter.getItem(position).getUrl());
            }
        });
    }


    public void loadData() {
        addSubscrebe(ApiHelper.getFMList(type, channelId, new Observer<WrapperRspEntity<List<TvLiveEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<TvLiveEntity>> listWrapperRspEntity) {
                adapter.clear();
                adapter.addAll(listWrapperRspEntity.getData());
                // Only a non-empty list selects and prepares the first channel; an empty list just
                // shows the content and leaves url unchanged.
                if (adapter.getCount() >= 1) {
                    adapter.getItem(0).setSelect(true);
                    adapter.notifyItemChanged(0);
                    mRootView.setUp(adapter.getItem(0).getUrl());
                    url=adapter.getItem(0).getUrl();
                }
                mRootView.showContent();
            }
        }));
    }

    public void stop() {
        GSYVideoManager.releaseAllVideos();
        isPlaying = false;
        updatePlayImage();
    }

    private void updatePlayImage() {
        mRootView.setPlayImage(isPlaying);
    }


    public void start(String url) {
        this.url = url;
        mRootView.setUp(url);
        mRootView.startPlay();
        isPlaying = true;
        updatePlayImage();
    }

    public String getUrl() {
        return url;
    }


    /**
     * When stopped, this restarts the last url, which is the first channel after loadData or the
     * last selected one; when playing, it stops.
     */
    public void play() {
        if (!isPlaying) {
            start(url);
        } else {
            stop();
        }
    }
}
