package com.caldezo.chat.audio;

/**
 * Holds the playback listener type of the chat's audio control.
 */
public final class BaseAudioControl {
    private BaseAudioControl() {
    }

    public interface AudioControlListener extends com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl.AudioControlListener {
    }
}
