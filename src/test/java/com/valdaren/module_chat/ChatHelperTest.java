package com.valdaren.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.melmedor.TestApplication;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.valdaren.module_chat.extensions.CourseAttachment;
import com.valdaren.module_chat.yyjz.DemoPushContentProvider;
import com.valdaren.module_chat.yyjz.viewholder.CourseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The IM start: chatInit logs in the cached account and joins the push texts and the counselling cards.
 * Own sandbox (instrumentedPackages): the account cache's preferences and the IM's login are kept in
 * statics by the first application that ran chatInit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class, instrumentedPackages = "com.valdaren.module_chat")
public class ChatHelperTest {
    @Test
    public void chatInitLogsInTheCachedAccountAndJoinsTheCards() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("chat_account_cache", Context.MODE_PRIVATE).edit().putString("account", "42").commit();

        ChatHelper.chatInit(app);

        assertEquals("42", NimUIKit.getAccount());
        assertTrue(NimUIKitImpl.getCustomPushContentProvider() instanceof DemoPushContentProvider);
        assertEquals(CourseViewHolder.class, MsgViewHolderFactory.getViewHolderByType(
                MessageBuilder.createCustomMessage("7", SessionTypeEnum.P2P, new CourseAttachment())));
    }
}
