package com.melnefen.voicepanel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melnefen.voicepanel.ui.VoicePanel;
import com.melnefen.voicepanel.ui.VoicePanelListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads a text aloud with Android's TextToSpeech and shows a VoicePanel (title, play/pause, close)
 * at the bottom of whichever screen is in front while a text is loaded. Texts are spoken in
 * sentence-sized pieces, so pause and play pick up at the piece that was being read.
 */
public class VoicePanelManager implements VoicePanelListener {

    /** What a screen must hold before reading aloud starts. */
    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE
    };

    private static final String UTTERANCE = "voice_";
    private static VoicePanelManager sInstance;
    /** Id of the content the front screen shows, null when it shows none. */
    private static String sCurrentId;

    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextToSpeech tts;
    private boolean ttsReady;
    private final List<String> pieces = new ArrayList<>();
    private int piece;
    private String title;
    private String id;
    /** Opens the screen that handed over the text again. */
    private Intent source;
    private VoicePanel panel;
    private Activity host;

    public static synchronized VoicePanelManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoicePanelManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private VoicePanelManager(Context context) {
        appContext = context;
        if (hasPermissions()) {
            initSpeech();
        }
    }

    private boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The permissions were granted: sets up the speech engine and tells the screen to go on. */
    public void initPermissions() {
        initSpeech();
        EventBus.getDefault().post(new PermissionEvent(true));
    }

    private void initSpeech() {
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(appContext, status -> {
            ttsReady = status == TextToSpeech.SUCCESS;
            if (ttsReady) {
                tts.setLanguage(Locale.CHINESE);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                final int index = Integer.parseInt(utteranceId.substring(UTTERANCE.length()));
                main.post(() -> piece = index);
            }

            @Override
            public void onDone(String utteranceId) {
                final int index = Integer.parseInt(utteranceId.substring(UTTERANCE.length()));
                main.post(() -> {
                    if (index == pieces.size() - 1) {
                        // Read to the end: back to the start, shown as paused.
                        piece = 0;
                        if (panel != null) {
                            panel.setPlay(false);
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                onDone(utteranceId);
            }
        });
    }

    /**
     * Reads text (plain or HTML) aloud with title on the panel. id names the content; the screen in
     * front, which hands the text over, is the one a tap on the title brings back (type is not
     * needed for that). Without the speech engine a PermissionEvent(false) asks for permissions.
     */
    public void setData(String text, String title, String type, String id) {
        if (tts == null || !ttsReady) {
            EventBus.getDefault().post(new PermissionEvent(false));
            return;
        }
        tts.stop();
        this.title = title;
        this.id = id;
        this.source = host == null ? null : new Intent(host.getIntent()).setClass(host, host.getClass());
        pieces.clear();
        pieces.addAll(split(Html.fromHtml(text == null ? "" : text).toString()));
        piece = 0;
        if (pieces.isEmpty()) {
            hidePanel();
            return;
        }
        if (host != null) {
            showPanel(host);
        }
        play();
        if (panel != null) {
            panel.setTitle(title);
            panel.setPlay(true);
        }
    }

    /** Sentence-sized pieces, none longer than the engine takes at once. */
    private static List<String> split(String text) {
        List<String> result = new ArrayList<>();
        int max = TextToSpeech.getMaxSpeechInputLength();
        for (String sentence : text.split("(?<=[。！？!?；;\\n])")) {
            String trimmed = sentence.trim();
            for (int start = 0; start < trimmed.length(); start += max) {
                result.add(trimmed.substring(start, Math.min(trimmed.length(), start + max)));
            }
        }
        return result;
    }

    /** A screen came to the front: the panel shows on it while a text is loaded. */
    public void addPanel(Activity activity) {
        host = activity;
        if (!pieces.isEmpty()) {
            showPanel(activity);
        }
    }

    /** A screen leaves the front: the panel leaves it too; reading goes on. */
    public void removePanel(Activity activity) {
        if (host == activity) {
            host = null;
        }
        if (panel != null && panel.getContext() == activity) {
            hidePanel();
        }
    }

    private void showPanel(Activity activity) {
        if (panel != null && panel.getContext() == activity) {
            return;
        }
        hidePanel();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        panel = new VoicePanel(activity);
        panel.setTitle(title);
        panel.setPlay(tts != null && tts.isSpeaking());
        panel.setVoicePanelListener(this);
        content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void hidePanel() {
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        panel = null;
    }

    /** The screen showing content id is in front (see clickTitle). */
    public static void onResume(String id) {
        sCurrentId = id;
    }

    public static void onPause() {
        sCurrentId = null;
    }

    @Override
    public void play() {
        if (tts == null || pieces.isEmpty()) {
            return;
        }
        for (int i = piece; i < pieces.size(); i++) {
            tts.speak(pieces.get(i), i == piece ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD,
                    null, UTTERANCE + i);
        }
    }

    @Override
    public void pause() {
        if (tts != null) {
            tts.stop();
        }
    }

    /** Brings back the screen of the content being read, unless that content is in front. */
    @Override
    public void clickTitle() {
        if (host == null || source == null || (!TextUtils.isEmpty(id) && id.equals(sCurrentId))) {
            return;
        }
        host.startActivity(new Intent(source).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    public void closePanel() {
        if (tts != null) {
            tts.stop();
        }
        pieces.clear();
        piece = 0;
        hidePanel();
    }
}
