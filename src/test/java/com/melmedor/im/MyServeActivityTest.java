/*
 * Starts MyServeActivity three ways after a login: plainly, with a type extra, and with an IM
 * notification payload, and checks which page each leads to. A plain start shows the user's own
 * entries, each starting a React component named in the intent; type 2.0 retitles the screen and
 * its centre entry passes the role on as an int; a notification from the expected account opens
 * the platform-service chat and finishes the screen. Another test recreates the screen and checks
 * that its chat list view is built again.
 */
package com.melmedor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melmedor.R;
import com.melmedor.person_center.MineTestApplication;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.paltform_service.PlatformServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** "我的服务": the user's own service entries, or (type 1/2 from JS) the customers' records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTestApplication.class)
public class MyServeActivityTest {

    /**
     * Logs in before every build, so each activity is created with a user present.
     */
    private MyServeActivity start(Intent intent) {
        MineTestApplication.login();
        return Robolectric.buildActivity(MyServeActivity.class, intent).setup().get();
    }

    @Test
    public void ownServicesOpenTheirPagesAndACustomerTypeOpensTheCustomersRecords() {
        MyServeActivity own = start(new Intent(RuntimeEnvironment.getApplication(), MyServeActivity.class));
        own.findViewById(R.id.ll_wdyys).performClick();
        Intent page = shadowOf(own).getNextStartedActivity();
        assertEquals("MySubseriesScreen", page.getStringExtra("Component"));
        assertEquals("dietician", page.getStringExtra("type"));
        own.findViewById(R.id.ll_wdbg).performClick();
        assertEquals("MyReportsScreen", shadowOf(own).getNextStartedActivity().getStringExtra("Component"));

        // JS hands numbers over as doubles
        MyServeActivity customers = start(new Intent(RuntimeEnvironment.getApplication(), MyServeActivity.class).putExtra("type", 2.0));
        assertEquals("我服务客户的互动记录", ((TextView) customers.findViewById(R.id.tv_title)).getText().toString());
        customers.findViewById(R.id.fl_center_view2).performClick();
        Intent records = shadowOf(customers).getNextStartedActivity();
        assertEquals("MyServerCustomerScreen", records.getStringExtra("Component"));
        // The double 2.0 from the start intent goes out as the int 2 in roleType; the -1 default
        // shows the extra is really present.
        assertEquals(2, records.getIntExtra("roleType", -1));
    }

    @Test
    public void aRecreatedScreenRebuildsItsChatList() {
        MineTestApplication.login();
        MyServeActivity again = Robolectric.buildActivity(MyServeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyServeActivity.class)).setup().recreate().get();
        assertNotNull(again.findViewById(R.id.recycler_view));
    }

    @Test
    public void aPlatformServiceNotificationOpensThePlatformService() {
        // The same account is both the session and the sender, and is expected back as the opened
        // chat's sessionId.
        IMMessage message = MessageBuilder.createTextMessage("5410086", SessionTypeEnum.P2P, "hi");
        message.setFromAccount("5410086");
        // The ArrayList turns the List.of result into a Serializable list, which putExtra accepts.
        MyServeActivity serve = start(new Intent(RuntimeEnvironment.getApplication(), MyServeActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(List.of(message))));
        Intent opened = shadowOf(serve).getNextStartedActivity();
        assertEquals(PlatformServiceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5410086", opened.getStringExtra("sessionId"));
        // The screen only forwards: it finishes itself right after starting the chat.
        assertTrue(serve.isFinishing());
    }
}
