// Stub: replaces the NetEase UIKit's chat room member provider (NimUIKit.getChatRoomProvider()).
package com.netease.nim.uikit.api.model.chatroom;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.impl.LocalChatRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Members of the rooms entered in this process. */
public class ChatRoomProvider {
    public ChatRoomMember getChatRoomMember(String roomId, String account) {
        for (ChatRoomMember m : LocalChatRoom.get().members(roomId)) {
            if (m.getAccount().equals(account)) {
                return m;
            }
        }
        return null;
    }

    /**
     * ONLINE_NORMAL gives the members with a role, GUEST the others; newest entry first, only those
     * who entered before time (0: now), at most limit.
     */
    public void fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit,
                                 SimpleCallback<List<ChatRoomMember>> callback) {
        List<ChatRoomMember> members = LocalChatRoom.get().members(roomId);
        Collections.reverse(members);
        List<ChatRoomMember> result = new ArrayList<>();
        for (ChatRoomMember m : members) {
            boolean hasRole = m.getMemberType() == MemberType.CREATOR || m.getMemberType() == MemberType.ADMIN;
            boolean wanted = type == MemberQueryType.ONLINE_NORMAL ? hasRole : !hasRole;
            if (wanted && (time <= 0 || m.getEnterTime() < time) && result.size() < limit) {
                result.add(m);
            }
        }
        callback.onResult(true, result, ResponseCode.RES_SUCCESS);
    }

    public void fetchMember(String roomId, String account, SimpleCallback<ChatRoomMember> callback) {
        ChatRoomMember member = getChatRoomMember(roomId, account);
        callback.onResult(member != null, member, member != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_NOT_EXIST);
    }
}
