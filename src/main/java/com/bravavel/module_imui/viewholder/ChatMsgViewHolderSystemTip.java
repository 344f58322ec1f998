/*
 * Renders a system notice whose text is a fixed Chinese sentence picked by the custom attachment's
 * type code. For a test result, the report name is appended to the sentence. A non-system message,
 * a missing attachment or an unrecognised code all show the same unknown-notice text.
 */
package com.bravavel.module_imui.viewholder;

import android.widget.TextView;

import com.bravavel.module_imui.R;
import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.model.CustomAttachment;
import com.valdaren.im.model.CustomMessageType;
import com.valdaren.im.model.TestResultAttachment;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 系统通知消息
 */
public class ChatMsgViewHolderSystemTip extends ChatMsgViewHolderBase {

    protected TextView notificationTextView;

    public ChatMsgViewHolderSystemTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.chat_message_item_system_tips;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = (TextView) findViewById(R.id.message_item_system_notification_label);
    }

    @Override
    public void bindContentView() {
        String text;
        if (message.getMsgTypeEnum() == MsgTypeEnum.system && message.getAttachment() != null) {
            // The attachment is cast to CustomAttachment to read its code; for TYPE_TEST_RESULT it
            // is cast again to TestResultAttachment to get the report name.
            int type = ((CustomAttachment) message.getAttachment()).getType();
            switch (type) {
                case CustomMessageType.TYPE_TEST_RESULT:
                    String name = ((TestResultAttachment) message.getAttachment()).getTestResultModel().getReportName();
                    text = "对方完成了" + name;
                    break;
                case CustomMessageType.TYPE_SERVICE_PLAN_RESULT:
                    text = "对方购买了营养干预服务方案";
                    break;
                case CustomMessageType.TYPE_NEW_DEMAND:
                    text = "对方提交了新的需求";
                    break;
                default:
                    text = "未知通知提醒";
                    break;
            }

        } else {
            text = "未知通知提醒";
        }
        notificationTextView.setText(text);
    }

    @Override
    protected boolean isMiddleItem() {
        // Returns true to report this holder as a middle item to the base holder.
        return true;
    }
}
