// Stub: replaces the NetEase NIM SDK enum com.netease.nimlib.sdk.chatroom.constant.MemberQueryType.
package com.netease.nimlib.sdk.chatroom.constant;

/** ONLINE_NORMAL: online members with a role (creator, admin); GUEST: the other members. */
public enum MemberQueryType {
    ONLINE_NORMAL, GUEST
}
