/*
 * Robolectric tests of the chat input panel, built on the chat base layout with a ChatContainer
 * whose proxy stores each sent message in sent instead of sending it. Two tests hand gallery
 * results to onActivityResult and check the messages that reach the proxy. One swipes the plus
 * panel's pager and checks the page indicator. One sets a closed order status in ChatCache before
 * the panel is built and checks the disabled controls. ChatCache is shared between tests, so it is
 * reset after each one.
 */
package com.caldezo.chat.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.caldezo.chat.ChatContainer;
import com.caldezo.chat.ChatProxy;
import com.caldezo.chat.R;
import com.caldezo.chat.common.ChatCache;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.melmedor.TestApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The simulated order chat's input panel: pictures picked through "+" reach the chat; a closed order locks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ChatInputPanelTest {
    /**
     * Messages in the order the panel handed them to the proxy; JUnit makes a new test instance
     * per test, so each test starts with an empty list.
     */
    private final List<IMMessage> sent = new ArrayList<>();

    /**
     * Records instead of sending; add on an ArrayList returns true, so every send reports success.
     * The expand and collapse callbacks do nothing here.
     */
    private final ChatProxy proxy = new ChatProxy() {
        @Override
        public boolean sendMessage(IMMessage msg) {
            return sent.add(msg);
        }

        @Override
        public void onInputPanelExpand() {
        }

        @Override
        public void shouldCollapseInputPanel() {
        }
    };

    @After
    public void forgetTheOrder() {
        // Without this, the order status set by one test would carry over into the next through
        // the ChatCache singleton.
        ChatCache.INSTANCE.reset();
    }

    /**
     * The layout is inflated first because the panel is built from views found under the content
     * root; its one action is a picture pick.
     */
    private ChatInputPanel panel(Activity activity) {
        activity.setContentView(R.layout.activity_chat_base);
        View root = activity.findViewById(android.R.id.content);
        return new ChatInputPanel(new ChatContainer(activity, "9", proxy), root, Arrays.asList(new PickImageAction()));
    }

    @Test
    public void picturesPickedThroughThePlusPanelAreSentOneMessageEach() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatInputPanel panel = panel(activity);

        activity.findViewById(R.id.buttonMoreFuntionInText).performClick();
        // Runs the main looper's work posted within the next 300 ms, so delayed steps of opening
        // the plus panel have run before the pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // ViewPager adds its page views while measuring, so an exact 1080 by 600 measure is needed
        // before the first page and its first action button exist to be clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();

        // The click started the gallery for a result; its request code is passed back unchanged
        // below.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        List<LocalMedia> picked = new ArrayList<>();
        // Two real three-byte temp files; the names serve only as suffixes for createTempFile.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = File.createTempFile("pick", name);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            picked.add(media);
        }
        panel.onActivityResult(gallery.requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // One message per picture, both of image type, in pick order: the second message carries
        // the second file's path.
        assertEquals(2, sent.size());
        assertEquals(MsgTypeEnum.image, sent.get(0).getMsgType());
        assertEquals(picked.get(1).getPath(), ((ImageAttachment) sent.get(1).getAttachment()).getPath());
    }

    @Test
    public void aPickedVideoWithAnUppercaseExtensionIsSentAsAVideo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatInputPanel panel = panel(activity);

        // the gallery's answer to the first action's pick request (code 4 in the action's byte), without
        // opening the gallery again: the picker refuses a second open within 800 ms
        File file = File.createTempFile("clip", ".MP4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // 1 << 8 is 256; adding 4 gives request code 260.
        panel.onActivityResult((1 << 8) + 4, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));

        assertEquals(1, sent.size());
        // The .MP4 suffix in upper case still yields a video message, not an image.
        assertEquals(MsgTypeEnum.video, sent.get(0).getMsgType());
    }

    @Test
    public void thePlusPanelsIndicatorShowsTheSwipedToPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_chat_base);
        List<BaseChatAction> actions = new ArrayList<>();
        // Nine actions, enough to give the plus panel at least a second page and a second
        // indicator dot.
        for (int i = 0; i < 9; i++) {
            actions.add(new PickImageAction());
        }
        new ChatInputPanel(new ChatContainer(activity, "9", proxy), activity.findViewById(android.R.id.content), actions);

        activity.findViewById(R.id.buttonMoreFuntionInText).performClick();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);

        ViewGroup indicator = activity.findViewById(R.id.actions_page_indicator);
        // After the swipe to page 1, only the second dot is selected, and it has an image
        // drawable.
        assertFalse(indicator.getChildAt(0).isSelected());
        assertTrue(indicator.getChildAt(1).isSelected());
        assertTrue(((ImageView) indicator.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void aClosedOrderLocksTheInput() {
        // The status is set before the panel is built, so it is already in place when the panel
        // sets up its controls.
        ChatCache.INSTANCE.setOrderStatus("4");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel(activity);

        assertFalse(activity.findViewById(R.id.editTextMessage).isEnabled());
        assertFalse(activity.findViewById(R.id.buttonMoreFuntionInText).isEnabled());
        assertFalse(activity.findViewById(R.id.buttonAudioMessage).isEnabled());
        // Text entry, the plus button and the audio button are disabled, while the bottom layout
        // stays visible.
        assertTrue(activity.findViewById(R.id.chat_message_bottom_layout).getVisibility() == View.VISIBLE);
    }
}
