// Stub: replaces the NetEase NIM SDK's engine: an in-process IM holding the login, messages, recent contacts and observers.
package com.netease.nimlib.sdk.impl;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalIM implements MsgService, MsgServiceObserve {
    private static final LocalIM INSTANCE = new LocalIM();

    public static LocalIM get() {
        return INSTANCE;
    }

    public Context context;
    public SDKOptions options;
    /** The logged-in account, null before login. */
    public String account;
    public boolean notificationEnabled = true;
    private MsgAttachmentParser parser;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    /** All stored messages by uuid, in the order they were stored. */
    private final Map<String, IMMessage> messages = new LinkedHashMap<>();
    private final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    /** Nicknames seen on messages, by account. */
    final Map<String, String> nicks = new LinkedHashMap<>();

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();

    private LocalIM() {
    }

    /** Logs in: the account becomes the sender of every message built from now on. */
    public synchronized int login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return ResponseCode.RES_FORBIDDEN;
        }
        account = info.getAccount();
        return ResponseCode.RES_SUCCESS;
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The resend flag is ignored in this stub. The message is stored and marked success at
        // once, and no recipient ever receives it. The NIM SDK, by contrast, sends it through its
        // server and reports the outcome later.
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            notifyStatus(message);
            return DoneFuture.failed(ResponseCode.RES_FORBIDDEN);
        }
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        store(message);
        notifyStatus(message);
        return DoneFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(message);
        if (notify) {
            List<IMMessage> list = Collections.singletonList(message);
            for (Observer<List<IMMessage>> o : receiveObservers) {
                o.onEvent(list);
            }
        }
        return DoneFuture.success(null);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        IMMessage stored = messages.get(message.getUuid());
        if (stored != null && stored != message) {
            stored.setStatus(message.getStatus());
        }
        RecentContactImpl recent = recents.get(key(message.getSessionId(), message.getSessionType()));
        if (recent != null && recent.recent != null && recent.recent.isTheSame(message)) {
            recent.setMsgStatus(message.getStatus());
        }
        notifyStatus(message);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        chattingType = sessionType;
        RecentContactImpl recent = recents.get(key(chattingAccount, sessionType));
        if (recent != null && recent.unreadCount > 0) {
            recent.unreadCount = 0;
            notifyRecent(recent);
        }
    }

    /** There is no other client in this process to deliver the command to; it needs a login. */
    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return account == null ? DoneFuture.<Void>failed(ResponseCode.RES_FORBIDDEN) : DoneFuture.<Void>success(null);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        // This stub only keeps the parser; nothing here applies it. The NIM SDK uses it to rebuild
        // the custom attachments of received messages.
        this.parser = parser;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        List<IMMessage> result = new ArrayList<>();
        if (anchor == null) {
            return DoneFuture.success(result);
        }
        List<IMMessage> all = new ArrayList<>(messages.values());
        for (int i = all.size() - 1; i >= 0 && result.size() < limit; i--) {
            IMMessage m = all.get(i);
            if (m.getMsgType() == type && sameSession(m, anchor.getSessionId(), anchor.getSessionType())
                    && m.getTime() <= anchor.getTime() && !m.isTheSame(anchor)) {
                result.add(m);
            }
        }
        return DoneFuture.success(result);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return DoneFuture.success(list);
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        recents.remove(key(recent.getContactId(), recent.getSessionType()));
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        List<String> gone = new ArrayList<>();
        for (IMMessage m : messages.values()) {
            if (sameSession(m, account, sessionType)) {
                gone.add(m.getUuid());
            }
        }
        for (String uuid : gone) {
            messages.remove(uuid);
        }
    }

    /** The server copy is the same store here: the contact is removed and the observers told. */
    @Override
    public InvocationFuture<Void> deleteRoamingRecentContact(String contactId, SessionTypeEnum sessionType) {
        RecentContactImpl removed = recents.remove(key(contactId, sessionType));
        if (removed == null) {
            return DoneFuture.failed(ResponseCode.RES_NOT_EXIST);
        }
        for (Observer<RecentContact> o : recentDeletedObservers) {
            o.onEvent(removed);
        }
        return DoneFuture.success(null);
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (String uuid : uuids) {
            IMMessage m = messages.get(uuid);
            if (m != null) {
                result.add(m);
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> all = new ArrayList<>(messages.values());
        if (old) {
            Collections.reverse(all);
        }
        for (IMMessage m : all) {
            if (result.size() >= limit) {
                break;
            }
            boolean side = old ? m.getTime() <= anchor.getTime() : m.getTime() >= anchor.getTime();
            if (side && !m.isTheSame(anchor) && sameSession(m, anchor.getSessionId(), anchor.getSessionType())) {
                result.add(m);
            }
        }
        if (asc == old) {
            Collections.reverse(result);
        }
        return DoneFuture.success(result);
    }

    // ---- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        // Nothing in this stub ever calls these observers, so no read receipt arrives. The NIM SDK
        // notifies them when the other side reads a message.
        toggle(receiptObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        toggle(recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        toggle(recentDeletedObservers, observer, register);
    }

    // ---- store

    private synchronized void store(IMMessage message) {
        messages.put(message.getUuid(), message);
        if (message.getFromAccount() != null && message.getFromNick() != null) {
            nicks.put(message.getFromAccount(), message.getFromNick());
        }
        if (message.getSessionType() == SessionTypeEnum.ChatRoom || message.getSessionId() == null) {
            return;
        }
        String key = key(message.getSessionId(), message.getSessionType());
        RecentContactImpl recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContactImpl(message.getSessionId(), message.getSessionType());
            recents.put(key, recent);
        }
        recent.update(message);
        boolean counts = message.getConfig() == null || message.getConfig().enableUnreadCount;
        boolean chatting = message.getSessionId().equals(chattingAccount) && message.getSessionType() == chattingType;
        if (message.getDirect() == MsgDirectionEnum.In && counts && !chatting) {
            recent.unreadCount++;
        }
        notifyRecent(recent);
    }

    /** True when the account has sent or received a message here. */
    boolean knows(String account) {
        if (account.equals(this.account) || nicks.containsKey(account)) {
            return true;
        }
        for (IMMessage m : messages.values()) {
            if (account.equals(m.getFromAccount()) || account.equals(m.getSessionId())) {
                return true;
            }
        }
        return false;
    }

    private void notifyRecent(RecentContactImpl recent) {
        List<RecentContact> list = Collections.singletonList(recent);
        for (Observer<List<RecentContact>> o : recentObservers) {
            o.onEvent(list);
        }
    }

    private void notifyStatus(IMMessage message) {
        for (Observer<IMMessage> o : statusObservers) {
            o.onEvent(message);
        }
    }

    private static boolean sameSession(IMMessage m, String sessionId, SessionTypeEnum type) {
        return TextUtils.equals(m.getSessionId(), sessionId) && m.getSessionType() == type;
    }

    private static String key(String contactId, SessionTypeEnum type) {
        return type + "/" + contactId;
    }

    static <T> void toggle(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }
}
