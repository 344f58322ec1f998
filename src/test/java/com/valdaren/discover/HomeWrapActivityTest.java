package com.valdaren.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.discover.ui.fragment.CookingFragment;
import com.valdaren.module_core.model.NpHomeWrapEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The encyclopedia entries open the wrap screen through StartUtils (looked up by name, as EncyclopediaFragment does),
 * which shows the fragment its entry names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class HomeWrapActivityTest {

    @Test
    public void startHomeWrapActivityHandsTheEntryToTheWrapScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NpHomeWrapEntity entry = new NpHomeWrapEntity("美味食谱", "", 65539, 0, 0, 0, 0);

        Class.forName("com.valdaren.discover.common.utils.StartUtils")
                .getMethod("startHomeWrapActivity", Context.class, NpHomeWrapEntity.class)
                .invoke(null, activity, entry);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeWrapActivity.class.getName(), started.getComponent().getClassName());
        NpHomeWrapEntity handed = (NpHomeWrapEntity) started.getSerializableExtra("common_wrap_key");
        assertEquals(65539, handed.getFragmentTag());
        assertEquals("美味食谱", handed.getTitle());

        HomeWrapActivity wrap = Robolectric.buildActivity(HomeWrapActivity.class, started).setup().get();
        assertTrue(wrap.getSupportFragmentManager().findFragmentById(R.id.common_fl_wrap_container) instanceof CookingFragment);
        assertEquals("美味食谱", ((TextView) wrap.findViewById(R.id.home_wrap_tv_title)).getText().toString());
    }
}
