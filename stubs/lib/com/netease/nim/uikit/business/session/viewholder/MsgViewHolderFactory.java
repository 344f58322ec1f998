// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Which row holder shows a message: by attachment class (as registered), else by message type. */
public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> custom = new LinkedHashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        custom.put(attach, viewHolder);
    }

    /** The holder registered for the attachment's class (or a superclass), else the one for the type. */
    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = custom.get(c);
            if (holder != null) {
                return holder;
            }
        }
        switch (message.getMsgType()) {
            case text:
                return MsgViewHolderText.class;
            case tip:
            case notification:
                return MsgViewHolderTip.class;
            default:
                return MsgViewHolderUnknown.class;
        }
    }

    /** Every holder getViewHolderByType can return, each once. */
    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends MsgViewHolderBase>> list = new ArrayList<>();
        list.add(MsgViewHolderText.class);
        list.add(MsgViewHolderTip.class);
        list.add(MsgViewHolderUnknown.class);
        for (Class<? extends MsgViewHolderBase> holder : custom.values()) {
            if (!list.contains(holder)) {
                list.add(holder);
            }
        }
        return list;
    }
}
