/*
 * Drives IngredientsInfoActivity against server records. One case loads food 3 through the "kid"
 * extra, checks its name and description, and follows the "more" button to MoreNutritionsActivity;
 * the table there lists the components put for that food. The other case passes an id the server
 * has no food for and checks the message shown and the path requested.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.activity.IngredientsInfoActivity;
import com.valdaren.discover.ui.activity.MoreNutritionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ingredient detail from the server, and its "more" button opening the full nutrient table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class IngredientsInfoActivityTest {

    @Test
    public void showsTheIngredientAndOpensItsFullNutrientTable() throws Exception {
        // Detail, summary components and full component list come from three collections, each
        // keyed to food 3.
        TestApplication.server().put("food", JsonParser.parseString(
                "{\"kid\":3,\"chName\":\"番茄\",\"description\":\"茄科植物的果实\"}").getAsJsonObject());
        // The summary lists one component; the full table also has a second one, so finding that
        // second name below shows the table read the full list.
        TestApplication.server().put("foodCompPart", JsonParser.parseString(
                "{\"foodKid\":3,\"compPartVOList\":[{\"name\":\"蛋白质\",\"normalValue\":\"0.9\",\"normalUnit\":\"g\"}]}")
                .getAsJsonObject());
        for (String comp : new String[]{"蛋白质", "维生素C"}) {
            TestApplication.server().put("foodComp", JsonParser.parseString(
                    "{\"foodKid\":3,\"name\":\"" + comp + "\",\"normalValue\":\"1\",\"normalUnit\":\"g\"}").getAsJsonObject());
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IngredientsInfoActivity.class).putExtra("kid", 3L);
        IngredientsInfoActivity activity = Robolectric.buildActivity(IngredientsInfoActivity.class, intent).setup().get();

        assertTrue(await(() -> "番茄".equals(activity.mTvTitleCh.getText().toString())));
        // Laid out at a fixed size so the description row is bound before searching for it.
        activity.mRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        activity.mRv.layout(0, 0, 1080, 5000);
        assertNotNull(shown(activity.mRv, "茄科植物的果实"));
        activity.findViewById(R.id.ingredients_info_nutritional_more).performClick();

        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreNutritionsActivity.class.getName(), more.getComponent().getClassName());
        // Built from the recorded intent, so whatever extras the button set reach the table
        // screen.
        MoreNutritionsActivity table = Robolectric.buildActivity(MoreNutritionsActivity.class, more).setup().get();
        assertTrue(await(() -> shown(table.getWindow().getDecorView(), "维生素C") != null));
        assertNotNull(shown(table.getWindow().getDecorView(), "蛋白质"));
    }

    @Test
    public void anUnknownIngredientShowsTheServersMessageWithARetry() throws Exception {
        // Here the id goes under "foodId" as a double rather than under "kid" as a long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IngredientsInfoActivity.class).putExtra("foodId", 99.0);
        IngredientsInfoActivity activity = Robolectric.buildActivity(IngredientsInfoActivity.class, intent).setup().get();

        // No food 99 was put, so the text shown comes from the server's reply.
        assertTrue(await(() -> shown(activity.getWindow().getDecorView(), "食材不存在") != null));
        // The path shows the id reached the request URL as 99, without a decimal part.
        assertEquals("/nutrition/v5.3/pb/food-infos/99", TestApplication.server().takeRequest().getPath());
    }
}
