// Stub: replaces the NetEase NIM SDK's chat rooms: rooms, their members and messages kept in memory.
package com.netease.nimlib.sdk.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.api.model.chatroom.RoomMuteChangedObserver;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalChatRoom implements ChatRoomService, ChatRoomServiceObserver {
    private static final LocalChatRoom INSTANCE = new LocalChatRoom();

    public static LocalChatRoom get() {
        return INSTANCE;
    }

    private static class Room {
        final ChatRoomInfo info;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final List<ChatRoomMessage> messages = new ArrayList<>();
        /** The account given as creator when the room was created; it enters as CREATOR. */
        String creator;

        Room(String roomId) {
            info = new ChatRoomInfo(roomId);
        }
    }

    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();
    private final List<Observer<List<ChatRoomMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new CopyOnWriteArrayList<>();

    private LocalChatRoom() {
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String account = LocalIM.get().account;
        Room room = rooms.get(message.getSessionId());
        if (room == null || account == null || !room.members.containsKey(account)) {
            message.setStatus(MsgStatusEnum.fail);
            return DoneFuture.failed(ResponseCode.RES_FORBIDDEN);
        }
        // the SDK turns the attachment into its JSON on send
        message.getAttachStr();
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        room.messages.add(message);
        return DoneFuture.success(null);
    }

    /** The server's room creation (asked by the app's backend): a new, empty room whose creator enters as CREATOR. */
    public synchronized void createRoom(String roomId, String creator) {
        Room room = new Room(roomId);
        room.creator = creator;
        rooms.put(roomId, room);
    }

    /** The server's mute of a whole room (asked by the app's backend): its info changes and the UIKit's mute observers hear it on the main thread. */
    public synchronized void muteRoom(String roomId, boolean mute) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return;
        }
        room.info.setMute(mute);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RoomMuteChangedObserver o : NimUIKitImpl.getChatRoomMuteChangedObservable().observers()) {
                if (mute) {
                    o.onRoomMuted();
                } else {
                    o.onRoomDeMuted();
                }
            }
        });
    }

    /** Creates the room on first enter; the logged-in account joins it as its creator or as a plain member. The result comes through the main thread. */
    @Override
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        // The retryCount argument is ignored in this stub, which answers after a single attempt.
        // The NIM SDK retries entering up to that many times.
        String roomId = data.getRoomId();
        String account = LocalIM.get().account;
        if (roomId == null || account == null) {
            enterErrors.put(String.valueOf(roomId), (int) ResponseCode.RES_FORBIDDEN);
            return new PostedFuture<>(DoneFuture.<EnterChatRoomResultData>failed(ResponseCode.RES_FORBIDDEN), null);
        }
        enterErrors.remove(roomId);
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room(roomId);
            rooms.put(roomId, room);
        }
        ChatRoomMember member = room.members.get(account);
        if (member == null) {
            member = new ChatRoomMember();
            member.setRoomId(roomId);
            member.setAccount(account);
            member.setMemberType(account.equals(room.creator) ? MemberType.CREATOR : MemberType.UNKNOWN);
            room.members.put(account, member);
        }
        member.setEnterTime(System.currentTimeMillis());
        room.info.setOnlineUserCount(room.members.size());
        ChatRoomStatusChangeData change = new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED);
        for (Observer<ChatRoomStatusChangeData> o : statusObservers) {
            o.onEvent(change);
        }
        // answered later, like the server's reply; an abort before then leaves the room again
        return new PostedFuture<>(DoneFuture.success(new EnterChatRoomResultData(roomId, room.info, member)), () -> exitChatRoom(roomId));
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        String account = LocalIM.get().account;
        if (room != null && account != null) {
            room.members.remove(account);
            room.info.setOnlineUserCount(room.members.size());
        }
    }

    @Override
    public synchronized InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? DoneFuture.<ChatRoomInfo>failed(ResponseCode.RES_NOT_EXIST) : DoneFuture.success(room.info);
    }

    @Override
    public synchronized int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    /** The room's members, in the order they entered; empty for an unknown room. */
    public synchronized List<ChatRoomMember> members(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.members.values());
    }

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        // Nothing in this stub ever calls these observers. In the NIM SDK they get the room
        // messages sent by other members.
        LocalIM.toggle(receiveObservers, observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        LocalIM.toggle(statusObservers, observer, register);
    }

    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        // No kick-out ever happens in this stub, so these observers are never called. The NIM SDK
        // notifies them when the server removes the account from a room.
        LocalIM.toggle(kickOutObservers, observer, register);
    }
}
