/*
 * A single shared player for chat voice items. getInstance creates it once, double-checked, from
 * the UI kit's context. startPlayAudioDelay wraps an AudioInfoModel in a ChatAudioPlayable for the
 * base player, and getPlayingAudio unwraps it again. A map from string id to ImageView lets
 * callers register a view and look it up later, and onPause stops playback and empties that map.
 */
package com.valdaren.module_chat.audio;

import android.content.Context;
import android.widget.ImageView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.valdaren.module_chat.model.AudioInfoModel;

import java.util.HashMap;

public class ChatAudioControl extends BaseAudioControl<AudioInfoModel> {

    private static ChatAudioControl mChatAudioControl;

    private HashMap<String, ImageView> mAnimatedView = new HashMap<>();

    private ChatAudioControl(Context cxt) {
        super(cxt, true);
    }

    /**
     * The instance is built from NimUIKit.getContext() rather than cxt, so every call returns the
     * same object whatever context is passed.
     */
    public static ChatAudioControl getInstance(Context cxt) {
        if (mChatAudioControl == null) {
            synchronized (MessageAudioControl.class) {
                if (mChatAudioControl == null) {
                    mChatAudioControl = new ChatAudioControl(NimUIKit.getContext());
                }
            }
        }
        return mChatAudioControl;
    }

    public void put(String cmtId, ImageView img) {
        this.mAnimatedView.put(cmtId, img);
    }

    public ImageView getAnimatedView(String msgId) {
        return this.mAnimatedView.get(msgId);
    }

    @Override
    public void startPlayAudioDelay(long milliSecond, AudioInfoModel item, AudioControlListener callback, int audioStreamType) {
        startAudio(new ChatAudioPlayable(item), callback, audioStreamType, true, milliSecond);
    }

    @Override
    public AudioInfoModel getPlayingAudio() {
        // This returns null when nothing is playing or the current playable is another Playable
        // type, so the cast only runs on a ChatAudioPlayable.
        if (isPlayingAudio() && ChatAudioPlayable.class.isInstance(currentPlayable)) {
            return ((ChatAudioPlayable) currentPlayable).getModel();
        }
        return null;
    }

    public void onPause() {
        stopAudio();
        // The map is cleared after stopping, so ids registered earlier no longer resolve to views.
        mAnimatedView.clear();
    }
}
