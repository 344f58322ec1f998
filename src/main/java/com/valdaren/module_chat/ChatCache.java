package com.valdaren.module_chat;

import android.content.Context;

/**
 * The chat module's process-wide state: the application context and the IM account cached at
 * start.
 */
public class ChatCache {
    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        ChatCache.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        ChatCache.account = account;
    }
}
