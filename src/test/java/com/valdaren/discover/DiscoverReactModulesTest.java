/*
 * Robolectric tests of two React Native modules, run on a ReactApplicationContext resumed on a
 * plain activity. NPfoodInfo.showAction requests a food's nutrients by kid, shows them in an
 * IngredientsDialog and resolves its promise. For an unknown food, the dialog is left without
 * nutrients. CheckPayDialogModule.showPrice shows the price and counts its showings in SPUtils.
 * After three showings it resolves without a new dialog.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.melmedor.react.module.CheckPayDialogModule;
import com.valdaren.discover.widget.comment_dialog.IngredientsDialog;
import com.valdaren.discover.widget.comment_dialog.NPfoodInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import ydk.RecordingPromise;

/** The discover part's React Native modules: NPfoodInfo (food nutrients) and the pay prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class DiscoverReactModulesTest {
    /**
     * A fresh context is built in setUp for each test.
     */
    private ReactApplicationContext context;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resuming the host gives the context a current activity, which the modules show their
        // dialogs on.
        context.onHostResume(activity);
    }

    /**
     * Collects the text of every TextView under view, depth first.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showActionAsksTheServerAndShowsTheFoodsNutrients() throws Exception {
        JsonObject part = new JsonObject();
        part.addProperty("foodKid", 7);
        part.addProperty("foodName", "苹果");
        JsonArray comps = new JsonArray();
        JsonObject comp = new JsonObject();
        comp.addProperty("name", "蛋白质");
        comp.addProperty("normalValue", "0.2");
        comp.addProperty("normalUnit", "g");
        comps.add(comp);
        part.add("compPartVOList", comps);
        TestApplication.server().put("foodCompPart", part);

        NPfoodInfo module = new NPfoodInfo(context);
        // The kid is passed as the string "7" and must arrive as the foodKid query parameter.
        module.showAction(JavaOnlyMap.of("kid", "7"), new RecordingPromise());

        // The first recorded request is taken directly, so it must be the nutrient request, with
        // the exact path asserted below.
        RecordedRequest request = TestApplication.server().takeRequest();
        assertEquals("/nutrition/v1.0/pb/food-comps/action/compPartByFoodKid", request.getRequestUrl().encodedPath());
        assertEquals("7", request.getRequestUrl().queryParameter("foodKid"));
        List<String> shown = new ArrayList<>();
        // Polls until the dialog holds its nutrients, then collects its texts. The list is cleared
        // first so a retry does not duplicate entries.
        assertTrue(await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof IngredientsDialog) || ((IngredientsDialog) dialog).getNutritions() == null) {
                return false;
            }
            shown.clear();
            texts(dialog.getWindow().getDecorView(), shown);
            return true;
        }));
        assertTrue(shown.toString(), shown.contains("苹果"));
        assertTrue(shown.toString(), shown.contains("蛋白质"));
        assertTrue(shown.toString(), shown.contains("0.2g"));
    }

    @Test
    public void showActionResolvesItsPromise() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        new NPfoodInfo(context).showAction(JavaOnlyMap.of("kid", "7"), promise);

        assertTrue(await(() -> promise.resolved));
    }

    @Test
    public void unknownFoodLeavesTheDialogEmpty() throws Exception {
        NPfoodInfo module = new NPfoodInfo(context);
        module.showAction(JavaOnlyMap.of("kid", "8"), new RecordingPromise());

        // Kid 8 has no fixture on the server, yet the request is still sent.
        assertNotNull(TestApplication.server().takeRequest());
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof IngredientsDialog));
        // The sleep and the looper idle give the empty reply time to arrive and be handled before
        // the nutrients are checked, and they are still null.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((IngredientsDialog) ShadowDialog.getLatestDialog()).getNutritions());
    }

    @Test
    public void payPromptShowsThePriceAtMostThreeTimesAndResolvesOnConfirm() throws Exception {
        // Resets the stored counter so the limit of three is counted from zero.
        SPUtils.getInstance().put("discover_check_pay_show_times", 0);
        CheckPayDialogModule module = new CheckPayDialogModule(context);
        for (int i = 1; i <= 3; i++) {
            RecordingPromise promise = new RecordingPromise();
            // A price of 1990.0 is shown as "19.90", that is, divided by 100 with two decimals.
            module.showPrice(JavaOnlyMap.of("price", 1990.0), promise);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("19.90", ((TextView) dialog.findViewById(R.id.check_pay_dialog_tv_left)).getText().toString());
            assertEquals(i, SPUtils.getInstance().getInt("discover_check_pay_show_times"));
            // The promise stays pending while the dialog shows, and it resolves only on confirm,
            // which also dismisses the dialog.
            assertFalse(promise.resolved);
            dialog.findViewById(R.id.check_pay_dialog_tv_confirm).performClick();
            assertTrue(promise.resolved);
            assertFalse(dialog.isShowing());
        }
        // After three showings, the latest dialog is the third one.
        Dialog third = ShadowDialog.getLatestDialog();
        RecordingPromise fourth = new RecordingPromise();
        // The fourth call resolves at once and shows no new dialog, so the latest dialog is
        // unchanged.
        module.showPrice(JavaOnlyMap.of("price", 1990.0), fourth);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fourth.resolved);
        assertEquals(third, ShadowDialog.getLatestDialog());
    }
}
