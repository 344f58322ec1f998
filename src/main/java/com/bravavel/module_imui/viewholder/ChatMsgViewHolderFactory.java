/*
 * Picks the view holder class that renders a given message. Text, tip and system messages are
 * chosen by message type alone. Other messages are looked up by their attachment's class in a
 * static map filled at class load. The lookup walks up to superclasses and then to interfaces that
 * extend MsgAttachment until it finds a registered class, and falls back to
 * ChatMsgViewHolderUnknown. getAllViewHolders lists every class the lookup can return.
 */
package com.bravavel.module_imui.viewholder;

import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.model.AudioAttachment;
import com.valdaren.im.model.CourseAttachment;
import com.valdaren.im.model.GoodsAttachment;
import com.valdaren.im.model.ImageAttachment;
import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.model.NewsAttachment;
import com.valdaren.im.model.ReportAttachment;
import com.valdaren.im.model.ServicePlanAttachment;
import com.valdaren.im.model.ServiceStateAttachment;
import com.valdaren.im.model.TestAttachment;
import com.valdaren.im.model.VideoAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息展示ViewHolder的简易工厂
 */
public class ChatMsgViewHolderFactory {

    /**
     * Keyed by attachment class; registering the same attachment again replaces its holder, and
     * several attachments may share one holder, as image and video do.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends ChatMsgViewHolderBase>> viewHolders = new HashMap<>();

    static {
        register(ImageAttachment.class, ChatMsgViewHolderPicture.class);
        register(VideoAttachment.class, ChatMsgViewHolderPicture.class);
        register(AudioAttachment.class, ChatMsgViewHolderAudio.class);
        // 自定义消息
        register(TestAttachment.class, TestViewHolder.class);
        register(GoodsAttachment.class, GoodsViewHolder.class);
        register(NewsAttachment.class, NewsHolder.class);
        register(ServicePlanAttachment.class, ServicePlanViewHolder.class);
        register(CourseAttachment.class, CourseViewHolder.class);
        register(ReportAttachment.class, ChatMsgReportViewHolder.class);
        register(ServiceStateAttachment.class, ServiceStateViewHolder.class);
    }

    /**
     * 注册ViewHolder
     **/
    public static void register(Class<? extends MsgAttachment> attach,
                                Class<? extends ChatMsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends ChatMsgViewHolderBase> getViewHolderByType(IMMessage message) {
        // Text is detected from the raw type through typeOfValue, while tip and system use
        // getMsgTypeEnum; these three never reach the attachment lookup.
        if (MsgTypeEnum.typeOfValue(message.getMessageType()) == MsgTypeEnum.text) {
            return ChatViewHolderText.class;
        } else if (message.getMsgTypeEnum() == MsgTypeEnum.tip) {
            return ChatMsgViewHolderTip.class;
        } else if (message.getMsgTypeEnum() == MsgTypeEnum.system) {
            return ChatMsgViewHolderSystemTip.class;
        }
        Class<? extends MsgAttachment> type = null;

        Class<? extends ChatMsgViewHolderBase> holder = null;

        if (message.getAttachment() != null) {
            type = message.getAttachment().getClass();
            // Example: an unregistered subclass of ImageAttachment misses at first, then matches
            // ImageAttachment and gets ChatMsgViewHolderPicture. The loop ends on a match or when
            // getSuperClass returns null.
            while (holder == null && type != null) {
                holder = viewHolders.get(type);
                if (holder == null) {
                    type = getSuperClass(type);
                }
            }
        }

        // A null attachment, or one with no registered ancestor, gets the unknown holder.
        return holder == null ? ChatMsgViewHolderUnknown.class : holder;
    }

    private static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> clazz) {
        // 先找父类，再找直接实现的接口
        Class<?> superClazz = clazz.getSuperclass();
        // The superclass is tried before interfaces, and only directly declared interfaces are
        // checked, the first one assignable to MsgAttachment winning. Returning null ends the
        // lookup walk.
        if (superClazz != null && MsgAttachment.class.isAssignableFrom(superClazz)) {
            return (Class<? extends MsgAttachment>) superClazz;
        }

        Class<?>[] interfaces = clazz.getInterfaces();
        for (Class iface : interfaces) {
            if (MsgAttachment.class.isAssignableFrom(iface)) {
                return iface;
            }
        }

        return null;
    }

    public static List<Class<? extends ChatMsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends ChatMsgViewHolderBase>> holders = new ArrayList<>();
        // values() keeps duplicates, so a holder mapped from two attachments, such as
        // ChatMsgViewHolderPicture, appears twice in the list.
        holders.addAll(viewHolders.values());
        holders.add(ChatMsgViewHolderTip.class);
        holders.add(ChatMsgViewHolderSystemTip.class);
        holders.add(ChatMsgViewHolderUnknown.class);
        holders.add(ChatViewHolderText.class);

        return holders;
    }
}
