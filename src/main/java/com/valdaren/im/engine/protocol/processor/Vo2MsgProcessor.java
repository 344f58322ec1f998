/*
 * Maps a pulled message wrapper to a local message that is always marked incoming and successful,
 * copying payload fields and parsing the ext JSON into a string map.
 */
package com.valdaren.im.engine.protocol.processor;

import android.text.TextUtils;

import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.MessagePayload;
import com.valdaren.im.http.MessageWrapper;
import com.valdaren.im.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Vo2MsgProcessor extends Processor<MessageWrapper, IMMessage> {

	@Override
	public IMMessage process(MessageWrapper p) {

		// Neither the wrapper nor its payload is null-checked, so callers must supply both.
		MessagePayload payload = p.getPayload();
		//发送方 -> 对象
		IMMessage msg = new IMMessage();
		msg.setKid(p.getKid());
		msg.setFromId(p.getFromAccount());
		msg.setSessionId(p.getSessionId());
		msg.setSessionType(p.getSessionType());
		msg.setFromType(p.getFromType());
		msg.setToType(p.getToType());
		msg.setState(p.getState());
		msg.setStatus(MsgStatusEnum.success);
		// Direction is fixed at incoming regardless of sender, unlike the bothway conversion.
		msg.setDirect(1);
		msg.setTimestamp(p.getTimestamp());
		msg.setMessageType(payload.getMessageType());
		msg.setContent(payload.getBody());
		msg.setAttach(payload.getAttach());
		String ext = payload.getExt();
		if (!TextUtils.isEmpty(ext)) {
			JSONObject extObj;
			try {
				extObj = new JSONObject(ext);
				Iterator<String> keys = extObj.keys();
				Map<String, String> map = new HashMap<>();
				while (keys.hasNext()) {
					String key = keys.next();
					// Each value is kept in its text form, with empty text as the fallback.
					String value = extObj.optString(key, "");
					map.put(key, value);

				}
				msg.setRemoteExtension(map);

			} catch (JSONException e) {
				LogUtil.e("Vo2MsgProcessor JSONException " + e.getMessage());
			}

		}

		return msg;
	}

}
