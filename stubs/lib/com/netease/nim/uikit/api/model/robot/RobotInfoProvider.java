// Stub: replaces the NetEase UIKit's robot provider (NimUIKit.getRobotInfoProvider()).
package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** No robot accounts exist in this process. */
public class RobotInfoProvider {
    public NimUserInfo getRobotByAccount(String account) {
        return null;
    }
}
