package com.valdaren.module_chat;

/**
 * Which chats are open: the need or service order whose simulated chat is on screen, and the
 * platform service session.
 */
public class UnreadMsgInstance {
    private static final UnreadMsgInstance INSTANCE = new UnreadMsgInstance();

    private String needOrderOrServiceOrderId = "";
    /** The platform service account, as CounsellingConfig and PlatformServiceActivity know it. */
    private String serviceSessionId = "5410086";

    public static UnreadMsgInstance getInstance() {
        return INSTANCE;
    }

    public String getNeedOrderOrServiceOrderId() {
        return needOrderOrServiceOrderId;
    }

    public void setNeedOrderOrServiceOrderId(String needOrderOrServiceOrderId) {
        this.needOrderOrServiceOrderId = needOrderOrServiceOrderId;
    }

    public String getServiceSessionId() {
        return serviceSessionId;
    }
}
