/*
 * Carries a revoke notice with the revoking account and either one IMMessage or one IMChat. Each
 * constructor fills only one of the two and leaves the other null, so readers must check which
 * getter returns a value.
 */
package com.valdaren.im.model;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;

/**
 * 撤销消息通知
 */
public class RevokeMsgNotification {
    private IMMessage message;

    private IMChat imChat;

    private String revokeAccount;

    public RevokeMsgNotification(String revokeAccount, IMMessage message) {
        this.revokeAccount = revokeAccount;
        this.message = message;
    }

    public RevokeMsgNotification(String revokeAccount, IMChat imChat) {
        this.revokeAccount = revokeAccount;
        this.imChat = imChat;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getRevokeAccount() {
        return revokeAccount;
    }

    public IMChat getIMChat() {
        return imChat;
    }
}
