/*
 * Puts four foods before each case and checks the two ingredient lists built from them. On the
 * category screen, the tab for category 5 lists its three foods ordered by first letter. It keeps
 * its saved file when given the same address again and opens a food's detail on tap. The A-Z entry
 * in the wrap screen shows all four foods sorted by letter and reloads hot foods on a pull. A last
 * case taps the title twice before any data is awaited and expects the screen to stay open.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.discover.model.FoodsChildItem;
import com.valdaren.module_core.model.NpHomeWrapEntity;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.discover.ui.activity.IIngredientsActivity;
import com.valdaren.discover.ui.activity.IngredientsInfoActivity;
import com.valdaren.discover.ui.fragment.IIngredientsFragment;
import com.valdaren.discover.ui.fragment.IngredientsDiffFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Ingredient categories (one tab each, its foods from the downloaded A-Z file) and the A-Z list of all foods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class IngredientsListsTest {

    @Before
    public void putFoods() {
        // Three foods in category 5 and one in 6; two share the letter B, so letter order puts
        // both before Q and P.
        for (Object[] f : new Object[][]{{"青菜", "Q", 5L}, {"白菜", "B", 5L}, {"菠菜", "B", 5L}, {"苹果", "P", 6L}}) {
            JsonObject food = new JsonObject();
            food.addProperty("chName", (String) f[0]);
            food.addProperty("firstSpell", (String) f[1]);
            food.addProperty("classifyKid", (Long) f[2]);
            food.addProperty("hotFlag", 0);
            TestApplication.server().put("food", food);
        }
    }

    /**
     * The lists' adapters are BaseQuickAdapter of FoodsChildItem; the cast is unchecked, hence the
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private static List<FoodsChildItem> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<FoodsChildItem, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void categoryTabShowsItsFoodsByLetterAndOpensOne() throws Exception {
        // Two food categories and one cooking category; the tab count of 2 below shows only the
        // food ones become tabs.
        for (Object[] c : new Object[][]{{5L, "蔬菜", "food"}, {6L, "水果", "food"}, {7L, "汤羹", "cooking"}}) {
            JsonObject classify = new JsonObject();
            classify.addProperty("kid", (Long) c[0]);
            classify.addProperty("classifyName", (String) c[1]);
            classify.addProperty("classifyType", (String) c[2]);
            TestApplication.server().put("classify", classify);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IIngredientsActivity.class).putExtra("classify_id", 5L);
        IIngredientsActivity activity = Robolectric.buildActivity(IIngredientsActivity.class, intent).setup().get();

        assertTrue(await(() -> activity.mVp.getAdapter() != null));
        assertEquals(2, activity.mVp.getAdapter().getCount());
        // Category 5, passed as classify_id, is the selected tab at index 0.
        assertEquals(0, activity.mVp.getCurrentItem());
        IngredientsDiffFragment[] tab = new IngredientsDiffFragment[1];
        // Tabs are found among all the manager's fragments by their kid argument, since the pager
        // can create more than one; the one-slot array carries the match out of the lambda.
        assertTrue(await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof IngredientsDiffFragment && f.getArguments().getLong("kid") == 5L
                        && rows(((IngredientsDiffFragment) f).mRv).size() == 3) {
                    tab[0] = (IngredientsDiffFragment) f;
                    return true;
                }
            }
            return false;
        }));
        List<FoodsChildItem> rows = rows(tab[0].mRv);
        // The two B foods fill indexes 0 and 1, leaving the Q food at index 2.
        assertEquals("B", rows.get(0).getFirstSpell());
        assertEquals("青菜", rows.get(2).getChName());
        // the same file address again, as each load of the tab gets it, keeps the downloaded file (no second download)
        String file = SPUtils.getInstance().getString("5");
        tab[0].showResponse(TestApplication.server().baseUrl() + "/nutrition/v5.3/pb/food-infos/file/5.json", 0);
        assertEquals(file, SPUtils.getInstance().getString("5"));

        // the tab's list is laid out as the pager shows it
        RecyclerView rv = tab[0].mRv;
        // Laid out at 480 by 800 so the row at index 2 has a view holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IngredientsInfoActivity.class.getName(), started.getComponent().getClassName());
        // The detail intent carries the tapped food's kid under "kid".
        assertEquals((long) rows.get(2).getKid(), started.getLongExtra("kid", 0));
    }

    @Test
    public void ingredientsEntryShowsTheAtoZListOfAllFoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWrapActivity.class)
                .putExtra("common_wrap_key", new NpHomeWrapEntity("食材百科", "", 65538, 0, 0, 0, 0));
        HomeWrapActivity wrap = Robolectric.buildActivity(HomeWrapActivity.class, intent).setup().get();
        IIngredientsFragment fragment = (IIngredientsFragment) wrap.getSupportFragmentManager().findFragmentById(R.id.common_fl_wrap_container);
        assertNotNull(fragment);

        // All four foods appear, across both categories.
        assertTrue(await(() -> rows(fragment.mRecyclerView).size() == 4));
        request("/food-infos/file/all.json");
        List<FoodsChildItem> rows = rows(fragment.mRecyclerView);
        // Sorted rows are B, B, P, Q, so index 2 is the only P food and index 3 the only Q.
        assertEquals("B", rows.get(0).getFirstSpell());
        assertEquals("P", rows.get(2).getFirstSpell());
        assertEquals("苹果", rows.get(2).getChName());
        assertEquals("Q", rows.get(3).getFirstSpell());

        // a pull on the list asks for the hot foods again and shows them
        JsonObject hot = new JsonObject();
        hot.addProperty("chName", "番茄");
        hot.addProperty("hotFlag", 1);
        TestApplication.server().put("food", hot);
        TestApplication.pull(fragment.mRecyclerView);
        assertTrue(await(() -> fragment.mRecyclerViewHot.getAdapter().getItemCount() == 1));
    }

    @Test
    public void doubleTapOnTheTitleBeforeTheCategoriesArriveKeepsTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IIngredientsActivity.class).putExtra("classify_id", 5L);
        IIngredientsActivity activity = Robolectric.buildActivity(IIngredientsActivity.class, intent).setup().get();
        View title = activity.findViewById(R.id.rl_title_bar);

        // Both taps come before any category reply has been awaited; the screen must not finish.
        title.performClick();
        title.performClick();
        assertFalse(activity.isFinishing());
    }
}
