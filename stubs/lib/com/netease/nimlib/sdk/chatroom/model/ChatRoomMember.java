// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.chatroom.model.ChatRoomMember.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;

/**
 * Carries no nickname, mute or online flag, which the SDK's ChatRoomMember has (getNick, isMuted,
 * isOnline).
 */
public class ChatRoomMember implements Serializable {
    private String roomId;
    private String account;
    private String avatar;
    private MemberType memberType;
    private long enterTime;

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public MemberType getMemberType() { return memberType; }
    public void setMemberType(MemberType memberType) { this.memberType = memberType; }
    public long getEnterTime() { return enterTime; }
    public void setEnterTime(long enterTime) { this.enterTime = enterTime; }
}
