// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.uinfo.UserInfoHelper.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {
    /** The user's name, or the account when the user is unknown. */
    public static String getUserName(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info != null && info.getName() != null ? info.getName() : account;
    }

    /** The title of a session: the other user's name for a one-to-one session, else the id. */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        return sessionType == SessionTypeEnum.P2P ? getUserName(account) : account;
    }
}
