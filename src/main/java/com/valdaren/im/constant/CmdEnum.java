/*
 * Maps numeric command codes to named constants, and ofValue turns a received code back into its
 * constant.
 */
package com.valdaren.im.constant;

public enum CmdEnum {
    DEFAULT(0),
    /**
     * 拉取消息
     */
    PULL_MESSAGE(30102),
    /**
     * 撤回消息
     */
    REVOKE_MESSAGE(30103),
    /**
     * 设置已读消息
     */
    READ_MESSAGE_SETTING(30104),
    /**
     * 通知其他端设置已读消息
     */
    READ_MESSAGE_NOTICE(30105),
    /**
     * 通知会话创建
     */
    TOC_IM_NOTICE_SESSION_CREATE(30107),
    /**
     * 通知会话信息变更
     */
    TOC_IM_NOTICE_SESSION_CHANGE(30108),
    /**
     * 通知会话关闭
     */
    TOC_IM_NOTICE_SESSION_CLOSE(30109),
    /**
     * 进入聊天室
     */
    TOC_ENTER_CHAT_ROOM(30111),

    ;

    private int value;

    CmdEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant in order; an unlisted code such as 30106 returns DEFAULT rather than
     * null, so callers never get null back.
     */
    public static CmdEnum ofValue(int value) {
        for (CmdEnum status : values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return DEFAULT;
    }
}
