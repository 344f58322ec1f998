/*
 * Renders a tip line showing the message's own content, or a fixed unknown-notice text when the
 * content is absent.
 */
package com.bravavel.module_imui.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.bravavel.module_imui.R;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 提示消息
 */
public class ChatMsgViewHolderTip extends ChatMsgViewHolderBase {

    protected TextView notificationTextView;

    public ChatMsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.chat_message_item_tips;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = (TextView) findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        String text;
        // TextUtils.isEmpty covers both null and "", so either case shows the fallback text.
        if (!TextUtils.isEmpty(message.getContent())) {
            text = message.getContent();
        } else {
            text = "未知通知提醒";
        }
        notificationTextView.setText(text);
    }

    @Override
    protected boolean isMiddleItem() {
        // Reports this holder as a middle item, like the system notice holder.
        return true;
    }
}
