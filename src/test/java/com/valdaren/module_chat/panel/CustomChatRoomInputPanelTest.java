/*
 * Builds the live course's chat-room input panel on a bare activity that uses the room fragment's
 * layout. A ModuleProxy does with each message what the course fragment does with it. In audience
 * mode, a tap on the text bar must leave the text icon unselected until toggleMuteMode(false) is
 * called. After that, the same tap selects the icon, and send must hand exactly one text message
 * to the proxy. The checks then cover the message's type, content, status and sender, the member
 * type in its remote extension, and that the input was cleared. The sleeps are needed because the
 * bar drops taps that come within 1.5 s of the previous one.
 */
package com.valdaren.module_chat.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.ChatTestApplication;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.helper.ChatRoomHelper;
import com.valdaren.module_chat.widget.BottomInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The live course's chat-room input: text typed by an audience member reaches the room once the room is unmuted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class CustomChatRoomInputPanelTest {

    @Test
    public void textTypedByTheAudienceReachesTheRoomOnlyWhenUnmuted() throws Exception {
        ChatTestApplication.login(100);
        // Entering room "r1" first gives the chat-room service a room to send the message to.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("r1"), 1);
        List<ChatRoomMessage> sent = new ArrayList<>();
        // what the course's chat-room fragment does with a message: mark the sender's role and send it to the room
        ModuleProxy room = new ModuleProxy() {
            @Override
            public boolean sendMessage(IMMessage message) {
                // The panel is built for a ChatRoom container, so its messages are ChatRoomMessage
                // and the cast holds here.
                ChatRoomMessage msg = (ChatRoomMessage) message;
                // This writes the sender's member type for room "r1" into the remote extension;
                // getMemberTypeByRemoteExt reads it back at the end.
                ChatRoomHelper.buildMemberTypeInRemoteExt(msg, "r1");
                NIMClient.getService(ChatRoomService.class).sendMessage(msg, false);
                // ArrayList.add returns true, so the proxy reports every message as sent after
                // recording it.
                return sent.add(msg);
            }

            @Override
            public void onInputPanelExpand() {
            }

            @Override
            public void shouldCollapseInputPanel() {
            }

            @Override
            public boolean isLongClickEnabled() {
                return false;
            }

            @Override
            public void onItemFooterClick(IMMessage message) {
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The fragment's layout supplies the views the panel looks up under root, such as the text
        // bar, the input field and the send button.
        activity.setContentView(R.layout.chat_room_message_fragment);
        View root = activity.findViewById(android.R.id.content);
        CustomChatRoomInputPanel panel = new CustomChatRoomInputPanel(new Container(activity, "r1", SessionTypeEnum.ChatRoom, room), root);
        // Audience mode is the case where muting matters: the check below expects the text bar to
        // stay closed while the room is not yet unmuted.
        panel.toggleInputPanel(BottomInputLayout.UserMode.MODE_AUDIENCE);

        activity.findViewById(R.id.bottom_input_ll_text).performClick();
        // Idling the main looper runs any work the click posted before the icon's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Not selected: before the unmute, the audience's tap does not open text input.
        assertFalse(activity.findViewById(R.id.bottom_input_iv_text).isSelected());

        panel.toggleMuteMode(false);
        Thread.sleep(1600); // the input bar takes one tap in 1.5 s
        activity.findViewById(R.id.bottom_input_ll_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.bottom_input_iv_text).isSelected());
        EditText input = activity.findViewById(R.id.bottom_input_et_panel);
        input.requestFocus();
        input.setText("老师好");
        // This second wait keeps the send tap from falling within 1.5 s of the tap that opened the
        // text bar.
        Thread.sleep(1600);
        activity.findViewById(R.id.bottom_input_tv_text_send).performClick();

        // The send reached the proxy exactly once.
        assertEquals(1, sent.size());
        ChatRoomMessage message = sent.get(0);
        assertEquals(MsgTypeEnum.text, message.getMsgType());
        assertEquals("老师好", message.getContent());
        // The status is read after ChatRoomService.sendMessage has been called in the proxy, and
        // must be success.
        assertEquals(MsgStatusEnum.success, message.getStatus());
        // The sender is the account logged in above, user 100.
        assertEquals("100", message.getFromAccount());
        // No role in room "r1" is given to user 100 in this test, and the extension written before
        // sending records UNKNOWN.
        assertEquals(MemberType.UNKNOWN, ChatRoomHelper.getMemberTypeByRemoteExt(message));
        // The panel empties the input field after a successful send.
        assertTrue(input.getText().toString().isEmpty());
    }
}
