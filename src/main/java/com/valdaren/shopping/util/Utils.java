package com.valdaren.shopping.util;

import com.valdaren.database.DAOManager;

public class Utils {
    /** Logged in means a user is stored in the login database. */
    public static boolean isLogin() {
        return DAOManager.getInstance().getLoginServ().isLogin();
    }
}
