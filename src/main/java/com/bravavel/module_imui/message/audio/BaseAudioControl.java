/*
 * Plays one Playable at a time, each with a new MediaPlayer, and tells a listener when playback
 * starts, its progress every 500 ms, and when it ends. startPlay first ends any current clip, then
 * prepares the new player asynchronously. The prepared, completion and error callbacks check that
 * their player is still the current one, so callbacks from a replaced player do nothing. Every end
 * path goes through onPlayEnd, which releases the player before it notifies the listener.
 */
package com.bravavel.module_imui.message.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * 用 MediaPlayer 播放一段 Playable，并把就绪、进度、结束告诉监听者
 */
public class BaseAudioControl<T extends Playable> {

    private static final long PROGRESS_INTERVAL = 500;

    protected final Context context;

    /**
     * Main-looper handler, so progress ticks and subclass delays run on the main thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer player;

    private T playingAudio;

    private AudioControlListener audioControlListener;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && audioControlListener != null) {
                audioControlListener.updatePlayingProgress(playingAudio, player.getCurrentPosition());
            }
            // Reposts itself every 500 ms until release removes it, and keeps ticking even when no
            // listener is set.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    protected BaseAudioControl(Context context) {
        this.context = context.getApplicationContext();
    }

    protected void startPlay(T audio, AudioControlListener listener) {
        // Ending the previous clip first means its listener gets onEndPlay before the new listener
        // replaces it.
        stopAudio();
        playingAudio = audio;
        audioControlListener = listener;
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Set before preparing so the identity checks in the callbacks recognise this player.
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mediaPlayer.setDataSource(audio.getPath());
            mediaPlayer.setOnPreparedListener(mp -> {
                if (player != mp) return;
                mp.start();
                if (audioControlListener != null) {
                    audioControlListener.onAudioControllerReady(audio);
                }
                handler.post(progressRunnable);
            });
            mediaPlayer.setOnCompletionListener(mp -> onPlayEnd(mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onPlayEnd(mp);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure during setup, such as a bad path, ends playback at once, and the listener
            // still gets onEndPlay.
            onPlayEnd(mediaPlayer);
        }
    }

    private void onPlayEnd(MediaPlayer mp) {
        // Ignores stale players. Because release clears player, a second end call for the same
        // player also does nothing.
        if (player != mp) return;
        // Captured before release clears playingAudio, so the listener learns which clip ended.
        T audio = playingAudio;
        AudioControlListener listener = audioControlListener;
        release();
        if (listener != null) {
            listener.onEndPlay(audio);
        }
    }

    private void release() {
        handler.removeCallbacks(progressRunnable);
        if (player != null) {
            player.release();
            player = null;
        }
        playingAudio = null;
    }

    public boolean isPlayingAudio() {
        // True from startPlay until the end, including while the player is still preparing.
        return player != null;
    }

    public T getPlayingAudio() {
        return playingAudio;
    }

    /**
     * 停止播放，监听者收到 onEndPlay
     */
    public void stopAudio() {
        if (player != null) {
            onPlayEnd(player);
        }
    }

    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    public void changeAudioControlListener(AudioControlListener listener) {
        this.audioControlListener = listener;
    }

    public interface AudioControlListener {
        /**
         * 开始播放
         */
        void onAudioControllerReady(Playable playable);

        /**
         * 播放进度(毫秒)
         */
        void updatePlayingProgress(Playable playable, long curPosition);

        /**
         * 播放结束或被停止
         */
        void onEndPlay(Playable playable);
    }
}
