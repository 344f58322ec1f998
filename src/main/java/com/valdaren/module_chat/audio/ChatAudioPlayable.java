/*
 * Adapts an AudioInfoModel to the Playable interface, so the base player reads its duration and
 * path straight from the model.
 */
package com.valdaren.module_chat.audio;

import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.valdaren.module_chat.model.AudioInfoModel;

public class ChatAudioPlayable implements Playable {

    private AudioInfoModel model;

    public ChatAudioPlayable(AudioInfoModel model) {
        this.model = model;
    }

    public AudioInfoModel getModel() {
        return model;
    }

    public void setModel(AudioInfoModel model) {
        this.model = model;
    }

    @Override
    public long getDuration() {
        return model.getDuration();
    }

    @Override
    public String getPath() {
        return model.getPath();
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        // Any other Playable type compares unequal; for two ChatAudioPlayables only the paths are
        // compared, and this model's path must be non-null or equals throws.
        if (ChatAudioPlayable.class.isInstance(playable)) {
            return this.model.getPath().equals(playable.getPath());
        }

        return false;
    }
}
