/*
 * Converts server session statuses into IMChat records through the single registered add
 * processor. Before each conversion it upserts the counterpart user, so the user row exists when
 * the chat is built. The list form converts each status and drops null results without touching
 * other stored chats.
 */
package com.valdaren.im.engine.protocol.factory.session;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.AccountAttach2IMUserProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.protocol.processor.session.SessionStatus2IMChatAddProcessor;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.http.ImSessionStatus;
import com.valdaren.im.http.SessionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionStatus2IMChatAddProcessorFactory extends
		ProcessorFactory<String, SessionStatus, IMChat> {

	private AccountAttach2IMUserProcessor accountAttach2IMUserProcessor = new AccountAttach2IMUserProcessor();


	private static final String KEY_ADD = "SessionStatus2IMChatProcessorADD";


	@Override
	public IMChat proceess(SessionStatus sessionStatus) {
		if (sessionStatus == null) {
			return null;
		}
		ImSessionStatus session = sessionStatus.getSession();
		String sessionId = session.getSessionId();
		String sessionType = session.getSessionType();

		AccountAttach accountAttach;
		// MerchantCustomer sessions take the counterpart from the relation account; every other
		// type uses the target account.
		if ("MerchantCustomer".equals(sessionType)) {
			accountAttach = sessionStatus.getRelationAccount();
		} else {
			accountAttach = sessionStatus.getTargetAccount();
		}
		// The result is ignored: a null or accountless attach writes nothing, and conversion still
		// proceeds.
		accountAttach2IMUserProcessor.process(sessionId, sessionType, accountAttach);
		return getProcessor(KEY_ADD).process(sessionStatus);

	}

	@Override
	public List<IMChat> proceess(List<SessionStatus> sessionStatuses) {

		List<IMChat> imChats = new ArrayList<>();
		for (SessionStatus sessionStatus : sessionStatuses) {
			IMChat imChat = proceess(sessionStatus);
			// Null statuses and null conversion results are skipped, so the returned list can be
			// shorter than the input.
			if (imChat == null) {
				continue;
			}
			imChats.add(imChat);
		}
		return imChats;
	}

	@Override
	protected void initProcessorMap(Map<String, Processor<SessionStatus, IMChat>> map) {
		map.put(KEY_ADD, new SessionStatus2IMChatAddProcessor());
	}

}
