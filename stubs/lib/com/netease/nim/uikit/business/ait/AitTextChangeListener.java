// Stub: replaces the NetEase UIKit interface com.netease.nim.uikit.business.ait.AitTextChangeListener.
package com.netease.nim.uikit.business.ait;

public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
