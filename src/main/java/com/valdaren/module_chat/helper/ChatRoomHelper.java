/*
 * Reads and writes the sender's chat room member type through the "type" key of a message's remote
 * extension, stored as the integer value of the MemberType.
 */
package com.valdaren.module_chat.helper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * ChatRoomLogic辅助类，聊天室消息扩展字段读取等
 */

public class ChatRoomHelper {

    /**
     *从RemoteExtension解析 消息发送者的成员类型
     */
    public static MemberType getMemberTypeByRemoteExt(ChatRoomMessage chatRoomMessage) {
        Map<String, Object> remoteExt = chatRoomMessage.getRemoteExtension();
        // A missing extension, a missing key, or a value that is neither String nor Integer (a
        // Long or Double, say) all give UNKNOWN.
        if (remoteExt != null && remoteExt.containsKey("type")) {
            if(remoteExt.get("type") instanceof String){
                // A String is parsed as a decimal integer first, so "2" looks up 2; non-numeric
                // text throws NumberFormatException.
                return MemberType.typeOfValue(Integer.valueOf((((String)remoteExt.get("type")))));
            }else if(remoteExt.get("type") instanceof Integer){
                return MemberType.typeOfValue((Integer)remoteExt.get("type"));
            }else {
                return MemberType.UNKNOWN;
            }
        }
        return MemberType.UNKNOWN;
    }

    /**
     * 将当前账号在聊天室中的成员类型写入消息的RemoteExtension
     *
     * @param roomId 聊天室id
     */
    public static void buildMemberTypeInRemoteExt(ChatRoomMessage message, String roomId) {
        // The map holds only "type", so keys already on the message are not merged in; with no
        // member or member type the message is left untouched.
        Map<String, Object> ext = new HashMap<>();
        ChatRoomMember roomMember = NimUIKit.getChatRoomProvider().getChatRoomMember(roomId, NimUIKit.getAccount());
        if (roomMember != null && roomMember.getMemberType() != null) {
            ext.put("type", roomMember.getMemberType().getValue());
            message.setRemoteExtension(ext);
        }
    }
}
