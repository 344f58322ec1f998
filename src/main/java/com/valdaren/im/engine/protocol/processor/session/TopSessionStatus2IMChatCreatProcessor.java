/*
 * Handles a pushed session-create command. If no local chat matches the session id and type, one
 * is created with zero unread messages, the current time and the command's ext JSON, and then
 * saved. The method returns the found or created chat.
 */
package com.valdaren.im.engine.protocol.processor.session;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

public class TopSessionStatus2IMChatCreatProcessor extends Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat> {

    @Override
    public IMChat process(MQTTCmd<SessionStatusCmdEventData> eventDataMQTTCmd) {
        SessionStatusCmdEventData eventData = eventDataMQTTCmd.getEvent();
        String sessionId = eventData.getSessionId();
        String sessionType = eventData.getSessionType();
        IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType);

        // An existing chat is returned without changes, so repeating the command does not reset
        // its unread count or timestamp.
        if (imChat == null) {
            imChat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(sessionId, sessionType);
            imChat.setUnReadCount(0);
            // The current device time is used because the command provides no time of its own to
            // use here.
            imChat.setTimestamp(System.currentTimeMillis());
            String ext = eventData.getExt();
            imChat.setExtJson(ext);
            DbManager.get().getChatDbSession().insertOrReplace(imChat);
        }

        return imChat;
    }

}
