// Stub: replaces the NetEase UIKit interface com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener.
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
