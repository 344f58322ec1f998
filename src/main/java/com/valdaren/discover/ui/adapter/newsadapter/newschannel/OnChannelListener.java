package com.valdaren.discover.ui.adapter.newsadapter.newschannel;

/**
 * 拖动监听类，目前有移动、移动到我的频道、移动到其他频道 3种状态
 */
public interface OnChannelListener {
    /**
     * 移动
     */
    void onItemMove(int starPos, int endPos);

    /**
     * 移动到我的频道
     */
    void onMoveToMyChannel(int starPos, int endPos);

    /**
     * 移动到其他频道
     */
    void onMoveToOtherChannel(int starPos, int endPos);
}
