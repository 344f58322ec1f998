package com.valdaren.module_video.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * The one media player of the app (over {@link MediaPlayer}). The view that plays registers as
 * listener; starting another video hands the player to the new view and sends
 * {@link GSYMediaPlayerListener#onCompletion()} to the old one.
 */
public class GSYVideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /** Tag of a full screen player in the activity's content view. */
    public static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    private static GSYVideoManager sInstance;

    private MediaPlayer mMediaPlayer;
    private GSYMediaPlayerListener mListener;
    private Surface mSurface;
    private boolean mPrepared = false;
    private int mBufferedPercent = 0;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    /** Opens url on a new media player; the listener hears onPrepared once it can start. */
    public void prepare(Context context, String url) {
        releaseMediaPlayer();
        mPrepared = false;
        mBufferedPercent = 0;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        try {
            player.setDataSource(context.getApplicationContext(), Uri.parse(url));
            if (mSurface != null) player.setSurface(mSurface);
            player.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("prepare failed " + e);
            if (mListener != null) mListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(surface);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void setLooping(boolean looping) {
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) mMediaPlayer.start();
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
    }

    public void seekTo(int positionMs) {
        if (mMediaPlayer != null && mPrepared) mMediaPlayer.seekTo(positionMs);
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return mBufferedPercent;
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    /** Pauses the video that plays now (page goes to the background). */
    public static void onPause() {
        GSYMediaPlayerListener listener = instance().mListener;
        if (listener != null) listener.onVideoPause();
    }

    public static void onResume() {
        GSYMediaPlayerListener listener = instance().mListener;
        if (listener != null) listener.onVideoResume();
    }

    /** Stops every video: the playing view goes back to its start state and the player is freed. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener listener = manager.mListener;
        manager.mListener = null;
        manager.releaseMediaPlayer();
        if (listener != null) listener.onCompletion();
    }

    /** Leaves the full screen player of the context's activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewWithTag(FULLSCREEN_TAG);
        if (full instanceof GSYMediaPlayerListener) {
            ((GSYMediaPlayerListener) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mMediaPlayer) return;
        mPrepared = true;
        if (mListener != null) mListener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mMediaPlayer && mListener != null) mListener.onAutoCompletion();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercent = percent;
        if (mp == mMediaPlayer && mListener != null) mListener.onBufferingUpdate(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mp == mMediaPlayer && mListener != null) mListener.onSeekComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == mMediaPlayer && mListener != null) mListener.onError(what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp == mMediaPlayer && mListener != null) mListener.onInfo(what, extra);
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mp == mMediaPlayer && mListener != null) mListener.onVideoSizeChanged();
    }
}
