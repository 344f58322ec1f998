/*
 * Converts a pull response into local messages by handing its message list to a new
 * Vo2MsgProcessorFactory on each call. A null response gives an empty list rather than null.
 */
package com.valdaren.im.engine.protocol.processor;

import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.factory.Vo2MsgProcessorFactory;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.AppPullResp;
import com.valdaren.im.http.MessageWrapper;

import java.util.ArrayList;
import java.util.List;

public class Vo2MsgBaseProcessor extends Processor<AppPullResp, List<IMMessage>> {

	@Override
	public List<IMMessage> process(AppPullResp appPullResp) {
		if (appPullResp == null) {
			return new ArrayList<>();
		}
		List<MessageWrapper> messages = appPullResp.getMessages();
		return new Vo2MsgProcessorFactory().proceess(messages);
	}
}
