/*
 * Immutable progress report for one message transfer, keyed by session ID and message uuid, giving
 * the amount transferred so far against the total.
 */
package com.valdaren.im.model;

public class AttachmentProgress {

    private final String sessionId;

    private final Long uuid;

    private final long transferred;

    private final long total;

    /**
     * Every field is final, so each change in progress needs a new instance; uuid is a boxed Long
     * and may be null.
     */
    public AttachmentProgress(String sessionId, Long uuid, long transferred, long total) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.transferred = transferred;
        this.total = total;
    }

    /**
     * 获取消息的会话ID
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * 获取消息的唯一标识
     */
    public Long getUuid() {
        return uuid;
    }

    /**
     * 获取传输进度的值
     */
    public long getTransferred() {
        return transferred;
    }

    /**
     * 获取传输总进度的值
     */
    public long getTotal() {
        return total;
    }
}
