/*
 * Tells the UIKit's MsgViewHolderFactory which message row renders each attachment class. Pictures
 * and eight custom attachments are then shown by the rows this module provides. One shared
 * instance is reached through getInstance. init keeps no record of earlier calls, so each call
 * with true registers all nine pairs again.
 */
package com.valdaren.module_chat;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPicture;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.valdaren.module_chat.extensions.CaseAttachment;
import com.valdaren.module_chat.extensions.CourseAttachment;
import com.valdaren.module_chat.extensions.CustomTipsAttachment;
import com.valdaren.module_chat.extensions.DailyDietAttachment;
import com.valdaren.module_chat.extensions.FoodAttachment;
import com.valdaren.module_chat.extensions.GoodsAttachment;
import com.valdaren.module_chat.extensions.ReportAttachment;
import com.valdaren.module_chat.extensions.ShareReportAttachment;
import com.valdaren.module_chat.yyjz.viewholder.CaseViewHolder;
import com.valdaren.module_chat.yyjz.viewholder.CourseViewHolder;
import com.valdaren.module_chat.yyjz.viewholder.CustomTipViewHolder;
import com.valdaren.module_chat.yyjz.viewholder.DailyDietViewHolder;
import com.valdaren.module_chat.yyjz.viewholder.FoodViewHolder;
import com.valdaren.module_chat.yyjz.viewholder.GoodsViewHolder;
import com.valdaren.module_chat.yyjz.viewholder.ReportViewHolder;
import com.valdaren.module_chat.yyjz.viewholder.ShareReportViewHolder;

/**
 * Joins the chat module to the UIKit once the IM is up: images and each custom attachment get
 * the counselling row that shows them.
 */
public class NIMInitManager {
    /**
     * Created eagerly when the class loads. The class has no fields, so the instance carries no
     * state.
     */
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean register) {
        // With false the call returns before any registration happens.
        if (!register) {
            return;
        }
        // ImageAttachment is mapped to the UIKit's own picture row, and the eight lines after it
        // pair each custom attachment with its row. These must run before a message list is built,
        // because ChatRoomMsgListPanel's adapter reads the factory's holders once, when it is
        // constructed.
        MsgViewHolderFactory.register(ImageAttachment.class, MsgViewHolderPicture.class);
        MsgViewHolderFactory.register(CaseAttachment.class, CaseViewHolder.class);
        MsgViewHolderFactory.register(CourseAttachment.class, CourseViewHolder.class);
        MsgViewHolderFactory.register(CustomTipsAttachment.class, CustomTipViewHolder.class);
        MsgViewHolderFactory.register(DailyDietAttachment.class, DailyDietViewHolder.class);
        MsgViewHolderFactory.register(FoodAttachment.class, FoodViewHolder.class);
        MsgViewHolderFactory.register(GoodsAttachment.class, GoodsViewHolder.class);
        MsgViewHolderFactory.register(ReportAttachment.class, ReportViewHolder.class);
        MsgViewHolderFactory.register(ShareReportAttachment.class, ShareReportViewHolder.class);
    }
}
