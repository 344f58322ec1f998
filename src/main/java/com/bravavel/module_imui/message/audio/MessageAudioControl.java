/*
 * Plays voice messages through a single shared instance that getInstance creates on first use.
 * startPlayAudioDelay wraps a message that has an audio attachment as a Playable and starts it
 * after a delay on the main thread. AudioMessagePlayable exposes the message, its uuid, and the
 * attachment's duration and source.
 */
package com.bravavel.module_imui.message.audio;

import android.content.Context;
import android.text.TextUtils;

import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.model.AudioAttachment;

/**
 * 语音消息的播放(全局一个)，正在播放的是一条 IMMessage
 */
public class MessageAudioControl extends BaseAudioControl<MessageAudioControl.AudioMessagePlayable> {

    private static MessageAudioControl instance;

    private MessageAudioControl(Context context) {
        super(context);
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and BaseAudioControl keeps its application
            // context.
            instance = new MessageAudioControl(context);
        }
        return instance;
    }

    /**
     * delay 毫秒后播放消息的语音，本地文件优先，否则用网络地址
     */
    public void startPlayAudioDelay(long delay, IMMessage message, AudioControlListener listener) {
        // A null message, a non-audio message, or audio with neither a usable file nor a URL is
        // dropped without calling the listener.
        if (message == null || !(message.getAttachment() instanceof AudioAttachment)) {
            return;
        }
        AudioMessagePlayable playable = new AudioMessagePlayable(message);
        if (TextUtils.isEmpty(playable.getPath())) {
            return;
        }
        // Each call posts its own start, and startPlay ends whatever is playing, so the start that
        // fires last is the one heard.
        handler.postDelayed(() -> startPlay(playable, listener), delay);
    }

    /**
     * 正在播放的消息，没有时为 null
     */
    @Override
    public AudioMessagePlayable getPlayingAudio() {
        return super.getPlayingAudio();
    }

    public static class AudioMessagePlayable implements Playable {

        private final IMMessage message;

        AudioMessagePlayable(IMMessage message) {
            this.message = message;
        }

        public Long getUuid() {
            return message.getUuid();
        }

        public IMMessage getMessage() {
            return message;
        }

        @Override
        public long getDuration() {
            return ((AudioAttachment) message.getAttachment()).getDuration();
        }

        @Override
        public String getPath() {
            AudioAttachment attachment = (AudioAttachment) message.getAttachment();
            String path = attachment.getPath();
            // The local file is used only when its path is set and the file exists; otherwise the
            // attachment's URL is returned.
            if (!TextUtils.isEmpty(path) && new java.io.File(path).exists()) {
                return path;
            }
            return attachment.getUrl();
        }
    }
}
