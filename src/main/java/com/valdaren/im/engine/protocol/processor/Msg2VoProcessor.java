/*
 * Builds an outgoing push request from a local message. The sender is the current uid and the
 * recipient is derived from the session. Content, attach and the extension map go into the
 * payload.
 */
package com.valdaren.im.engine.protocol.processor;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.AppPushReq;
import com.valdaren.im.http.MessagePayload;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转对象
 */

public class Msg2VoProcessor extends Processor<IMMessage, AppPushReq> {

	@Override
	public AppPushReq process(IMMessage m) {
		AppPushReq appPushReq = new AppPushReq();
		//消息发送方账户
		appPushReq.setFromAccount(NIMClient.getUid());
		//消息发送方类型
		appPushReq.setFromType(m.getFromType());

		// Customer apps always address the session id. Other apps address it only for ServiceOrder
		// and MerchantCustomer sessions and leave the recipient unset for any other type.
		if (NIMClient.isCustomerApp()) {
			appPushReq.setToAccount(m.getSessionId());
		} else {
			if ("ServiceOrder".equals(m.getSessionType())) {
				appPushReq.setToAccount(m.getSessionId());
			}
			if ("MerchantCustomer".equals(m.getSessionType())) {
				// Drops the hyphen-separated part equal to this uid and joins the rest, e.g. uid u1
				// and session u1-u2 give u2.
				StringBuilder toAccount = new StringBuilder();
				for (String part : m.getSessionId().split("-")) {
					// Remaining parts are joined without a separator, so u1-u2-u3 with uid u1
					// gives u2u3.
					if (!part.equals(NIMClient.getUid())) toAccount.append(part);
				}
				appPushReq.setToAccount(toAccount.toString());
			}
		}

		//消息接收方类型
		appPushReq.setToType(m.getToType());
		//客户端类型
		appPushReq.setChannelCode("APP");
		//消息所在会话类型;
		appPushReq.setSessionType(m.getSessionType());
		//构造消息体
		MessagePayload messagePayload = new MessagePayload();
		appPushReq.setPayload(messagePayload);
		messagePayload.setBody(m.getContent());
		// The message id is the local uuid rendered as text.
		messagePayload.setMessageId(String.valueOf(m.getUuid()));
		messagePayload.setMessageType(m.getMessageType());
		String attach = m.getAttach();
		if (!TextUtils.isEmpty(attach)) {
			messagePayload.setAttach(attach);
		}

		Map<String, String> remoteExtension = m.getRemoteExtension();
		// A null or empty extension map leaves ext unset; otherwise it is sent as a JSON object
		// string.
		if (remoteExtension != null && !remoteExtension.isEmpty()) {

			JSONObject ext = new JSONObject();
			for (Map.Entry<String, String> entry : remoteExtension.entrySet()) {
				String value = entry.getValue();
				String key = entry.getKey();
				try {
					ext.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			messagePayload.setExt(ext.toString());
		}
		return appPushReq;
	}

}
