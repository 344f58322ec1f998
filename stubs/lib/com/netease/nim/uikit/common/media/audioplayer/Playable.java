// Stub: replaces the NetEase UIKit interface com.netease.nim.uikit.common.media.audioplayer.Playable.
package com.netease.nim.uikit.common.media.audioplayer;

public interface Playable {
    /** Milliseconds. */
    long getDuration();

    String getPath();

    boolean isAudioEqual(Playable audio);
}
