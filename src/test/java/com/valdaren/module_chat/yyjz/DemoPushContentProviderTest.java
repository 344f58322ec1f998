/*
 * Tests of DemoPushContentProvider: the P2P payload built from the logged-in sender and the
 * message's remote extension, and push text chosen by attachment type.
 */
package com.valdaren.module_chat.yyjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.extensions.CourseAttachment;
import com.valdaren.module_chat.extensions.ShareReportAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Push text and payload of a message the logged-in user sends. */
@RunWith(RobolectricTestRunner.class)
public class DemoPushContentProviderTest {
    /**
     * The provider needs no setup, so a fresh one per test instance is enough.
     */
    private final DemoPushContentProvider provider = new DemoPushContentProvider();

    @Test
    public void p2pPayloadPointsTheReceiverAtTheSender() {
        // The sender logs in as u1, so a payload sessionID of u1 rather than the receiver d2 shows
        // it points at the sender.
        NimUIKit.login(new LoginInfo("u1", "u1"), null);
        IMMessage message = MessageBuilder.createCustomMessage("d2", SessionTypeEnum.P2P, new ShareReportAttachment());
        Map<String, Object> ext = new HashMap<>();
        ext.put("messageModule", "UserToDietitian");
        ext.put("resourceUrl", "http://x");
        message.setRemoteExtension(ext);

        // From this payload the test expects sessionType 0 for P2P and a copied messageModule. It
        // also expects resourceUrl to be left out although it is in the extension.
        Map<String, Object> payload = provider.getPushPayload(message);
        assertEquals(0, payload.get("sessionType"));
        assertEquals("u1", payload.get("sessionID"));
        assertEquals("UserToDietitian", payload.get("messageModule"));
        assertFalse(payload.containsKey("resourceUrl"));
    }

    @Test
    public void contentDependsOnTheAttachment() {
        IMMessage course = MessageBuilder.createCustomMessage("d2", SessionTypeEnum.P2P, new CourseAttachment());
        assertEquals("[课程链接]", provider.getPushContent(course));
        // A plain text message has no push text from this provider.
        assertNull(provider.getPushContent(MessageBuilder.createTextMessage("d2", SessionTypeEnum.P2P, "hi")));
    }
}
