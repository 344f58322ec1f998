/*
 * Drives the need-order chat screen against the test server. Three message records are stored, two
 * for order 123 and one for order 456. The screen is opened for order 123, and the list must show
 * only that order's two messages. Sending typed text must add a fourth record on the server,
 * carrying the order id and user 100, and a third list item. A fifth record for order 123 then
 * reaches the list through the push-signal observers and becomes its fourth item. Loading and
 * posting finish asynchronously, so every check after setup polls with await.
 */
package com.valdaren.module_chat.fake_chat;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.module_chat.ChatTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jiguang.plugins.push.ChatMessageSignalObservable;
import ydk.ui.recyclerview.adapter.BaseFetchLoadAdapter;

/**
 * A need order's chat: its messages from the server, a typed message posted to the order, the other side's
 * answer brought in by the push signal. One test only: DataManager (an object) keeps the HTTP service and
 * database of the first application it ran in, and each test gets a new server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class SimulateChatDetailActivityTest {

    @Test
    public void showsTheOrderMessagesAndPostsTypedText() throws Exception {
        // User 100 is the account the posted record must carry as fromAccount, as the string
        // "100".
        ChatTestApplication.login(100);
        ChatTestApplication.put("needOrderMsg", "{\"needOrderId\":123,\"msgType\":\"TEXT\",\"body\":\"您好\",\"fromAccount\":\"9\",\"msgTimestamp\":\"1700000000000\"}");
        ChatTestApplication.put("needOrderMsg", "{\"needOrderId\":123,\"msgType\":\"TEXT\",\"body\":\"在吗\",\"fromAccount\":\"9\",\"msgTimestamp\":\"1700000060000\"}");
        // This record belongs to another order. It is there to show that the screen filters by
        // needOrderId, so it must not be counted among the two.
        ChatTestApplication.put("needOrderMsg", "{\"needOrderId\":456,\"msgType\":\"TEXT\",\"body\":\"别的订单\",\"fromAccount\":\"9\",\"msgTimestamp\":\"1700000120000\"}");
        // Both extras are passed as doubles; kid 123.0 selects the order whose two messages were
        // stored above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateChatDetailActivity.class)
                .putExtra("kid", 123.0).putExtra("type", 1.0);
        SimulateChatDetailActivity activity = Robolectric.buildActivity(SimulateChatDetailActivity.class, intent).setup().get();

        assertEquals("管家互动", ((TextView) activity.findViewById(com.caldezo.chat.R.id.chat_tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(com.caldezo.chat.R.id.messageListView);
        // The adapter appears only once the first fetch has been handled, so the wait checks both
        // that it exists and that it holds exactly 2 items.
        assertTrue(await(() -> list.getAdapter() != null && ((BaseFetchLoadAdapter<?, ?>) list.getAdapter()).getDataSize() == 2));

        EditText input = activity.findViewById(com.caldezo.chat.R.id.editTextMessage);
        input.requestFocus();
        input.setText("收到");
        activity.findViewById(com.caldezo.chat.R.id.buttonSendMessage).performClick();

        // Three stored records plus the one just posted make 4. Index 3 is read as the posted one,
        // which relies on all() returning records in the order they were stored.
        assertTrue(await(() -> TestApplication.server().all("needOrderMsg").size() == 4));
        JsonObject posted = TestApplication.server().all("needOrderMsg").get(3);
        assertEquals("TEXT", posted.get("msgType").getAsString());
        assertEquals(123, posted.get("needOrderId").getAsLong());
        assertEquals("100", posted.get("fromAccount").getAsString());
        // The adapter is captured once, so the later waits read the same adapter instance.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertTrue(await(() -> ((BaseFetchLoadAdapter<?, ?>) adapter).getDataSize() == 3));

        // the other side answers; the push signal makes the screen fetch what came after its newest message
        ChatTestApplication.put("needOrderMsg", "{\"needOrderId\":123,\"msgType\":\"TEXT\",\"body\":\"好的\",\"fromAccount\":\"9\",\"msgTimestamp\":\"1700000180000\"}");
        // Each registered observer is called directly, in place of a push arriving. The screen
        // should then fetch whatever came after its newest message.
        for (ChatMessageSignalObservable.MessageSignalObserver observer : ChatMessageSignalObservable.getInstance().getObservers(false)) {
            observer.onReceiveMessage();
        }
        // Three items plus the new record for order 123 make 4.
        assertTrue(await(() -> ((BaseFetchLoadAdapter<?, ?>) adapter).getDataSize() == 4));
    }
}
