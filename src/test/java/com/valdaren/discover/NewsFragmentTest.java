/*
 * Opens NewsFragment inside HomeWrapActivity and checks the channel editor round trip. Logged out,
 * the recommended channel's news shows first; a channel added in the editor is stored in the local
 * database, and its news shows once the editor closes. Logged in, closing the editor saves the
 * channels under the user's id on the server, and the next editor gets them as its selected list.
 * The helpers open the screen, lay out its list, and open the editor from the header button.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.NewsChannelEntity;
import com.valdaren.discover.model.NewsChannel;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.discover.ui.fragment.NewsFragment;
import com.valdaren.module_core.model.NpHomeWrapEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The health encyclopedia: news of the server's channel, then a channel added in the editor is kept in the DB and shown;
 * a logged-in user's channels are saved on the server, which gives them back to the next editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class NewsFragmentTest {

    /**
     * Lays out the fragment's list at 1080 by 5000 px so its rows are bound before the title is
     * searched for.
     */
    private static boolean listShows(NewsFragment news, String title) {
        View list = news.requireView().findViewById(R.id.base_refresh_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return shown(list, title) != null;
    }

    private static NewsFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWrapActivity.class)
                .putExtra("common_wrap_key", new NpHomeWrapEntity("健康百科", "", 65536, 0, 0, 0, 0));
        HomeWrapActivity wrap = Robolectric.buildActivity(HomeWrapActivity.class, intent).setup().get();
        return (NewsFragment) wrap.getSupportFragmentManager().findFragmentById(R.id.common_fl_wrap_container);
    }

    /**
     * The editor is a dialog fragment added to the child fragment manager under the tag "CHANNEL";
     * it appears asynchronously, hence the wait.
     */
    private static DialogFragment openEditor(NewsFragment news) throws InterruptedException {
        news.requireView().findViewById(R.id.news_header_item_channel_more).performClick();
        assertTrue(await(() -> news.getChildFragmentManager().findFragmentByTag("CHANNEL") != null));
        return (DialogFragment) news.getChildFragmentManager().findFragmentByTag("CHANNEL");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aUsersSavedChannelsComeBackFromTheServer() throws Exception {
        // User id 42 is the key the saved channels are read back under on the server below.
        TestApplication.login(42, "Lin", "1");
        // Only channel 11 has recommendFlag 1, so its news is what shows at first.
        TestApplication.server().put("newsChannel", JsonParser.parseString(
                "{\"kid\":11,\"classifyName\":\"营养\",\"recommendFlag\":1}").getAsJsonObject());
        TestApplication.server().put("newsChannel", JsonParser.parseString(
                "{\"kid\":12,\"classifyName\":\"健康\",\"recommendFlag\":0}").getAsJsonObject());
        TestApplication.server().put("news", JsonParser.parseString(
                "{\"classifyKid\":11,\"title\":\"膳食指南\",\"typeSetting\":0}").getAsJsonObject());
        NewsFragment news = open();
        assertTrue(await(() -> listShows(news, "膳食指南")));

        // the editor adds the other channel; closing it saves the two on the server
        DialogFragment editor = openEditor(news);
        // Called on the fragment directly, with the same arguments the other case uses to add
        // channel 12.
        news.onMoveToMyChannel(0, 1);
        editor.dismiss();
        // Waits both for the server record under user 42 and for channel 11's title to leave the
        // list.
        assertTrue(await(() -> TestApplication.server().get("userChannel", 42) != null && !listShows(news, "膳食指南")));

        // the next editor (after the button's 1.5 s guard) starts from the server's saved channels
        Thread.sleep(1600);
        List<Long> selected = new ArrayList<>();
        // The editor receives its selected channels as a serializable argument under this key.
        for (NewsChannel channel : (List<NewsChannel>) openEditor(news).requireArguments().getSerializable("NEWS_CHANNEL_DATA_SELECTED")) {
            selected.add(channel.getKid());
        }
        // Both channels come back, 11 then 12.
        assertEquals(List.of(11L, 12L), selected);
    }

    @Test
    public void showsTheChannelsNewsAndKeepsAnAddedChannel() throws Exception {
        TestApplication.server().put("newsChannel", JsonParser.parseString(
                "{\"kid\":11,\"classifyName\":\"营养\",\"recommendFlag\":1}").getAsJsonObject());
        TestApplication.server().put("newsChannel", JsonParser.parseString(
                "{\"kid\":12,\"classifyName\":\"健康\",\"recommendFlag\":0}").getAsJsonObject());
        // Each entry is "kid:title", split at the colon into the channel kid and the news title.
        for (String news : new String[]{"11:膳食指南", "11:少盐", "12:多运动"}) {
            String[] n = news.split(":");
            TestApplication.server().put("news", JsonParser.parseString(
                    "{\"classifyKid\":" + n[0] + ",\"title\":\"" + n[1] + "\",\"typeSetting\":0}").getAsJsonObject());
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWrapActivity.class)
                .putExtra("common_wrap_key", new NpHomeWrapEntity("健康百科", "", 65536, 0, 0, 0, 0));
        HomeWrapActivity wrap = Robolectric.buildActivity(HomeWrapActivity.class, intent).setup().get();
        NewsFragment news = (NewsFragment) wrap.getSupportFragmentManager().findFragmentById(R.id.common_fl_wrap_container);

        assertTrue(await(() -> listShows(news, "膳食指南")));
        // No wait here: both channel 11 titles are expected in the list that already showed the
        // first.
        assertTrue(listShows(news, "少盐"));

        // the channel editor, opened logged out, offers the other server channel; adding it and closing saves
        news.requireView().findViewById(R.id.news_header_item_channel_more).performClick();
        assertTrue(await(() -> news.getChildFragmentManager().findFragmentByTag("CHANNEL") != null));
        news.onMoveToMyChannel(0, 1);
        ((DialogFragment) news.getChildFragmentManager().findFragmentByTag("CHANNEL")).dismiss();

        // Channel 12's only title shows once the editor is closed.
        assertTrue(await(() -> listShows(news, "多运动")));
        List<Long> kept = new ArrayList<>();
        // Channels are read back from the local database in the order it returns them, which the
        // assertion expects to be 11 then 12.
        for (NewsChannelEntity channel : DAOManager.getInstance().getNewsChannelServ().getAllChannels()) {
            kept.add(channel.getKid());
        }
        assertEquals(List.of(11L, 12L), kept);
    }
}
