// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase (the shell of one message row).
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import ydk.ui.recyclerview.holder.BaseViewHolder;
import ydk.ui.recyclerview.holder.RecyclerViewHolder;

/**
 * Lays out the row (time, avatar on the sender's side, bubble, sending/failed state) and leaves
 * the bubble's content to the subclass.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    protected View view;
    protected Context context;
    protected IMMessage message;
    protected ViewGroup contentContainer;
    private TextView timeTextView;
    private View avatarLeftRoot;
    private View avatarRightRoot;
    private HeadImageView avatarLeft;
    private HeadImageView avatarRight;
    private View nameLayout;
    private View progressBar;
    private View alertButton;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Tips and cards shown across the list, with no avatar or bubble. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected void onItemClick() {
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    public boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return getAdapter();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        view = holder.getConvertView();
        context = holder.getContext();
        message = data;
        inflate();
        refresh();
    }

    private void inflate() {
        contentContainer = findViewById(R.id.message_item_content);
        timeTextView = findViewById(R.id.message_item_time);
        avatarLeftRoot = findViewById(R.id.message_item_portrait_left_root);
        avatarRightRoot = findViewById(R.id.message_item_portrait_right_root);
        avatarLeft = findViewById(R.id.message_item_portrait_left);
        avatarRight = findViewById(R.id.message_item_portrait_right);
        nameLayout = findViewById(R.id.message_item_name_layout);
        progressBar = findViewById(R.id.message_item_progress);
        alertButton = findViewById(R.id.message_item_alert);
        if (contentContainer.getChildCount() == 0) {
            View.inflate(context, getContentResId(), contentContainer);
        }
        inflateContentView();
    }

    private void refresh() {
        boolean received = isReceivedMessage();
        boolean middle = isMiddleItem();
        // The time and the sender name are always hidden here. The UIKit row shows the time on
        // messages the adapter marks as needing it, and shows the sender's name in team sessions.
        timeTextView.setVisibility(View.GONE);
        nameLayout.setVisibility(View.GONE);
        boolean avatar = !middle && isShowHeadImage();
        avatarLeftRoot.setVisibility(avatar && received ? View.VISIBLE : View.GONE);
        avatarRightRoot.setVisibility(avatar && !received ? View.VISIBLE : View.GONE);
        HeadImageView avatarView = received ? avatarLeft : avatarRight;
        if (avatar && NimUIKitImpl.getSessionListener() != null) {
            avatarView.setOnClickListener(v -> NimUIKitImpl.getSessionListener().onAvatarClicked(context, message));
        }

        View body = findViewById(R.id.message_item_body);
        if (body instanceof LinearLayout) {
            ((LinearLayout) body).setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        }
        if (!middle) {
            contentContainer.setBackgroundResource(received ? leftBackground() : rightBackground());
        }

        progressBar.setVisibility(message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        // Here the failed-send alert is only made visible and gets no click listener. In the UIKit
        // row, tapping it is passed to the adapter's event listener as a failed-button click.
        alertButton.setVisibility(message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        contentContainer.setOnClickListener(v -> onItemClick());

        bindContentView();
    }
}
