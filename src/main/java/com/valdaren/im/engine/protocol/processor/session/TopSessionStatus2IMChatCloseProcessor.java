/*
 * Handles a pushed session-close command by deleting the matching local chat. In the customer app
 * any session type is deleted, while other apps delete only "ServiceOrder" sessions. A chat that
 * is not stored locally is not created.
 */
package com.valdaren.im.engine.protocol.processor.session;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

public class TopSessionStatus2IMChatCloseProcessor extends Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat> {

    @Override
    public IMChat process(MQTTCmd<SessionStatusCmdEventData> eventDataMQTTCmd) {
        SessionStatusCmdEventData eventData = eventDataMQTTCmd.getEvent();
        String sessionId = eventData.getSessionId();
        String sessionType = eventData.getSessionType();
        IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType);

        // The default of true applies to the customer app; the branch below narrows it for other
        // apps.
        boolean isDeleteSession = true;
        if (!NIMClient.isCustomerApp()) {
            isDeleteSession = "ServiceOrder".equals(sessionType);//客服端服务订单直接删除 咨询不删除。
        }

        if (imChat != null && isDeleteSession) {
            //删除本地会话
            DbManager.get().getChatDbSession().deleteByPrimaryId(imChat.getUuid());
        }

        // The method returns null in every case, including when a row was deleted, so callers
        // cannot tell the outcomes apart.
        return null;
    }
}
