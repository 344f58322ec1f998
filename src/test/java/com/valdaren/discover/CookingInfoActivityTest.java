/*
 * Robolectric tests of CookingInfoActivity, using a recipe put on the test server. The test waits
 * for the title, clicks an ingredient to request its nutrients and show them in an
 * IngredientsDialog, then clicks the heart and checks the favourite request body. A second
 * activity then shows the favourite as selected with its count. The static helpers textViews,
 * shown and request are shared with the other tests in the package.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.activity.CookingInfoActivity;
import com.valdaren.discover.widget.comment_dialog.IngredientsDialog;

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

/** Recipe detail: title and ingredients from the server, an ingredient's nutrients, the favourite, kept when reopened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class CookingInfoActivityTest {

    /**
     * Walks the view tree depth first and adds every TextView, including subclasses, to out. It
     * returns out so a call can be used inline.
     */
    static List<TextView> textViews(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Returns the first TextView whose whole text equals the given string, or null if none does.
     * Matching is exact, so "0.9g" must be shown as value and unit joined in one view.
     */
    static TextView shown(View root, String text) {
        for (TextView tv : textViews(root, new ArrayList<>())) {
            if (text.equals(tv.getText().toString())) {
                return tv;
            }
        }
        return null;
    }

    /**
     * Takes up to 20 recorded requests in arrival order and returns the first whose path contains
     * pathPart. Skipped requests are consumed, so a later call cannot find them. Each takeRequest
     * waits until a request arrives.
     */
    static RecordedRequest request(String pathPart) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            RecordedRequest r = TestApplication.server().takeRequest();
            if (r.getRequestUrl().encodedPath().contains(pathPart)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + pathPart);
    }

    @Test
    public void showsTheRecipeAndItsIngredientsAndSendsTheFavourite() throws Exception {
        TestApplication.login(42, "Lin", "1");
        // All counts start at zero; after the favourite, the reopened screen must show 1.
        JsonObject statistic = new JsonObject();
        statistic.addProperty("favoriteCount", 0);
        statistic.addProperty("likeCount", 0);
        statistic.addProperty("commentCount", 0);
        JsonObject cooking = new JsonObject();
        cooking.addProperty("kid", 1);
        cooking.addProperty("title", "番茄炒蛋");
        cooking.addProperty("type", 0);
        cooking.addProperty("resourceUrl", "a,b");
        cooking.add("statisticResult", statistic);
        JsonArray comps = new JsonArray();
        JsonObject tomato = new JsonObject();
        // foodKid 7 ties the ingredient to the foodCompPart fixture below. Clicking the ingredient
        // requests that fixture.
        tomato.addProperty("foodKid", 7);
        tomato.addProperty("foodName", "番茄");
        comps.add(tomato);
        cooking.add("cookingCompList", comps);
        TestApplication.server().put("cooking", cooking);
        TestApplication.server().put("foodCompPart", JsonParser.parseString(
                "{\"foodKid\":7,\"foodName\":\"番茄\",\"compPartVOList\":[{\"name\":\"蛋白质\",\"normalValue\":\"0.9\",\"normalUnit\":\"g\"}]}")
                .getAsJsonObject());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookingInfoActivity.class).putExtra("kid", 1L);
        CookingInfoActivity activity = Robolectric.buildActivity(CookingInfoActivity.class, intent).setup().get();

        // The recipe loads asynchronously, so await polls until the title is set.
        assertTrue(await(() -> "番茄炒蛋".equals(activity.mTvTitle.getText().toString())));
        TextView ingredient = shown(activity.mLayout, "番茄");
        assertNotNull(ingredient);

        ingredient.performClick();
        assertEquals("7", request("compPartByFoodKid").getRequestUrl().queryParameter("foodKid"));
        // The dialog can appear before the nutrients arrive, so the check waits for both the
        // dialog's type and non-null nutrients.
        assertTrue(await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof IngredientsDialog && ((IngredientsDialog) d).getNutritions() != null;
        }));
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0.9g"));

        activity.mIvHeart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The body is read from a clone of its buffer, so reading it does not drain the recorded
        // request's body.
        JsonObject body = JsonParser.parseString(request("/pt/user-behavior").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("favorite", body.get("actionType").getAsString());
        assertEquals("cooking", body.get("targetType").getAsString());
        assertEquals("1", body.get("targetKid").getAsString());

        // reopened, the recipe shows the user's favourite and the count
        assertTrue(await(activity.mIvHeart::isSelected));
        CookingInfoActivity reopened = Robolectric.buildActivity(CookingInfoActivity.class, intent).setup().get();
        assertTrue(await(() -> "番茄炒蛋".equals(reopened.mTvTitle.getText().toString())));
        assertTrue(reopened.mIvHeart.isSelected());
        // The fixture's favoriteCount is 0, and after the favourite the reopened screen shows 1.
        assertEquals("1", reopened.mTvHeartNum.getText().toString());
    }
}
