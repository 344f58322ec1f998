/*
 * Builds a self-contained video player view and runs it through a state machine together with the
 * media manager from GSYVideoManager.instance(). The player set as the manager's listener owns
 * playback: prepareVideo claims it, and pause, resume, seek, duration, position and surface calls
 * act only while listener() is this player. Each state change goes through setStateAndUi, which
 * sets the cover, loading wheel and start icon and starts or stops a 500 ms progress poll.
 * startWindowFullscreen adds a copy of the player to the activity's content view and moves the
 * listener, picture and state to it. clearFullscreenLayout moves them back, and mSmallPlayer and
 * mFullPlayer link the pair.
 */
package com.valdaren.module_video.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager;
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.reflect.Constructor;

/**
 * Video player view: picture, cover, start button, top bar (back, title), bottom bar (time,
 * seek bar, full screen), loading wheel and lock button. A subclass layout ({@link #getLayoutId()})
 * may hold any of these under the ids start, surface_container, thumb, layout_top, back, title,
 * layout_bottom, current, progress, total, fullscreen, loading, bottom_progressbar, lock_screen;
 * the ones it lacks are made here.
 */
public class StandardGSYVideoPlayer extends GSYVideoView implements GSYMediaPlayerListener,
        SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    /**
     * Set true in onPrepared and carried over in both directions of the full screen handoff.
     */
    protected boolean mHadPlay = false;

    protected String mUrl = "";
    protected String mTitle = "";
    private View mThumbImageView;
    private TextureView mTextureView;
    /**
     * A start position in ms. Only a value above 0 seeks, and it is cleared after its first use in
     * onPrepared.
     */
    private int mSeekOnStart = 0;
    /**
     * While true, the poll and buffering updates leave the seek bar alone, so a drag is not
     * overwritten. The bottom bar and time labels still update.
     */
    private boolean mTouchingProgressBar = false;
    /**
     * When true, taps and double taps on the picture do nothing.
     */
    private boolean mLockCurrentScreen = false;
    private boolean mIsTouchWiget = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand = false;
    private boolean mAutoFullWithSize = false;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull = false;
    private boolean mNeedShowWifiTip = true;
    private boolean mCacheWithPlay = false;
    private boolean mStartAfterPrepared = true;
    private int mDismissControlTime = 2500;
    private boolean mLooping = false;
    /**
     * Hides the bars only while playing, so a paused or stopped player keeps its controls on
     * screen.
     */
    private final Runnable mDismissControlTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
    };
    private String mPlayTag = "";
    private int mPlayPosition = -1;
    /**
     * Zero keeps the default icon on a full screen copy's full screen button.
     */
    private int mShrinkImageRes = 0;
    private VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mProgressListener;
    private LockClickListener mLockClickListener;
    private View.OnClickListener mBackFromFullScreenListener;
    /** Set on a full screen player: the player it came from. */
    private StandardGSYVideoPlayer mSmallPlayer;
    /**
     * Set on the small player while its full screen copy is open, and cleared by
     * clearFullscreenLayout.
     */
    private StandardGSYVideoPlayer mFullPlayer;
    private GestureDetector mGestureDetector;

    /**
     * Runs once for pause and repeatedly for play. It reposts every 500 ms only while playing, so
     * a pause gets one final update and then stops.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                int position = getCurrentPositionWhenPlaying();
                int duration = getDuration();
                // Example: position 30,000 of 120,000 ms gives 3,000,000 / 120,000 = 25. The 100L
                // keeps the product in long, because position * 100 would pass the int range after
                // about 21,474,836 ms. A duration of 0 gives 0 and avoids a division by zero.
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                int buffered = getGSYVideoManager().getBufferedPercentage();
                setProgressAndTime(progress, buffered, position, duration);
                if (mProgressListener != null) mProgressListener.onProgress(progress, buffered, position, duration);
                if (mCurrentState == CURRENT_STATE_PLAYING) postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /**
     * newPlayer looks this signature up by reflection with (Context, Boolean). A subclass declares
     * it publicly to get full screen copies of its own type.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout of the player's controls; 0 builds them all in code. */
    public int getLayoutId() {
        return 0;
    }

    /**
     * The layout is inflated first, so find picks up its views by id before making any default.
     */
    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) View.inflate(context, layoutId, this);
        setBackgroundColor(Color.BLACK);

        // Index 0 and 1 put the picture and the cover under every later control. find clamps the
        // index to the child count.
        mTextureViewContainer = find("surface_container", () -> new FrameLayout(getContext()), 0,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = find("thumb", () -> new RelativeLayout(getContext()), 1,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // An index of -1 appends, drawing the bar above the picture and the cover.
        mTopContainer = find("layout_top", () -> {
            LinearLayout top = new LinearLayout(getContext());
            top.setGravity(Gravity.CENTER_VERTICAL);
            return top;
        }, -1, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Back and title go into the top bar whether that bar came from the layout or was made
        // here. A layout with layout_top but no back gets a default back button appended to its
        // own bar.
        mBackButton = find("back", () -> {
            ImageView back = new ImageView(getContext());
            back.setImageResource(android.R.drawable.ic_menu_revert);
            return back;
        }, mTopContainer);
        mTitleTextView = find("title", () -> {
            TextView title = new TextView(getContext());
            title.setTextColor(Color.WHITE);
            return title;
        }, mTopContainer);

        mBottomContainer = find("layout_bottom", () -> {
            LinearLayout bottom = new LinearLayout(getContext());
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            return bottom;
        }, -1, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mCurrentTimeTextView = find("current", this::timeText, mBottomContainer);
        mProgressBar = find("progress", () -> new SeekBar(getContext()), mBottomContainer);
        mTotalTimeTextView = find("total", this::timeText, mBottomContainer);
        mFullscreenButton = find("fullscreen", () -> {
            ImageView full = new ImageView(getContext());
            full.setImageResource(android.R.drawable.ic_menu_crop);
            return full;
        }, mBottomContainer);
        // The seek bar is stretched only when the app has no id resource named progress and the
        // bottom bar holds exactly the four views. Width 0 with weight 1 makes the LinearLayout
        // give it all the space left between the labels and the button.
        if (mProgressBar.getLayoutParams() instanceof LinearLayout.LayoutParams
                && mProgressBar.getParent() == mBottomContainer && mBottomContainer.getChildCount() == 4
                && getIdOf("progress") == 0) {
            ((LinearLayout.LayoutParams) mProgressBar.getLayoutParams()).weight = 1;
            mProgressBar.getLayoutParams().width = 0;
        }

        mStartButton = find("start", () -> new ImageView(getContext()), -1,
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingProgressBar = find("loading", () -> new ProgressBar(getContext()), -1,
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBottomProgressBar = find("bottom_progressbar",
                () -> new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal), -1,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mLockScreen = find("lock_screen", () -> {
            ImageView lock = new ImageView(getContext());
            lock.setImageResource(android.R.drawable.ic_lock_lock);
            return lock;
        }, -1, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        // Hidden from the start. setStateAndUi later shows the loading wheel only while preparing,
        // and startWindowFullscreen shows the lock on a full screen copy when mNeedLockFull is
        // set.
        mLoadingProgressBar.setVisibility(GONE);
        mBottomProgressBar.setVisibility(GONE);
        mLockScreen.setVisibility(GONE);
        mProgressBar.setOnSeekBarChangeListener(this);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        // On a full screen copy this button closes full screen; on a small player it opens a copy.
        mFullscreenButton.setOnClickListener(v -> {
            if (mSmallPlayer != null) clearFullscreenLayout();
            else startWindowFullscreen(getContext(), true, true);
        });
        mBackButton.setOnClickListener(v -> {
            // Back does nothing on a small player. On a full screen copy a custom listener, when
            // set, replaces the default close.
            if (mSmallPlayer == null) return;
            if (mBackFromFullScreenListener != null) mBackFromFullScreenListener.onClick(v);
            else clearFullscreenLayout();
        });
        mLockScreen.setOnClickListener(v -> {
            // Locking hides both bars and unlocking shows both. The listener gets the new lock
            // state.
            mLockCurrentScreen = !mLockCurrentScreen;
            mLockScreen.setImageResource(mLockCurrentScreen ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
            setViewShowState(mTopContainer, mLockCurrentScreen ? GONE : VISIBLE);
            setViewShowState(mBottomContainer, mLockCurrentScreen ? GONE : VISIBLE);
            if (mLockClickListener != null) mLockClickListener.onClick(v, mLockCurrentScreen);
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mLockCurrentScreen) onClickUiToggle();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mLockCurrentScreen) touchDoubleUp();
                return true;
            }
        });
        mTextureViewContainer.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
        mThumbImageViewLayout.setOnClickListener(v -> {
            // A tap on the cover starts playback only from the normal or error state; in other
            // states it does nothing.
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) clickStartIcon();
        });
        // Starts in the normal state, which shows the cover and resets the current time label.
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private TextView timeText() {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setText("00:00");
        return tv;
    }

    /**
     * Factory for a default view. find calls it only when no view with the id exists.
     */
    private interface Maker<T extends View> {
        T make();
    }

    private int getIdOf(String name) {
        // Returns 0 when the app has no id resource with this name. Looking ids up by name lets a
        // layout supply views without this class knowing its R constants.
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, Maker<T> maker, int index, ViewGroup.LayoutParams params) {
        int id = getIdOf(name);
        View found = id != 0 ? findViewById(id) : null;
        if (found != null) return (T) found;
        T view = maker.make();
        addView(view, index < 0 ? getChildCount() : Math.min(index, getChildCount()), params);
        return view;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, Maker<T> maker, ViewGroup parent) {
        int id = getIdOf(name);
        View found = id != 0 ? findViewById(id) : null;
        if (found != null) return (T) found;
        T view = maker.make();
        parent.addView(view);
        return view;
    }

    // ---- set up and play ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Null url or title becomes "".
        mUrl = url == null ? "" : url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        // When this player owns the manager, it drops the listener and releases the media player.
        // A second setUp during playback therefore stops the old video. The method always returns
        // true.
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        // An empty url reports a start error and prepares nothing.
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            return;
        }
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = getGSYVideoManager();
        GSYMediaPlayerListener old = manager.listener();
        // The previous owner gets onCompletion, so it removes its picture and resets to normal
        // before the listener moves here.
        if (old != null && old != this) old.onCompletion();
        // The listener is set before the texture view is added, so onSurfaceTextureAvailable finds
        // this player as owner and hands its surface over.
        manager.setListener(this);
        addTextureView();
        // The state is set to preparing before prepare, because onPrepared ignores the callback in
        // any other state.
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        manager.prepare(getContext(), mUrl);
    }

    /** Tap on the start button: start, pause, resume or replay by state. */
    public void clickStartIcon() {
        // States other than normal, error, playing, pause and auto-complete are ignored, for
        // example a tap while preparing. Start and resume callbacks fire before the action, and
        // the stop callback fires after the pause. A replay after completion fires no callback.
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (mSmallPlayer != null) mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                    else mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (mSmallPlayer != null) mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                    else mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
                onVideoResume(false);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    protected void onClickUiToggle() {
        // The top bar follows the bottom bar's visibility. Each tap cancels the pending hide, and
        // a new one is scheduled only when the bars are shown.
        int show = mBottomContainer.getVisibility() == VISIBLE ? GONE : VISIBLE;
        setViewShowState(mTopContainer, show);
        setViewShowState(mBottomContainer, show);
        removeCallbacks(mDismissControlTask);
        if (show == VISIBLE) postDelayed(mDismissControlTask, mDismissControlTime);
    }

    protected void touchDoubleUp() {
        // A double tap does the same as the start button; a subclass may override it.
        clickStartIcon();
    }

    public void onVideoPause() {
        // Pausing does nothing unless this player is playing and owns the manager.
        if (mCurrentState == CURRENT_STATE_PLAYING && getGSYVideoManager().listener() == this) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        // Resumes only from pause and only while this player owns the manager.
        if (mCurrentState == CURRENT_STATE_PAUSE && getGSYVideoManager().listener() == this) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops this player's video and frees the media player if it is this player's. */
    public void release() {
        // When another player owns the manager, only this player's UI and poll are reset.
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().releaseMediaPlayer();
        }
        removeCallbacks(mProgressTask);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public int getDuration() {
        // Returns 0 when this player doesn't own the manager, so the poll then shows progress 0.
        return getGSYVideoManager().listener() == this ? getGSYVideoManager().getDuration() : 0;
    }

    public int getCurrentPositionWhenPlaying() {
        if (getGSYVideoManager().listener() != this) return 0;
        // Returns 0 while preparing, complete, normal or in error.
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                ? getGSYVideoManager().getCurrentPosition() : 0;
    }

    /**
     * In ms, applied at the next onPrepared.
     */
    public void setSeekOnStart(int seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    // ---- media events ----

    @Override
    public void onPrepared() {
        // A late callback after release or setUp has reset the state to normal is ignored.
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mSeekOnStart > 0) {
            // The seek comes before start, and the value is cleared so the next prepare starts
            // from the beginning.
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mHadPlay = true;
        getGSYVideoManager().setLooping(mLooping);
        // With mStartAfterPrepared false, the video stays in the pause state and the start button
        // shows play.
        if (mStartAfterPrepared) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    @Override
    public void onAutoCompletion() {
        // The state is set first, which stops the poll. The bars are then filled to 100 and both
        // labels show the duration.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        setProgressAndTime(100, 100, getDuration(), getDuration());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        // prepareVideo of another player calls this when it takes playback over. Removing the
        // picture leaves only the new owner's surface attached.
        removeCallbacks(mProgressTask);
        removeTextureView();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffering percent is ignored while the user drags the seek bar.
        if (!mTouchingProgressBar) mProgressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    @Override
    public void onInfo(int what, int extra) {
        // Shows or hides the loading wheel on the standard buffering start and end codes of
        // android.media.MediaPlayer.
        if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setViewShowState(mLoadingProgressBar, VISIBLE);
        } else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setViewShowState(mLoadingProgressBar, GONE);
        }
    }

    @Override
    public void onVideoSizeChanged() {
    }

    /** Leaving full screen: a full screen player hands the video back to the player it came from. */
    @Override
    public void onBackFullscreen() {
        // On a small player nothing happens.
        if (mSmallPlayer != null) clearFullscreenLayout();
    }

    // ---- state and ui ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        // The loading wheel shows only while preparing.
        setViewShowState(mLoadingProgressBar, state == CURRENT_STATE_PREPAREING ? VISIBLE : GONE);
        boolean showThumb = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE;
        // INVISIBLE keeps the cover's layout space while playing or paused.
        setViewShowState(mThumbImageViewLayout, showThumb ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        // setProgressAndTime(0, 0, 0, 0) sets the current label to "00:00" but leaves the total
        // label as it was, because it writes the total only when the total is above 0.
        if (state == CURRENT_STATE_NORMAL) setProgressAndTime(0, 0, 0, 0);
        updateStartImage();
        // The pending poll is removed before a new one is posted, so repeated calls never queue
        // two polls.
        removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) post(mProgressTask);
    }

    protected void setViewShowState(View view, int visibility) {
        // Null views are skipped.
        if (view != null) view.setVisibility(visibility);
    }

    protected void updateStartImage() {
        // A custom start view that isn't an ImageView keeps its own look.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (!mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
            // A secondary value of 0 keeps the previous one, so the poll's 0 does not wipe what
            // onBufferingUpdate set.
            if (secProgress > 0) mProgressBar.setSecondaryProgress(secProgress);
        }
        mBottomProgressBar.setProgress(progress);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        if (totalTime > 0) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps the percent to ms. Example: 40 of a 90,000 ms video gives 40 * 90,000 / 100 =
        // 36,000, shown as "00:36".
        if (fromUser) mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        // The seek happens only while playing or paused. In other states a drag only moves the
        // bar, but the callback still fires.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().seekTo(seekBar.getProgress() * getDuration() / 100);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onSeekbarChangeStop(seekBar);
    }

    // ---- picture ----

    protected void addTextureView() {
        // Removing the old view first keeps at most one TextureView in the container. Its surface
        // reaches the manager once onSurfaceTextureAvailable fires.
        removeTextureView();
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void removeTextureView() {
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the new texture in a Surface for the manager, and only while this player owns it.
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setDisplay(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setDisplay(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        if (view != null) {
            // The view is detached from any old parent first, because adding a view that still has
            // a parent throws IllegalStateException. Null just clears the cover.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Puts a new cover in (a full screen player gets its own cover view). */
    public void reloadeThumbImageView(View view) {
        setThumbImageView(view);
    }

    // ---- full screen ----

    /** Opens a full screen copy of this player over the activity, which takes over the video. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.findActivity(context);
        // Without an activity nothing opens and this player is returned.
        if (activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(GSYVideoManager.FULLSCREEN_TAG);
        // Removing any view with the full screen tag keeps a single full screen copy over the
        // content.
        if (old != null) content.removeView(old);
        StandardGSYVideoPlayer full = newPlayer(activity);
        full.setTag(GSYVideoManager.FULLSCREEN_TAG);
        // Linking the copy makes its full screen and back buttons close it.
        full.mSmallPlayer = this;
        mFullPlayer = full;
        copyOptionsTo(full);
        // setUp on the copy releases nothing, because the copy is not yet the manager's listener.
        full.setUp(mUrl, mCacheWithPlay, mTitle);
        if (mShrinkImageRes != 0) full.mFullscreenButton.setImageResource(mShrinkImageRes);
        full.mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        content.addView(full, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only an owner hands over its picture, poll and state. Otherwise the copy opens in the
        // normal state with its cover.
        if (getGSYVideoManager().listener() == this) {
            removeTextureView();
            removeCallbacks(mProgressTask);
            getGSYVideoManager().setListener(full);
            full.addTextureView();
            full.mHadPlay = mHadPlay;
            full.setStateAndUi(mCurrentState);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    private StandardGSYVideoPlayer newPlayer(Context context) {
        try {
            // getConstructor finds only public constructors. A subclass with neither public
            // (Context, Boolean) nor (Context) yields a plain StandardGSYVideoPlayer.
            Constructor<? extends StandardGSYVideoPlayer> c = getClass().getConstructor(Context.class, Boolean.class);
            return c.newInstance(context, true);
        } catch (Exception ignored) {
        }
        try {
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception ignored) {
        }
        return new StandardGSYVideoPlayer(context, true);
    }

    private void copyOptionsTo(StandardGSYVideoPlayer full) {
        // Only these options are copied. Looping, dismiss time and start-after-prepared keep their
        // defaults on the copy.
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mProgressListener = mProgressListener;
        full.mLockClickListener = mLockClickListener;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mNeedLockFull = mNeedLockFull;
        full.mShrinkImageRes = mShrinkImageRes;
    }

    /** Closes this full screen player and hands the video back to the player it came from. */
    public void clearFullscreenLayout() {
        StandardGSYVideoPlayer small = mSmallPlayer;
        if (small == null) return;
        // The links are cleared on both sides before the handoff, so a second call returns at
        // once.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        small.mFullPlayer = null;
        mSmallPlayer = null;
        // The handoff mirrors startWindowFullscreen: picture, listener, mHadPlay and state move
        // back to the small player.
        if (getGSYVideoManager().listener() == this) {
            removeTextureView();
            getGSYVideoManager().setListener(small);
            small.addTextureView();
            small.mHadPlay = mHadPlay;
            small.setStateAndUi(mCurrentState);
        }
        removeCallbacks(mProgressTask);
        // The callback comes from the small player and receives the small player.
        if (small.mVideoAllCallBack != null) small.mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
    }

    /** The player that shows the video now: the full screen one while it is open. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /** Rotation: landscape opens full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // Called on the small player. Landscape opens a copy only when none is open and this
        // player is not itself a copy. Portrait closes an open copy and asks orientationUtils for
        // portrait, when one is given.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null && mSmallPlayer == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (mFullPlayer != null) {
            mFullPlayer.clearFullscreenLayout();
            if (orientationUtils != null) orientationUtils.backToProtVideo();
        }
    }

    // ---- options ----

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public boolean isTouchWiget() {
        return mIsTouchWiget;
    }

    public void setTouchWiget(boolean touchWiget) {
        mIsTouchWiget = touchWiget;
    }

    /**
     * Sets the same flag as setTouchWiget. The flag is copied to full screen copies.
     */
    public void setIsTouchWiget(boolean touchWiget) {
        mIsTouchWiget = touchWiget;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setDismissControlTime(int dismissControlTime) {
        // Read each time a tap schedules hiding, so a change applies from the next tap.
        mDismissControlTime = dismissControlTime;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        // Read at the next onPrepared.
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setPlayTag(String playTag) {
        // Null becomes "".
        mPlayTag = playTag == null ? "" : playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        // Starts at -1.
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }
}
