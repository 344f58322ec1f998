/*
 * Turns a received message wrapper into a local message for sessions sent in either direction,
 * working out whether the current user sent it. Null input and unsupported session types produce
 * null. A missing payload yields a TEXT message with no body.
 */
package com.valdaren.im.engine.protocol.processor;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.serve.IMEngine;
import com.valdaren.im.http.MessagePayload;
import com.valdaren.im.http.MessageWrapper;
import com.valdaren.im.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 双向发送后接收
 */

public class Vo2MsgBothwayProcessor extends Processor<MessageWrapper, IMMessage> {

    @Override
    public IMMessage process(MessageWrapper p) {
        if (p == null) {
            return null;
        }
        if (!IMEngine.SessionTypeList.contains(p.getSessionType())) {
            return null;
        }
        boolean isIncoming = false;

        boolean networkAccount = !NIMClient.getUid().equals(p.getFromAccount());
        // In the customer app, a message from another account counts as incoming only when that
        // account is the session id; e.g. uid c1, sender m1, session m1 is incoming, but session
        // s9 is outgoing. Otherwise any sender other than the current uid is incoming.
        if (NIMClient.isCustomerApp() && networkAccount) {
            isIncoming = Objects.equals(p.getSessionId(), p.getFromAccount());
        } else {
            isIncoming = networkAccount;
        }
        //发送方 -> 对象
        IMMessage msg = new IMMessage();
        msg.setKid(p.getKid());
        msg.setSessionId(p.getSessionId());
        msg.setSessionType(p.getSessionType());
        msg.setFromId(p.getFromAccount());
        msg.setFromType(p.getFromType());
        msg.setToType(p.getToType());
        msg.setState(p.getState());
        // Every converted message is marked success regardless of direction.
        msg.setStatus(MsgStatusEnum.success);
        // Direct 1 marks incoming and 0 outgoing.
        if (isIncoming) {
            msg.setDirect(1);
        } else {
            msg.setDirect(0);
        }
        msg.setTimestamp(p.getTimestamp());
        MessagePayload payload = p.getPayload();

        if (payload != null) {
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
                        // Non-string values are stored in their text form. The map is set only
                        // after the whole object parses.
                        String value = extObj.optString(key, "");
                        map.put(key, value);
                    }
                    msg.setRemoteExtension(map);

                } catch (JSONException e) {
                    LogUtil.e("Vo2MsgProcessor JSONException " + e.getMessage());
                }
            }
        } else {
            msg.setMessageType("TEXT");
        }
        return msg;
    }

}
