package com.valdaren.im.engine.protocol.processor;

import android.text.TextUtils;

import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.serve.IMEngine;
import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.TipData;

public class CmdEvent2IMChatProcessor extends Processor<CmdEventData, IMChat> {

	@Override
	public IMChat process(CmdEventData data) {
		if (data == null) {
			return null;
		}
		String sessionType = data.getSessionType();
		if (!IMEngine.SessionTypeList.contains(sessionType)) {
			return null;
		}
		TipData tip = data.getTip();
		IMChat imChat = null;
		String sessionId = data.getSessionId();
		// An empty session type or session id returns null without touching storage.
		if (!TextUtils.isEmpty(sessionType) && !TextUtils.isEmpty(sessionId)) {
			imChat = DbManager.get().getChatDbSession()
					.getAndCreatIMChatBySessionId(sessionId, sessionType);
			//update 消息体
			Long chatExtUid = imChat.getChatExtUid();
			IMChatExt imChatExt = DbManager.get().getChatExtDbSession().getByPrimaryId(chatExtUid);
			imChatExt.setMessageType(tip.getMessageType());
			imChatExt.setContent(tip.getSummary());
			String attachType = tip.getAttachType();
			String messageType = tip.getExtType();
			// attachType wins; extType is used only when attachType is empty.
			imChatExt.setMessageTypeCustom(TextUtils.isEmpty(attachType) ? messageType : attachType);
			imChatExt.setStatus(MsgStatusEnum.sending);
			imChatExt.setState(MsgStateEnum.unread);
			DbManager.get().getChatExtDbSession().insertOrReplace(imChatExt);

			//update chat
			imChat.setTimestamp(data.getMessageTimestamp());
			imChat.setLastMessageKid(data.getMessageKid());
			// Each call adds one unread, so processing the same event twice counts it twice.
			imChat.setUnReadCount(imChat.getUnReadCount() + 1);
			DbManager.get().getChatDbSession().insertOrReplace(imChat);
		}
		return imChat;
	}
}
