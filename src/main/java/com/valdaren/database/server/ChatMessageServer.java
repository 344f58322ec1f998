/*
 * Reads and writes chat messages for the user whose AuthToken is stored through LoginServ. Every
 * query first loads that token and returns an empty result when none is stored. orderType "1"
 * filters by NeedOrderId and "2" by ServiceOrderId; any other value leaves the order filter off.
 * Messages are sequenced by kid: the newest and oldest lookups take the top and bottom kid, and
 * the anchor query pages from a known message in either direction.
 */
package com.valdaren.database.server;

import com.valdaren.database.DAOManager;
import com.valdaren.database.dao.ChatMessageEntityDao;
import com.valdaren.database.dao.DaoSession;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatMessageServer {
    private final ChatMessageEntityDao chatMessageEntityDao;

    public ChatMessageServer(DaoSession daoSession) {
        this.chatMessageEntityDao = daoSession.getChatMessageEntityDao();
    }

    public List<ChatMessageEntity> queryMessageList(final long orderId, final String orderType, final int len, final boolean asc, List<String> msgTypes) {
        AuthToken authToken = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
        if(authToken == null) {
            return new ArrayList<ChatMessageEntity>();
        }
        long userId = authToken.getUserId();
        QueryBuilder<ChatMessageEntity> builder = chatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.UserId.eq(userId));
        if(orderType.equals("1")) {
            // len caps the result only when one of these two order filters applies.
            builder.where(ChatMessageEntityDao.Properties.NeedOrderId.eq(orderId)).limit(len);
        } else if(orderType.equals("2")) {
            builder.where(ChatMessageEntityDao.Properties.ServiceOrderId.eq(orderId)).limit(len);
        }
        // A null or empty type list returns messages of every type.
        if(msgTypes != null && !msgTypes.isEmpty()) {
            builder.where(ChatMessageEntityDao.Properties.MsgType.in(msgTypes));
        }
        if(asc) {
            builder.orderAsc(ChatMessageEntityDao.Properties.Kid);
        } else {
            builder.orderDesc(ChatMessageEntityDao.Properties.Kid);
        }
        return builder.build().list();
    }

    public List<ChatMessageEntity> queryMessageListWithAnchor(final long orderId, final String orderType, ChatMessageEntity anchorEntity,  final int orderWay, final int len, final boolean asc, List<String> msgTypes) {
        AuthToken authToken = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
        if(authToken == null) {
            return new ArrayList<ChatMessageEntity>();
        }
        long userId = authToken.getUserId();
        QueryBuilder<ChatMessageEntity> builder = chatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.UserId.eq(userId));
        if(orderType.equals("1")) {
            builder.where(ChatMessageEntityDao.Properties.NeedOrderId.eq(orderId));
        } else if(orderType.equals("2")) {
            builder.where(ChatMessageEntityDao.Properties.ServiceOrderId.eq(orderId));
        }
        if(orderWay == 1) {
            // orderWay 1 pages toward older messages, taking rows with kid up to and including the
            // anchor, newest first; any other value pages toward newer ones.
            builder.where(ChatMessageEntityDao.Properties.Kid.le(anchorEntity.kid));
            builder.orderDesc(ChatMessageEntityDao.Properties.Kid);
        } else {
            builder.where(ChatMessageEntityDao.Properties.Kid.ge(anchorEntity.kid));
            builder.orderAsc(ChatMessageEntityDao.Properties.Kid);
        }
        if(msgTypes != null && !msgTypes.isEmpty()) {
            builder.where(ChatMessageEntityDao.Properties.MsgType.in(msgTypes));
        }
        // One extra row is fetched because the anchor itself matches le/ge and is removed below,
        // which leaves up to len other messages.
        List<ChatMessageEntity> tmpList = builder.limit(len + 1).build().list();
        // drop everything up to and including the anchor message
        int at = 0;
        // at ends as the count of rows up to and including the anchor; if the anchor kid is
        // absent, at equals the list size and every row is removed. Example: len 3, orderWay 1 and
        // anchor kid 10 fetch 10, 9, 8, 7; at becomes 1, leaving 9, 8, 7, and asc true then
        // reverses the list to 7, 8, 9.
        for(ChatMessageEntity item : tmpList) {
            ++at;
            if(item.kid.equals(anchorEntity.kid)) {
                break;
            }
        }
        for(int i = 0; i <= at - 1; ++i) {
            tmpList.remove(0);
        }
        // For orderWay 1 the rows arrive newest first, and for any other value oldest first. The list is
        // reversed when asc asks for the other order.
        boolean ascending = (orderWay != 1);
        if(asc != ascending) {
            Collections.reverse(tmpList);
        }
        return tmpList;
    }

    @Nullable
    public ChatMessageEntity queryNewestMessage(final long orderId, final String orderType) {
        AuthToken authToken = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
        if(authToken == null) {
            return null;
        }
        long userId = authToken.getUserId();
        QueryBuilder<ChatMessageEntity> builder = chatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.UserId.eq(userId));
        if(orderType.equals("1")) {
            builder.where(ChatMessageEntityDao.Properties.NeedOrderId.eq(orderId));
        } else if(orderType.equals("2")) {
            builder.where(ChatMessageEntityDao.Properties.ServiceOrderId.eq(orderId));
        }
        // unique() returns null when no message matches, as @Nullable states; limit(1) keeps the
        // result to at most one row.
        return builder.orderDesc(ChatMessageEntityDao.Properties.Kid).limit(1).unique();
    }

    @Nullable
    public ChatMessageEntity queryOldestMessage(final long orderId, final String orderType) {
        AuthToken authToken = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
        if(authToken == null) {
            return null;
        }
        long userId = authToken.getUserId();
        QueryBuilder<ChatMessageEntity> builder = chatMessageEntityDao.queryBuilder().where(ChatMessageEntityDao.Properties.UserId.eq(userId));
        if(orderType.equals("1")) {
            builder.where(ChatMessageEntityDao.Properties.NeedOrderId.eq(orderId));
        } else if(orderType.equals("2")) {
            builder.where(ChatMessageEntityDao.Properties.ServiceOrderId.eq(orderId));
        }
        return builder.orderAsc(ChatMessageEntityDao.Properties.Kid).limit(1).unique();
    }

    public long insertOrReplaceMessage(ChatMessageEntity entity) {
        // Returns the row id of the inserted or replaced message.
        return chatMessageEntityDao.insertOrReplace(entity);
    }

    public void insertOrReplaceMessages(List<ChatMessageEntity> list) {
        chatMessageEntityDao.insertOrReplaceInTx(list);
    }

    public void removeAllMessages() {
        chatMessageEntityDao.deleteAll();
    }
}
