// Stub: replaces the NetEase UIKit's tip (notification) row, shown across the list.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.valdaren.module_chat.R;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView label;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        label = findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        label.setText(message.getContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
