package com.melnefen.voicepanel.ui;

/**
 * Receives clicks from VoicePanel; each callback fires only when a listener is set.
 */
public interface VoicePanelListener {
    // 播放
    void play();

    // 暂停
    void pause();

    // 标题被点击
    void clickTitle();

    // 关闭面板
    void closePanel();

}
