/*
 * Holds one flag, read by isHsMore, telling whether more messages remain.
 */
package com.valdaren.im.model;

public class MessageMore {
    /**
     * 是否有更多消息
     */
    private boolean hsMore;

    public boolean isHsMore() {
        return hsMore;
    }

    public void setHsMore(boolean hsMore) {
        this.hsMore = hsMore;
    }
}
