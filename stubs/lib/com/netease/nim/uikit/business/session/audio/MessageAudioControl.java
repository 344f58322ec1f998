// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.audio.MessageAudioControl (plays audio messages).
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageAudioControl extends BaseAudioControl<IMMessage> {
    private static MessageAudioControl instance;

    /** An audio message as something to play: its attachment's file and length. */
    private static class MessagePlayable implements Playable {
        final IMMessage message;

        MessagePlayable(IMMessage message) {
            this.message = message;
        }

        @Override
        public long getDuration() {
            return ((AudioAttachment) message.getAttachment()).getDuration();
        }

        @Override
        public String getPath() {
            return ((AudioAttachment) message.getAttachment()).getPath();
        }

        @Override
        public boolean isAudioEqual(Playable audio) {
            return audio instanceof MessagePlayable && message.isTheSame(((MessagePlayable) audio).message);
        }
    }

    private MessageAudioControl(Context context) {
        super(context, true);
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void startPlayAudioDelay(long delay, IMMessage message, AudioControlListener listener, int audioStreamType) {
        if (message == null || !(message.getAttachment() instanceof AudioAttachment)) {
            return;
        }
        // Plays only this message, while the UIKit's control can go on to the following unread
        // audio messages.
        startAudio(new MessagePlayable(message), listener, audioStreamType, true, delay);
    }

    @Override
    public IMMessage getPlayingAudio() {
        return isPlayingAudio() && currentPlayable instanceof MessagePlayable ? ((MessagePlayable) currentPlayable).message : null;
    }
}
