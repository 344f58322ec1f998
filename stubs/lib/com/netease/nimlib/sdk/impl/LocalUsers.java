// Stub: replaces the NetEase NIM SDK's user service: the accounts met in this process, named by the nicknames their messages carry.
package com.netease.nimlib.sdk.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalUsers implements UserService {
    private static class Info implements NimUserInfo {
        final String account;
        final String name;

        Info(String account, String name) {
            this.account = account;
            this.name = name;
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        /** No avatars are kept here. */
        @Override public String getAvatar() { return null; }
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        // This stub answers from the accounts already seen in this process and leaves out unknown
        // ones. The NIM SDK fetches these accounts from its server.
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = getUserInfo(account);
            if (info != null) {
                result.add(info);
            }
        }
        return DoneFuture.success(result);
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        LocalIM im = LocalIM.get();
        if (account == null || !im.knows(account)) {
            return null;
        }
        String nick = im.nicks.get(account);
        return new Info(account, nick != null ? nick : account);
    }
}
