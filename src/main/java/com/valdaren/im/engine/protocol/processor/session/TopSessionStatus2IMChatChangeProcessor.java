/*
 * Handles a pushed admin-transfer command for a session, comparing both admin accounts with the
 * current uid. If the current user is the new admin, the chat is created when it is missing, with
 * unread 0, the command's ext and the current time, and then returned. If the current user is the
 * previous admin, the local chat is deleted. Every other case returns null.
 */
package com.valdaren.im.engine.protocol.processor.session;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

public class TopSessionStatus2IMChatChangeProcessor extends Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat> {

    @Override
    public IMChat process(MQTTCmd<SessionStatusCmdEventData> eventDataMQTTCmd) {
        SessionStatusCmdEventData eventData = eventDataMQTTCmd.getEvent();
        String sessionId = eventData.getSessionId();
        String sessionType = eventData.getSessionType();
        AccountAttach srcAdminAccount = eventData.getSrcAdminAccount();
        AccountAttach destAdminAccount = eventData.getDestAdminAccount();
        IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType);
        String srcAdminUserId = srcAdminAccount.getUserAccount();
        String destAdminUserId = destAdminAccount.getUserAccount();

        //如果是目标管理员则是进
        if (destAdminUserId.equals(NIMClient.getUid())) {
            // An existing chat is returned as it is; its ext and timestamp are not refreshed.
            if (imChat == null) {
                imChat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(sessionId, sessionType);
                imChat.setUnReadCount(0);
                String ext = eventData.getExt();
                imChat.setExtJson(ext);
                imChat.setTimestamp(System.currentTimeMillis());
                DbManager.get().getChatDbSession().insertOrReplace(imChat);
            }
            return imChat;
        } else {
            // A transfer between two other admins leaves local data untouched.
            if (!srcAdminUserId.equals(NIMClient.getUid())) {
                return null;
            }

            //原管理员状态变更处理 删除本地会话
            if (imChat != null) {
                DbManager.get().getChatDbSession().deleteByPrimaryId(imChat.getUuid());
                return null;
            }
        }

        return null;
    }

}
