/*
 * Converts a full list of server session statuses into IMChat records and reconciles local storage
 * with it. Each status first upserts its counterpart user, then goes through the registered
 * processor. The list form then deletes stored chats missing from the result, or wipes all chats
 * and messages when the result is empty.
 */
package com.valdaren.im.engine.protocol.factory.session;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.AccountAttach2IMUserProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.protocol.processor.session.SessionStatus2IMChatProcessor;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.http.ImSessionStatus;
import com.valdaren.im.http.SessionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionStatus2IMChatProcessorFactory extends
		ProcessorFactory<String, SessionStatus, IMChat> {

	private AccountAttach2IMUserProcessor accountAttach2IMUserProcessor = new AccountAttach2IMUserProcessor();


	private static final String KEY_ALL = "SessionStatus2IMChatProcessorALL";


	@Override
	public IMChat proceess(SessionStatus sessionStatus) {
		if (sessionStatus == null) {
			return null;
		}
		ImSessionStatus session = sessionStatus.getSession();
		String sessionId = session.getSessionId();
		String sessionType = session.getSessionType();

		AccountAttach accountAttach;
		// Same counterpart choice as the add factory: the relation account for MerchantCustomer,
		// the target account otherwise.
		if ("MerchantCustomer".equals(sessionType)) {
			accountAttach = sessionStatus.getRelationAccount();
		} else {
			accountAttach = sessionStatus.getTargetAccount();
		}
		accountAttach2IMUserProcessor.process(sessionId, sessionType, accountAttach);
		return getProcessor(KEY_ALL).process(sessionStatus);

	}

	@Override
	public List<IMChat> proceess(List<SessionStatus> sessionStatuses) {

		List<IMChat> imChats = new ArrayList<>();
		for (SessionStatus sessionStatus : sessionStatuses) {
			IMChat imChat = proceess(sessionStatus);
			if (imChat == null) {
				continue;
			}
			imChats.add(imChat);
		}
		// An empty result is treated as no sessions at all, so every stored chat and every stored
		// message is deleted.
		if (imChats.isEmpty()) {
			//清除数
			DbManager.get().getChatDbSession().deleteAll();
			DbManager.get().getIMMessageDbSession().deleteAll();
			return imChats;
		}
		List<IMChat> imChatSave = DbManager.get().getChatDbSession().loadAllIMChat();
		if (imChatSave != null) {
			for (IMChat imChat : imChatSave) {
				// Membership uses IMChat's equals; e.g. stored A, B, C with result A, B deletes C
				// by its uuid. Messages of removed chats are not deleted on this path.
				if (!imChats.contains(imChat)) {
					DbManager.get().getChatDbSession().deleteByPrimaryId(imChat.getUuid());
				}
			}
		}
		return imChats;
	}

	@Override
	protected void initProcessorMap(Map<String, Processor<SessionStatus, IMChat>> map) {
		map.put(KEY_ALL, new SessionStatus2IMChatProcessor());
	}

}
