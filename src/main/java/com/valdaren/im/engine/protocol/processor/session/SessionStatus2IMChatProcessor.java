/*
 * Creates or updates a local chat from a server session status, without regard to any action type.
 * When the session's id or type is empty, both are taken from the converted last message instead.
 * The chat row is always fetched or created, then filled from the last message or from the
 * session's last update date. The chat is saved before the message, which is stored with the
 * chat's uuid as its cId.
 */
package com.valdaren.im.engine.protocol.processor.session;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.R;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.processor.Vo2MsgBothwayProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.serve.IMEngine;
import com.valdaren.im.http.ImSessionStatus;
import com.valdaren.im.http.SessionStatus;
import com.valdaren.im.model.CustomAttachment;
import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionStatus2IMChatProcessor extends Processor<SessionStatus, IMChat> {

    private Vo2MsgBothwayProcessor vo2MsgBothwayProcessor = new Vo2MsgBothwayProcessor();

    /**
     * 创建或更新本地Session
     * 如果有最后一条消息 则写入本地数据
     * 更新数据库
     */
    @Override
    public IMChat process(SessionStatus sessionStatus) {

        ImSessionStatus session = sessionStatus.getSession();
        if (session == null) {
            return null;
        }

        String type = session.getSessionType();

        // The type is checked here, before the fallback below, so the fallback only applies to
        // sessions whose own type passed this check.
        if (!IMEngine.SessionTypeList.contains(type)) {
            return null;
        }

        String sessionId = session.getSessionId();
        String sessionType = type;
        IMMessage imMessage = vo2MsgBothwayProcessor.process(sessionStatus.getMessage());
        // If either value is empty, both are replaced together. For example, an empty id with type
        // "ServiceOrder" yields the message's id and the message's type, so the pair always comes
        // from one source.
        if (imMessage != null && (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(sessionType))) {
            sessionId = imMessage.getSessionId();
            sessionType = imMessage.getSessionType();
        }

        // If neither the session nor the message supplies both values, the method returns null and
        // nothing is stored.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(sessionType)) {
            return null;
        }

        // Unlike the lookup in SessionStatus2IMChatAddProcessor, this always yields a row, so chat
        // is non-null below.
        IMChat chat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(sessionId, sessionType);

        Long unAckCount = sessionStatus.getUnAckCount();
        if (imMessage != null) {//有最后一条消息

            Long chatExtUid = chat.getChatExtUid();
            // This expects the chat's ext row to exist, because extCache is dereferenced directly.
            IMChatExt extCache = DbManager.get().getChatExtDbSession().getByPrimaryId(chatExtUid);
            // A revoked last message becomes a localized reminder naming "你", the sender, or "对方"
            // when the sender's name is empty.
            if (imMessage.getState() == MsgStateEnum.Revoke) {
                String nickName;
                if (NIMClient.getUid().equals(imMessage.getFromId())) {
                    nickName = "你";
                } else {
                    nickName = imMessage.getFromName();
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = "对方";
                    }
                }
                String reminderStr = NIMClient.getApplication().getResources().getString(R.string.str_messgae_revoke, nickName);
                extCache.setContent(reminderStr);
            } else {
                extCache.setContent(imMessage.getContent());
            }


            extCache.setMessageType(imMessage.getMessageType());
            MsgAttachment msgAttachment = imMessage.getAttachment();
            // Non-custom attachments clear the custom type so that a previous value is not left
            // behind.
            if (msgAttachment != null && msgAttachment instanceof CustomAttachment) {
                CustomAttachment customMsgAttachment = (CustomAttachment) msgAttachment;
                extCache.setMessageTypeCustom(String.valueOf(customMsgAttachment.getType()));
            } else {
                extCache.setMessageTypeCustom("");
            }

            extCache.setState(imMessage.getState());
            extCache.setStatus(imMessage.getStatus());
            DbManager.get().getChatExtDbSession().insertOrReplace(extCache);

            // The chat's ordering time and last message kid follow the message; the unread count
            // falls back to 1 when the server sends none.
            chat.setTimestamp(imMessage.getTimestamp());
            chat.setLastMessageKid(imMessage.getKid());
            //没有未读数时默认为1
            chat.setUnReadCount(unAckCount != null ? unAckCount.intValue() : 1);

        } else {//无最后一条消息

            String lastUpdateDate = session != null ? session.getLastUpdateDate() : "";
            if (TextUtils.isEmpty(lastUpdateDate)) {
                chat.setTimestamp(System.currentTimeMillis());
            } else {
                // The date is parsed as local time in the device's zone; on failure the error is
                // logged and the timestamp is left unchanged.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = simpleDateFormat.parse(lastUpdateDate);
                    chat.setTimestamp(date.getTime());
                } catch (Exception e) {
                    LogUtil.e("SessionStatus2IMChatProcessor simpleDateFormat " + e.getMessage());
                }
            }


            //没有未读数时默认为0
            chat.setUnReadCount(unAckCount != null ? unAckCount.intValue() : 0);

        }

        // The ext JSON and state come straight from the session and replace any stored values,
        // including with null.
        String ext = session.getExt();
        chat.setExtJson(ext);
        chat.setSessionState(session.getState());

        //更新到数据库
        DbManager.get().getChatDbSession().insertOrReplace(chat);

        // The message is written on every call with insertOrReplace; unlike the Add processor,
        // there is no kid count check first.
        if (imMessage != null) {
            imMessage.setCId(chat.getUuid());
            DbManager.get().getIMMessageDbSession().insertOrReplace(imMessage);
        }

        return chat;
    }

}
