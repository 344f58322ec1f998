/*
 * Backs a RecyclerView of chat messages with one view type per message view holder class, and
 * decides which messages show a timestamp. The constructor numbers every holder class from
 * MsgViewHolderFactory and records the number, and getViewType looks that number up for each
 * message. Timestamp state lives in two fields: timedItems holds the UUIDs of messages that show a
 * time, and lastShowTimeItem is the anchor later messages are compared against. updateShowTimeItem
 * fills both for a batch, and deleteItem can repair them after a removal. Float progress values
 * are kept per message UUID beside the data.
 */
package com.valdaren.module_chat.yyjz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import ydk.ui.recyclerview.holder.BaseViewHolder;

public class CounsellingMsgAdapter<T extends IMMessage> extends BaseMultiItemFetchLoadAdapter<T,BaseViewHolder> {

    /**
     * 维护时间显示的所有消息的messageId
     */
    private Set<String> timedItems = new HashSet<>();

    /**
     * 当前需要显示时间的最后一条消息
     */
    private IMMessage lastShowTimeItem;

    private Map<String, Float> progresses = new HashMap<>();


    @Override
    protected int getViewType(IMMessage message){
        // Relies on the constructor having registered each holder class the factory can return for
        // a message; the map gives the number that class was assigned.
        return holder2ViewType.get(MsgViewHolderFactory.getViewHolderByType(message));
    }

    /**
     * ViewHolder的点击事件处理接口。聊天内容的监听响应事件
     */
    public interface ViewHolderEventListener {
        /**
         * 点击重发按钮后的响应接口
         */
        void onFailedBtnClick(IMMessage message);

        /**
         * 长按后的响应接口
         *
         * @param clickView
         * @param viewHolderView
         * @param message
         * @return 是否处理了该事件
         */
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage message);

        /**
         * 点击底部后的响应
         *
         * @param message
         */
        void onFooterClick(IMMessage message);

    }

    private ViewHolderEventListener eventListener;


    @Override
    protected String getItemKey(IMMessage item) {
        return item.getUuid();
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    /**
     * Filled once in the constructor as the reverse lookup from holder class to the view type
     * number passed to addItemType.
     */
    private Map<Class<? extends MsgViewHolderBase>, Integer> holder2ViewType = new HashMap<>();

    private String messageId;

    private Container container;


    public CounsellingMsgAdapter(RecyclerView recyclerView,List<T> data,Container container) {
        super(recyclerView,data);

        // Types start at 1: the first class from getAllViewHolders gets 1, the second gets 2, and
        // so on, and all of them share the counselling_message_item layout.
        int viewType = 0;
        for (Class<? extends MsgViewHolderBase> viewHolder : MsgViewHolderFactory.getAllViewHolders()) {
            viewType++;
            addItemType(viewType,R.layout.counselling_message_item,viewHolder);
            holder2ViewType.put(viewHolder, viewType);
        }

        this.container = container;
    }

    /**
     * 删除数据项
     *
     * @param item
     */
    public void deleteItem(T item, boolean isRelocateTime) {

        if (item == null) {
            return;
        }

        // Linear search by isTheSame; when nothing matches, index ends equal to the data size and
        // the check below skips removal.
        int index = 0;
        for (T i : getData()) {
            if (i.isTheSame(item)) {
                break;
            }
            index++;
        }

        if (index < getDataSize()) {
            // Removal comes before relocation so that the data size and index seen there describe
            // the list without the deleted item.
            remove(index);
            if (isRelocateTime) {
                relocateShowTimeItemAfterDelete(item, index);
            }

        }
    }

    public float getProgress(IMMessage message) {
        // A message with no stored progress reports 0.
        Float value = progresses.get(message.getUuid());
        return value == null ? 0f : value;
    }

    public void putProgress(IMMessage message, float value) {
        progresses.put(message.getUuid(), value);
    }

    /**
     * ****************************** 时间显示 *******************************
     */

    /**
     * 判断消息是否需要显示时间
     */
    public boolean needShowTime(T message) {
        return timedItems.contains(message.getUuid());
    }

    /**
     * 一次性更新消息集合的时间显示
     *
     * @param messages  消息集合
     * @param remove    是否不以原有的最后显示时间消息作为对比起点
     * @param forceShow 是否将最后一条显示时间的消息记为当前的最后显示时间消息
     */
    public void updateShowTimeItem(List<T> messages, boolean remove, boolean forceShow) {
        // With remove true the batch starts with no anchor, so its first message that may show a
        // time does show one.
        IMMessage anchor = remove ? null : lastShowTimeItem;
        for (T message : messages) {
            // Only messages that show a time move the anchor forward, so each gap is measured from
            // the last shown time and not from the previous message. Example: anchor time 1000,
            // interval 300, messages at 1200 and 1400: 1200 is hidden (gap 200), and 1400 shows
            // (gap 400) and becomes the anchor.
            if (setShowTimeFlag(message, anchor)) {
                anchor = message;
            }
        }
        // Without forceShow the stored anchor is kept, although setShowTimeFlag may still have
        // replaced it on an equal timestamp.
        if (forceShow) {
            lastShowTimeItem = anchor;
        }
    }


    /**
     * 当前消息和重点消息之间是否需要隔开
     *
     * @param message 当前消息
     * @param anchor  对比消息
     * @return 隔开就返回True，否则返回False
     */
    private boolean setShowTimeFlag(IMMessage message, IMMessage anchor) {
        // Always-hidden messages are cleared from the set and return false, so they never become
        // the anchor.
        if (hideTimeAlways(message)) {
            setShowTime(message, false);
            return false;
        }

        if (anchor == null) {
            setShowTime(message, true);
            return true;
        }
        long lastTime = anchor.getTime();
        long time = message.getTime();
        // A message with exactly the anchor's time shows a time and is stored directly as
        // lastShowTimeItem.
        if (time - lastTime == 0) {
            setShowTime(message, true);
            lastShowTimeItem = message;
            return true;
        }
        // Otherwise the gap between the two message times must reach the UI kit's
        // displayMsgTimeWithInterval option.
        boolean need = (time - lastTime) >= NimUIKitImpl.getOptions().displayMsgTimeWithInterval;
        setShowTime(message, need);
        return need;
    }

    private void setShowTime(IMMessage message, boolean show) {
        if (show) {
            timedItems.add(message.getUuid());
        } else {
            timedItems.remove(message.getUuid());
        }
    }

    /**
     * 删除messageItem后，需要重新定位下一个需要显示时间的Item
     *
     * @param deleteItem 需要被删除Item的消息
     * @param index      删除Item的位置
     */
    private void relocateShowTimeItemAfterDelete(T deleteItem, int index) {
        // 判断删除的消息是否要显示时间
        if (needShowTime(deleteItem)) {
            // 将删除的消息从需要显示时间集合中除去
            setShowTime(deleteItem, false);
            // 将删除位置上（或末尾）的消息作为需要显示时间的Item
            if (getDataSize() > 0) {
                // After removal, index points at the message that followed the deleted one; if the
                // deleted one was last, index equals the size and the new last message is used.
                // Example: five items, delete index 4, the size becomes 4 and getItem(3) is
                // chosen.
                IMMessage item;
                if (index == getDataSize()) {
                    item = getItem(index - 1);
                } else {
                    item = getItem(index);
                }
                // The neighbour cannot carry the time, so when the deleted message was the anchor,
                // the anchor becomes the last message still marked, or null if there is none.
                if (hideTimeAlways(item)) {
                    setShowTime(item, false);
                    if (lastShowTimeItem != null && lastShowTimeItem.isTheSame(deleteItem)) {
                        // 找到一条可以显示时间的item
                        lastShowTimeItem = null;
                        for (int i = getDataSize() - 1; i >= 0; i--) {
                            IMMessage message = getItem(i);
                            if (needShowTime((T) message)) {
                                lastShowTimeItem = message;
                                break;
                            }
                        }
                    }
                } else {
                    setShowTime(item, true);
                    // The neighbour takes over the time display, and it becomes the anchor when
                    // there was none or when the deleted message held it.
                    if (lastShowTimeItem == null || (lastShowTimeItem != null && lastShowTimeItem.isTheSame(deleteItem))) {
                        lastShowTimeItem = item;
                    }
                }
            } else {
                // An empty list leaves nothing to compare against.
                lastShowTimeItem = null;
            }
        }
    }

    private boolean hideTimeAlways(IMMessage message) {
        // Chat room messages never show a time; among other messages only the notification type is
        // hidden.
        if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
            return true;
        }

        boolean hideAlways;
        switch (message.getMsgType()) {
            case notification:
                hideAlways = true;
                break;
            default:
                hideAlways = false;
                break;
        }

        return hideAlways;
    }

    /**
     * Stores a string in messageId; nothing else in this class reads it.
     */
    public void setUuid(String uuid) {
        this.messageId = uuid;
    }

    public String getUuid() {
        return messageId;
    }

    public com.netease.nim.uikit.business.session.module.Container getContainer() {
        return container;
    }
}
