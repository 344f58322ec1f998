/*
 * Shows a voice message bubble whose width grows with the clip length and whose icon animates
 * while that message plays. A click hides the unread dot, restores the animated drawable and asks
 * the shared MessageAudioControl to start playback after a delay, passing this holder's listener.
 * The listener's callbacks then update the seconds label and start or stop the animation. On each
 * bind the message uuid is stored as the tag of the duration label. A holder whose message is
 * still playing reattaches its listener; otherwise it detaches the listener only if it is its own,
 * and shows the full duration.
 */
package com.bravavel.module_imui.viewholder;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavel.module_imui.R;
import com.bravavel.module_imui.common.DensityExtensionsKt;
import com.bravavel.module_imui.common.TimeUtil;
import com.bravavel.module_imui.message.audio.BaseAudioControl;
import com.bravavel.module_imui.message.audio.MessageAudioControl;
import com.bravavel.module_imui.message.audio.Playable;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.model.AudioAttachment;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 语音
 */
public class ChatMsgViewHolderAudio extends ChatMsgViewHolderBase {
    private View containerView;
    private TextView durationLabel;
    private View unreadIndicator;

    private ImageView animationView;

    private MessageAudioControl audioControl;

    /**
     * Each callback acts only when the bound message's uuid matches the uuid stored as the
     * duration label's tag during bind.
     */
    private BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {

        @Override
        public void updatePlayingProgress(Playable playingAudio, long curPosition) {
            if (isTheSame(String.valueOf(message.getUuid()))) {
                // Progress reported past the clip's duration is ignored, so the label never shows
                // more seconds than the clip has.
                if (curPosition > playingAudio.getDuration()) {
                    return;
                }
                updateTime(curPosition);
            }
        }

        @Override
        public void onAudioControllerReady(Playable audio) {
            if (isTheSame(String.valueOf(message.getUuid()))) {
                // The frame animation starts only once the controller reports it is ready, not at
                // click time.
                play();
            }
        }

        @Override
        public void onEndPlay(Playable audio) {
            if (isTheSame(String.valueOf(message.getUuid()))) {
                // When playback ends, the label goes back to the full length and stop() swaps the
                // animation for a static image.
                updateTime(audio.getDuration());
                stop();
            }
        }
    };

    public ChatMsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_message_audio_item;
    }

    @Override
    protected void inflateContentView() {
        durationLabel = (TextView) findViewById(R.id.message_item_audio_duration);
        containerView = findViewById(R.id.message_item_audio_container);
        unreadIndicator = findViewById(R.id.message_item_audio_unread_indicator);
        animationView = (ImageView) findViewById(R.id.message_item_audio_playing_animation);
        // No drawable is set here; layoutByDirection sets the animation list on every bind.
        animationView.setBackgroundResource(0);
        // All holders share this controller instance, so only one listener is attached to it at a
        // time.
        audioControl = MessageAudioControl.getInstance(getContext());
    }

    @Override
    protected void bindContentView() {
        layoutByDirection();
        controlPlaying();
    }

    @Override
    protected void onItemClick() {
        // Playback is only started when the container's proxy reports that no recording is in
        // progress.
        if (getChatMsgAdapter().getContainer().proxy.ifNotRecording()) {
            if (audioControl != null) {
                // Only the unread dot is hidden here; the message's state is not changed by this
                // method.
                if (message.geMsgStateEnum() != MsgStateEnum.read) {
                    unreadIndicator.setVisibility(View.GONE);
                }
                // Must run before starting playback: stop() may have replaced the background with
                // a static image, and without this play() would find no AnimationDrawable and the
                // icon would not animate.
                initPlayAnim();
                // Playback starts after CLICK_TO_PLAY_AUDIO_DELAY ms (500), and this holder's
                // listener receives the callbacks.
                audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
            }
        }
    }

    /**
     * 界面箭头方向和背景
     */
    private void layoutByDirection() {
        // Received messages put the icon left and the label right, with black text, a 15dp left
        // padding and an unread dot unless the state is read. Sent messages mirror this, with
        // white text and no dot.
        if (isReceivedMessage()) {
            setGravity(animationView, Gravity.CENTER_VERTICAL | Gravity.LEFT);
            setGravity(durationLabel, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            unreadIndicator.setVisibility(message.geMsgStateEnum() != MsgStateEnum.read ? View.VISIBLE : View.GONE);
            //bind background
            containerView.setPadding(DensityExtensionsKt.dp2px(15), DensityExtensionsKt.dp2px(8), DensityExtensionsKt.dp2px(10), DensityExtensionsKt.dp2px(8));
            animationView.setBackgroundResource(R.drawable.chat_audio_animation_list_green_left);
            durationLabel.setTextColor(Color.BLACK);
        } else {
            setGravity(animationView, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            setGravity(durationLabel, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            unreadIndicator.setVisibility(View.GONE);
            //bind background
            containerView.setPadding(DensityExtensionsKt.dp2px(10), DensityExtensionsKt.dp2px(8), DensityExtensionsKt.dp2px(15), DensityExtensionsKt.dp2px(8));
            animationView.setBackgroundResource(R.drawable.chat_audio_animation_list_white_right);
            durationLabel.setTextColor(Color.WHITE);
        }
    }

    private void controlPlaying() {
        AudioAttachment audio = ((AudioAttachment) message.getAttachment());

        // duration
        long duration = audio.getDuration();
        // The bubble width depends only on the attachment's duration, so it is recomputed on every
        // bind of a recycled holder.
        setAudioBubbleWidth(duration);
        // This tag is what isTheSame compares against in the listener callbacks.
        durationLabel.setTag(message.getUuid());

        // audio status
        if (!isMessagePlaying(audioControl, message)) {
            // here we removed the old listener, but do not reset to first frame
            if (audioControl.getAudioControlListener() != null &&
                    audioControl.getAudioControlListener().equals(onPlayListener)) {
                // The controller's listener is cleared only when it is this holder's own, so the
                // listener of whichever holder shows the playing message stays attached.
                audioControl.changeAudioControlListener(null);
            }
            // A message that is not playing shows its full length and the static icon.
            updateTime(duration);
            stop();
        } else {
            // here we resume playing
            audioControl.changeAudioControlListener(onPlayListener);
            // A recycled holder whose message is still playing takes over the callbacks and
            // restarts its animation.
            play();
        }
    }

    public static int getAudioMaxEdge() {
        // The largest bubble width is 60% of the value from getScreenMin.
        return (int) (DensityExtensionsKt.getScreenMin() * 0.6);
    }

    public static int getAudioMinEdge() {
        // The smallest bubble width is 18.75% of the same value.
        return (int) (DensityExtensionsKt.getScreenMin() * 0.1875);
    }

    private void setAudioBubbleWidth(long duration) {
        int maxValue = 60;
        // Width depends on whole seconds; from 60 seconds on, the bubble is drawn at full width.
        long seconds = TimeUtil.getSecondsByMilliseconds(duration);
        int minTextWidth = calculateBubbleWidth(seconds, maxValue);
        ViewGroup.LayoutParams animParam = containerView.getLayoutParams();
        animParam.width = minTextWidth;
        containerView.setLayoutParams(animParam);
    }

    private int calculateBubbleWidth(long value, long maxValue) {
        int maxWidth = getAudioMaxEdge();
        int minWidth = getAudioMinEdge();

        int width = minWidth;
        if (value <= 0) {
            width = minWidth;
        } else if (value > 0 && value <= maxValue) {
            // Between 1 and maxValue seconds, width = min + (max − min)·(2/π)·atan(seconds/10).
            // With min 200 and max 640 px, 10 s gives atan(1) = π/4, so 200 + 440·0.5 = 420. 60 s
            // gives about 200 + 440·0.895 ≈ 593, so longer clips jump to the full 640.
            double k = 2.0 / Math.PI;
            double x = value / 10.0;
            width = (int) ((maxWidth - minWidth) * k * Math.atan(x) + minWidth);
        } else if (value > maxValue) {
            width = maxWidth;
        }

        // Keeps the result within [minWidth, maxWidth] whichever branch ran.
        if (width < minWidth) {
            width = minWidth;
        } else if (width > maxWidth) {
            width = maxWidth;
        }

        return width;
    }

    private void updateTime(long mesc) {
        long duration = TimeUtil.getSecondsByMilliseconds(mesc);
        // A negative second count shows an empty label; otherwise it shows the seconds followed by
        // a double quote, e.g. 12".
        if (duration >= 0) {
            durationLabel.setText(duration + "\"");
        } else {
            durationLabel.setText("");
        }
    }

    protected boolean isMessagePlaying(MessageAudioControl audioControl, IMMessage message) {
        // A message counts as playing when the controller's current audio has the same uuid.
        return (audioControl.getPlayingAudio() != null) && audioControl.getPlayingAudio().getUuid().equals(message.getUuid());
    }

    private void play() {
        // This acts only when the background is an AnimationDrawable; after stop() installs a
        // static image, it does nothing until initPlayAnim or layoutByDirection restores the
        // animation list.
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) animationView.getBackground();
            animation.start();
        }
    }

    private void stop() {
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) animationView.getBackground();
            animation.stop();
            // Replaces the animated background with a static image that matches the bubble
            // direction.
            endPlayAnim();
        }
    }

    private void initPlayAnim() {
        if (isReceivedMessage()) {
            animationView.setBackgroundResource(R.drawable.chat_audio_animation_list_green_left);
        } else {
            animationView.setBackgroundResource(R.drawable.chat_audio_animation_list_white_right);
        }
    }

    private void endPlayAnim() {
        if (isReceivedMessage()) {
            animationView.setBackgroundResource(R.mipmap.ic_audio_left_blue_3);
        } else {
            animationView.setBackgroundResource(R.mipmap.ic_audio_right_white_3);
        }
    }

    private boolean isTheSame(String uuid) {
        String id = durationLabel.getTag().toString();
        // A null or empty uuid never matches.
        if (TextUtils.isEmpty(uuid)) {
            return false;
        } else {
            return uuid.equals(id);
        }
    }

    /**
     * Delay in milliseconds between a click and the start of playback.
     */
    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;
}
