/*
 * Supplies the push notification text and payload for IM messages. getPushContent maps only custom
 * messages to text by attachment class, and returns null for any other message type or unmatched
 * attachment. getPushPayload builds a map with the session type, a session ID for team and P2P
 * sessions, and the messageModule value when the message's remote extension carries one.
 */
package com.valdaren.module_chat.yyjz;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.extensions.CaseAttachment;
import com.valdaren.module_chat.extensions.CourseAttachment;
import com.valdaren.module_chat.extensions.CustomTipsAttachment;
import com.valdaren.module_chat.extensions.DailyDietAttachment;
import com.valdaren.module_chat.extensions.FoodAttachment;
import com.valdaren.module_chat.extensions.GoodsAttachment;
import com.valdaren.module_chat.extensions.ReportAttachment;
import com.valdaren.module_chat.extensions.ShareReportAttachment;
import com.valdaren.module_chat.model.TipModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 为自定义消息提供推送文案和推送负载
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        // Stays null unless a branch below sets it, and null is what the method returns for
        // non-custom messages.
        String content = null;
        //自定义消息推送内容
        if (message.getMsgType() == MsgTypeEnum.custom) {
            MsgAttachment attachment = message.getAttachment();

            //膳食营养测评
            if (attachment instanceof ShareReportAttachment) {
                content = message.getFromNick() + "帮您完成了一份膳食营养测评";
            }
            //膳食记录
            else if (attachment instanceof DailyDietAttachment) {
                content = message.getFromNick() + "发送了一份膳食记录";
            }
            //测评报告
            else if (attachment instanceof ReportAttachment) {
                content = message.getFromNick() + "发送了一份测评结果";
            }
            //邀请信息
            else if (attachment instanceof CustomTipsAttachment) {
                TipModel tipModel = ((CustomTipsAttachment) attachment).getMTipModel();
                if (tipModel != null) {
                    String contentType = tipModel.getContentType();
                    // Content type "1" gives the diet record invitation and "2" the report
                    // invitation; a null model or any other value leaves content null.
                    if (contentType != null && contentType.equals("1")) {
                        content = message.getFromNick() + "邀请您发送一份膳食记录";
                    } else if (contentType != null && contentType.equals("2")) {
                        content = message.getFromNick() + "邀请您发送一份测评报告";
                    }
                }
            }
            //案例CASE
            else if (attachment instanceof CaseAttachment) {
                content = "[病症情况描述]";
            }
            //课程
            else if (attachment instanceof CourseAttachment) {
                content = "[课程链接]";
            }
            //电商商品
            else if (attachment instanceof GoodsAttachment) {
                content = "[商品链接]";
            }
            // 配餐
            else if (attachment instanceof FoodAttachment) {
                content = "[配餐链接]";
            }
        }
        return content;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return getPayload(message);
    }

    private Map<String, Object> getPayload(IMMessage message) {
        // A null message gives a null payload rather than an empty map.
        if (message == null) {
            return null;
        }
        Map<String, Object> payload = new HashMap<>();
        // sessionType holds the enum's numeric value from getValue.
        payload.put("sessionType", message.getSessionType().getValue());
        // For a team the ID is the team session ID, and for P2P it is the sender's account; other
        // session types get no sessionID entry.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            payload.put("sessionID", message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            payload.put("sessionID", message.getFromAccount());
        }
        Map<String, Object> messagePayload = null;
        if (message.getRemoteExtension() != null) {
            messagePayload = message.getRemoteExtension();
            // Only the messageModule key is copied from the remote extension; other extension
            // entries are left out.
            if (messagePayload != null && messagePayload.containsKey("messageModule")) {
                payload.put("messageModule", messagePayload.get("messageModule"));
            }
        }
        return payload;
    }

}
