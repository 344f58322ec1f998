/*
 * Applies a server session status to the local chat table. A close action deletes the local chat
 * row. A change action deletes it when the current user is not the session's admin. Any other
 * action creates the row if it is absent and then updates it. When the status carries a last
 * message, Vo2MsgBothwayProcessor converts it, its summary goes into the chat's ext row, and the
 * chat's timestamp, last message kid and unread count are taken from it; without one, the
 * timestamp comes from the session's last update date. The chat is saved before the message so the
 * message can carry the chat's uuid. The method returns the saved chat, or null after a deletion
 * or when the input is rejected.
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

public class SessionStatus2IMChatAddProcessor extends Processor<SessionStatus, IMChat> {

    /**
     * Action names are matched against the status's actionType ignoring case, so "CLOSE" and
     * "close" take the same path.
     */
    private static final String create = "create";
    private static final String change = "change";//转移
    private static final String close = "close";//关闭

    private Vo2MsgBothwayProcessor vo2MsgBothwayProcessor = new Vo2MsgBothwayProcessor();

    /**
     * (创建 or 转移 or 删除)该会话更新本地Session
     * 如果有最后一条消息 则写入本地数据
     * 更新数据库
     */
    @Override
    public IMChat process(SessionStatus sessionStatus) {

        if (sessionStatus == null) {
            return null;
        }

        ImSessionStatus session = sessionStatus.getSession();

        if (session == null) {
            return null;
        }

        String sessionType = session.getSessionType();
        // A session type outside IMEngine.SessionTypeList is ignored and nothing is read or
        // written.
        if (!IMEngine.SessionTypeList.contains(sessionType)) {
            return null;
        }

        String sessionId = session.getSessionId();
        String actionType = sessionStatus.getActionType();

        String adminUserId = session.getAdminUserId();

        // This lookup does not create a row, so chat may be null here; the close and change
        // branches rely on that to avoid creating a row they would then delete.
        IMChat chat = DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType);
        boolean isServiceSession = "ServiceOrder".equals(sessionType);

        //！！！直接删除会话
        if (close.equalsIgnoreCase(actionType)) {

            boolean isDeleteSession = true;
            // Close always returns null, whether or not a row was deleted, and never creates a
            // chat that is missing locally.
            if (!NIMClient.isCustomerApp()) {
                isDeleteSession = isServiceSession;//客服端服务订单直接删除 咨询不删除。
            }

            if (isDeleteSession && chat != null) {
                LogUtil.d("Session 删除一个会话 >>>" + "actionType= " + close + " " + chat.getUuid());
                DbManager.get().getChatDbSession().deleteByPrimaryId(chat.getUuid());
            }

            return null;
        }


        //服务团队切换
        if (change.equalsIgnoreCase(actionType) && !NIMClient.getUid().equals(adminUserId)) {
            if (chat != null) {
                LogUtil.d("Session 删除一个会话 >>>" + "actionType= " + change + " " + chat.getUuid());
                DbManager.get().getChatDbSession().deleteByPrimaryId(chat.getUuid());
                return null;
            }
            return null;
        }

        //不存在则需要创建
        if (chat == null) {
            // Only a session that survived the close and change checks reaches here, so creation
            // never races with a deletion in this call.
            chat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(sessionId, sessionType);
            String formatter = String.format("Session 创建或者修改一个会话(新增) >>>actionType=%s ", actionType);
            LogUtil.d(formatter);
        }

        // A null result, for example when the status has no message, sends the update down the
        // no-last-message branch.
        IMMessage imMessage = vo2MsgBothwayProcessor.process(sessionStatus.getMessage());

        //未读消息数
        Long unAckCount = sessionStatus.getUnAckCount();


        if (imMessage != null) {//有最后一条消息
            Long chatExtUid = chat.getChatExtUid();
            // This expects the chat to already have an ext row, because extCache is used without a
            // null check.
            IMChatExt extCache = DbManager.get().getChatExtDbSession().getByPrimaryId(chatExtUid);

            extCache.setContent(imMessage.getContent());
            extCache.setMessageType(imMessage.getMessageType());
            MsgAttachment msgAttachment = imMessage.getAttachment();
            // Non-custom attachments store an empty string so that a custom type from an earlier
            // last message does not linger in the ext row.
            if (msgAttachment != null && msgAttachment instanceof CustomAttachment) {
                CustomAttachment customMsgAttachment = (CustomAttachment) msgAttachment;
                extCache.setMessageTypeCustom(String.valueOf(customMsgAttachment.getType()));
            } else {
                extCache.setMessageTypeCustom("");
            }
            extCache.setState(imMessage.getState());
            extCache.setStatus(imMessage.getStatus());

            // A revoked message is shown as a localized reminder instead of its content: "你" if
            // the current user sent it, else the sender's name, else "对方" when that name is empty.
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

            DbManager.get().getChatExtDbSession().insertOrReplace(extCache);

            chat.setTimestamp(imMessage.getTimestamp());
            chat.setLastMessageKid(imMessage.getKid());
            //没有未读数时默认为1
            chat.setUnReadCount(unAckCount != null ? unAckCount.intValue() : 1);

        } else {//无最后一条消息
            String lastUpdateDate = session.getLastUpdateDate();
            // With no date string, the chat is stamped with the device's current time.
            if (TextUtils.isEmpty(lastUpdateDate)) {
                chat.setTimestamp(System.currentTimeMillis());
            } else {
                // The text is parsed in the device's default time zone; a new formatter is built
                // per call.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = simpleDateFormat.parse(lastUpdateDate);
                    chat.setTimestamp(date.getTime());
                } catch (Exception e) {
                    // On a parse failure the chat keeps whatever timestamp it already had, because
                    // nothing is assigned here.
                    LogUtil.e("SessionStatus2IMChatAddProcessor simpleDateFormat " + e.getMessage());
                }
            }

            //没有未读数时默认为0
            chat.setUnReadCount(unAckCount != null ? unAckCount.intValue() : 0);

        }

        // The ext JSON and session state are overwritten on every update, even when the server
        // sends null.
        String ext = session.getExt();
        chat.setExtJson(ext);
        chat.setSessionState(session.getState());

        //更新到数据库
        DbManager.get().getChatDbSession().insertOrReplace(chat);

        // The message is saved after the chat row so that it carries the chat's uuid as its cId;
        // a message already stored (same kid) is not stored again.
        if (imMessage != null && DbManager.get().getIMMessageDbSession().getIMMessageCountBykid(imMessage.getKid()) == 0) {
            imMessage.setCId(chat.getUuid());
            DbManager.get().getIMMessageDbSession().insertOrReplace(imMessage);
        }

        // This logs the uuid assigned by the insert above, so a newly created chat shows its
        // stored id.
        String formatter = String.format("Session 创建或者修改一个会话 >>>actionType=%s cid=%s", actionType, String.valueOf(chat.getUuid()));
        LogUtil.d(formatter);

        return chat;
    }

}
