/*
 * A Robolectric test that opens the counselling chat, feeds it dietitian cards parsed from
 * attachment JSON, and clicks each card. It checks the page intent each starts: food, goods,
 * report, lesson and live course. Cards are injected by receive as incoming local messages. find
 * lays the list out and returns the newest shown match, and clickable climbs from that match to
 * the ancestor holding the click listener. Because the list recycles row views, the second course
 * card is awaited only after the row count grows.
 */
package com.valdaren.module_chat.yyjz.viewholder;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.ChatTestApplication;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.extensions.CustomAttachParser;
import com.valdaren.module_chat.yyjz.CounsellingConfig;
import com.valdaren.module_chat.yyjz.CounsellingServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The cards of the counselling chat open what they name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class CounsellingCardsTest {

    @Test
    public void foodGoodsReportAndCourseCardsOpenTheirPages() throws Exception {
        // Reset inline, as this class has no @Before.
        CounsellingConfig.INSTANCE.reset();
        ChatTestApplication.login(100);
        ChatTestApplication.put("counsellingRecord", "{\"kid\":2,\"dietitianId\":50,\"roleType\":1,\"sessionStatus\":3,"
                + "\"recordType\":1,\"endTime\":\"2099-01-01 00:00:00\",\"dietitian\":{\"authType\":1,\"userName\":\"李\"}}");
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", "50");
        bundle.putDouble("contactId", 2.0);
        CounsellingServiceActivity activity = ChatTestApplication.open(CounsellingServiceActivity.class, "CounsellingServicePage", bundle);
        assertTrue(await(() -> CounsellingConfig.INSTANCE.getMModel() != null));
        // Type 13 is a food card; its kid "88.0" is expected as 88L in the started page's intent.
        receive("{\"type\":13,\"data\":{\"food_kid\":\"88.0\",\"food_title\":\"早餐\"}}");
        receive("{\"type\":11,\"data\":{\"goods_kid\":\"31\",\"goods_name\":\"燕麦\"}}");
        // Both ids arrive as strings ("7", "12.0") and are expected as the longs 7 and 12.
        receive("{\"type\":9,\"data\":{\"report_kid\":\"7\",\"recordId\":\"12.0\"}}");
        RecyclerView list = activity.findViewById(R.id.messageListView);
        ShadowActivity shadow = shadowOf(activity);

        View[] card = new View[1];
        assertTrue(await(() -> (card[0] = find(list, R.id.food_msg_kind_tv)) != null));
        // The matched text view is inside the card; the click has to go to the view holding the
        // listener.
        clickable(card[0]).performClick();
        Intent food = shadow.getNextStartedActivity();
        assertEquals("FoodsPackgeScreen", food.getStringExtra("Component"));
        assertEquals(88L, food.getLongExtra("kid", 0));

        assertTrue(await(() -> (card[0] = find(list, R.id.goods_msg_info_tv)) != null));
        clickable(card[0]).performClick();
        assertEquals("GoodInfo", shadow.getNextStartedActivity().getStringExtra("Component"));

        assertTrue(await(() -> (card[0] = find(list, R.id.msg_report_look)) != null));
        // The look button is clicked directly, as it has its own listener.
        card[0].performClick();
        Intent report = shadow.getNextStartedActivity();
        assertEquals("ReportScreen", report.getStringExtra("Component"));
        assertEquals(12L, report.getLongExtra("recordId", 0));
        assertEquals(7L, report.getLongExtra("reportKid", 0));

        // course_type 1 is expected to open the lesson page with kid as the long 5.
        receive("{\"type\":12,\"data\":{\"course_kid\":\"5.0\",\"course_type\":1}}");
        assertTrue(await(() -> (card[0] = find(list, R.id.course_msg_tips_tv)) != null));
        View lessonCard = card[0];
        clickable(lessonCard).performClick();
        Intent lesson = shadow.getNextStartedActivity();
        assertEquals("nutrition.page.lession.detail", lesson.getAction());
        assertEquals(5L, lesson.getLongExtra("kid", 0));
        // The row count is taken first, so the wait below holds out for the new card rather than
        // matching the lesson card.
        int rows = list.getAdapter().getItemCount();
        // course_type 3 is expected to open the live page with kid kept as the string "6".
        receive("{\"type\":12,\"data\":{\"course_kid\":\"6\",\"course_type\":3}}");
        // the newest row's card (the list may have rebound the lesson card's view to it)
        assertTrue(await(() -> list.getAdapter().getItemCount() > rows && (card[0] = find(list, R.id.course_msg_tips_tv)) != null));
        clickable(card[0]).performClick();
        Intent live = shadow.getNextStartedActivity();
        assertEquals("nutrition.page.live.detail", live.getAction());
        assertEquals("6", live.getStringExtra("kid"));
    }

    /** A card from the dietitian, as the IM hands it in. */
    private static void receive(String attachJson) {
        // Parses the JSON with the chat's own attachment parser, then marks the message as
        // incoming from "50" and saves it locally with notification so the chat list shows it.
        MsgAttachment attachment = new CustomAttachParser().parse(attachJson);
        IMMessage message = MessageBuilder.createCustomMessage("50", SessionTypeEnum.P2P, attachment);
        message.setFromAccount("50");
        message.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    /** The view whose click the card listens to: the nearest ancestor with a click listener. */
    private static View clickable(View view) {
        View v = view;
        // The walk must meet a listener before leaving the view tree; otherwise the cast or the
        // next call throws.
        while (!v.hasOnClickListeners()) {
            ViewParent parent = v.getParent();
            v = (View) parent;
        }
        return v;
    }

    private static View find(RecyclerView list, int id) {
        // Lays the list out at 1080x1920 so its visible rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Starting from the last child returns the newest shown card when several rows share the
        // id.
        for (int i = list.getChildCount() - 1; i >= 0; i--) { // newest first
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }
}
