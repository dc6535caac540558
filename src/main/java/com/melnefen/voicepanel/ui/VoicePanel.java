/*
 * Builds a playback panel with a title, a close icon and a play/pause icon, and forwards taps on
 * them to an optional VoicePanelListener. One isPlay flag holds the play state. It picks the icon
 * that is shown and decides whether a tap on the play icon calls play or pause. Callers can set
 * the state with setPlay(boolean) to keep the icon in step with playback started elsewhere.
 */
package com.melnefen.voicepanel.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnefen.voicepanel.R;

/**
 * 语音播放面板
 */

public class VoicePanel extends FrameLayout implements View.OnClickListener{
    private static final String TAG="VoicePanel";
    private Context context;
    private TextView title_tv;
    private ImageView close_img,play_img;
    private boolean isPlay=false;
    private VoicePanelListener mVoicePanelListener;

    public void setVoicePanelListener(VoicePanelListener mVoicePanelListener) {
        this.mVoicePanelListener = mVoicePanelListener;
    }

    private void print(String m) {
        Log.d(TAG, m);
    }

    public VoicePanel(Context context) {
        super(context);
        init();
    }

    public VoicePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoicePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor calls this. Inflating with attachToRoot true makes the layout's views
     * children of this panel before findViewById looks them up.
     */
    private void init() {
        context = getContext();
        print("开始初始化语音面板");
        LayoutInflater.from(context).inflate(R.layout.view_voice, this, true);
        title_tv = (TextView) findViewById(R.id.title_tv);
        close_img = (ImageView) findViewById(R.id.close_img);
        play_img = (ImageView) findViewById(R.id.play_img);
        title_tv.setOnClickListener(this);
        close_img.setOnClickListener(this);
        play_img.setOnClickListener(this);
        //默认暂停
        isPlay=false;
        setPlay();
    }

    /**
     * When false it shows the play drawable, and when true the pause drawable.
     */
    private void setPlay() {
        if (!isPlay){
            play_img.setImageResource(R.drawable.sjb_voice_click_play);
        }else {
            play_img.setImageResource(R.drawable.sjb_voice_click_pause);
        }
    }

    /**
     * Only updates the flag and the icon. It does not call the listener.
     */
    public void setPlay(boolean play){
        isPlay=play;
        setPlay();
    }

    public void setTitle(String title) {
        // A null or empty title clears the text.
        if (TextUtils.isEmpty(title)){
            if (title_tv!=null)title_tv.setText("");
        }else {
            if (title_tv!=null)title_tv.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.title_tv){
            if (mVoicePanelListener!=null){
                mVoicePanelListener.clickTitle();
            }
        }else if (id==R.id.close_img){
            if (mVoicePanelListener!=null){
                mVoicePanelListener.closePanel();
            }
        }else if (id==R.id.play_img){
            // With no listener set, a tap still flips the state and the icon.
            if (mVoicePanelListener!=null){
                if (!isPlay){
                    mVoicePanelListener.play();
                }else {
                    mVoicePanelListener.pause();
                }
            }
            // The flag flips after the listener call. For example, from paused (false) the
            // listener gets play() and the icon then turns to pause.
            isPlay=!isPlay;
            setPlay();
        }
    }
}
