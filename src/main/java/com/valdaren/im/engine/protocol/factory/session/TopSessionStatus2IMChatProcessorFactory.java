/*
 * Handles pushed session-notice commands by dispatching on the command type to create, change or
 * close processors that yield an IMChat. Each command is filtered by supported session type,
 * updates the counterpart user and records the event kid, and only then reaches its processor.
 * Batch conversion is rejected.
 */
package com.valdaren.im.engine.protocol.factory.session;

import com.valdaren.im.constant.CmdEnum;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.AccountAttach2IMUserProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.protocol.processor.session.TopSessionStatus2IMChatChangeProcessor;
import com.valdaren.im.engine.protocol.processor.session.TopSessionStatus2IMChatCloseProcessor;
import com.valdaren.im.engine.protocol.processor.session.TopSessionStatus2IMChatCreatProcessor;
import com.valdaren.im.engine.serve.IMEngine;
import com.valdaren.im.engine.serve.SynchronizedService;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

import java.util.List;
import java.util.Map;

public class TopSessionStatus2IMChatProcessorFactory extends
		ProcessorFactory<CmdEnum, MQTTCmd<SessionStatusCmdEventData>, IMChat> {

	private AccountAttach2IMUserProcessor accountAttach2IMUserProcessor = new AccountAttach2IMUserProcessor();

	@Override
	public IMChat proceess(MQTTCmd<SessionStatusCmdEventData> sessionStatusCMDEventData) {

		// CmdEnum.ofValue picks the processor key; getProcessor returns null for any command
		// without a registered processor.
		CmdEnum action = CmdEnum.ofValue(sessionStatusCMDEventData.getCmd());
		SessionStatusCmdEventData event = sessionStatusCMDEventData.getEvent();
		String sessionType = event.getSessionType();
		String sessionId = event.getSessionId();
		// Session types outside IMEngine.SessionTypeList are ignored and produce no user update,
		// kid record or chat.
		if (!IMEngine.SessionTypeList.contains(sessionType)) {
			return null;
		}

		//先做user信息处理
		if ("MerchantCustomer".equals(sessionType)) {
			AccountAttach relationAccount = event.getRelationAccount();
			new AccountAttach2IMUserProcessor().process(sessionId, sessionType, relationAccount);
		} else {
			accountAttach2IMUserProcessor.process(sessionId, sessionType, event.getDestAdminAccount());
		}
		Long kid = event.getKid();
		// The kid is recorded before the processor runs, so it is noted even if conversion then
		// returns null.
		if (kid != null) {
			SynchronizedService.putLogkid(kid);
		}
		return getProcessor(action).process(sessionStatusCMDEventData);
	}

	@Override
	public List<IMChat> proceess(List<MQTTCmd<SessionStatusCmdEventData>> sessionStatusCMDEventDatas) {
		// Commands must be handled one at a time; this always throws.
		throw new IllegalStateException("TopSessionStatus2IMChatProcessorFactory can not call proceess list");
	}

	@Override
	protected void initProcessorMap(Map<CmdEnum, Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat>> map) {
		map.put(CmdEnum.TOC_IM_NOTICE_SESSION_CREATE, new TopSessionStatus2IMChatCreatProcessor());
		map.put(CmdEnum.TOC_IM_NOTICE_SESSION_CHANGE, new TopSessionStatus2IMChatChangeProcessor());
		map.put(CmdEnum.TOC_IM_NOTICE_SESSION_CLOSE, new TopSessionStatus2IMChatCloseProcessor());
	}
}
