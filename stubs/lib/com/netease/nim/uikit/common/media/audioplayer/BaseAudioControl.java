// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl (one audio at a time over android.media.MediaPlayer).
package com.netease.nim.uikit.common.media.audioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAudioControl<T> {
    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    private static final long PROGRESS_INTERVAL = 500;

    protected final Context context;
    protected Playable currentPlayable;
    private AudioControlListener listener;
    private MediaPlayer player;
    private boolean earPhoneMode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && currentPlayable != null && listener != null) {
                listener.updatePlayingProgress(currentPlayable, player.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /** suffix: kept for the subclasses' file naming; playback does not use it. */
    public BaseAudioControl(Context context, boolean suffix) {
        this.context = context;
    }

    /** Plays item after delay ms, to the earpiece in ear-phone mode, else to the speaker. */
    public void startPlayAudioDelay(long delay, T item, AudioControlListener listener) {
        startPlayAudioDelay(delay, item, listener, earPhoneMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
    }

    public abstract void startPlayAudioDelay(long delay, T item, AudioControlListener listener, int audioStreamType);

    public abstract T getPlayingAudio();

    /** Stops what plays, then prepares playable and starts it after delay ms; false when it can't be opened. */
    protected boolean startAudio(Playable playable, AudioControlListener listener, int audioStreamType,
                                 boolean resetOrigAudioStreamType, long delay) {
        stopAudio();
        MediaPlayer p = new MediaPlayer();
        try {
            p.setAudioStreamType(audioStreamType);
            p.setDataSource(playable.getPath());
            p.prepare();
        } catch (Exception e) {
            p.release();
            return false;
        }
        player = p;
        currentPlayable = playable;
        this.listener = listener;
        p.setOnCompletionListener(mp -> {
            if (player == mp) {
                stopAudio();
            }
        });
        if (listener != null) {
            listener.onAudioControllerReady(playable);
        }
        handler.postDelayed(() -> {
            if (player == p) {
                p.start();
                handler.post(progress);
            }
        }, delay);
        return true;
    }

    public boolean isPlayingAudio() {
        return player != null;
    }

    public void stopAudio() {
        MediaPlayer p = player;
        if (p == null) {
            return;
        }
        player = null;
        handler.removeCallbacks(progress);
        try {
            p.stop();
        } catch (IllegalStateException e) {
            // never started
        }
        p.release();
        Playable ended = currentPlayable;
        currentPlayable = null;
        if (listener != null) {
            listener.onEndPlay(ended);
        }
    }

    public AudioControlListener getAudioControlListener() {
        return listener;
    }

    public void changeAudioControlListener(AudioControlListener listener) {
        this.listener = listener;
    }

    public void setEarPhoneModeEnable(boolean enable) {
        earPhoneMode = enable;
    }
}
