/*
 * Builds a vertical layout of a small title view, a big title view and a 300px-tall list of fifty
 * 100px rows. It attaches ParalexRecyclerViewHelper with a 100dp limit and a 0.6 scale, recording
 * each translate/scale callback as text. It then scrolls half the limit, scrolls past the limit,
 * and resets, checking the callbacks and the big view's translation and scale each time.
 */
package com.valdaren.shopping.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The parallax header: scrolling moves and shrinks the big title toward the small one, up to the limit, and back. */
@RunWith(RobolectricTestRunner.class)
public class ParalexRecyclerViewHelperTest {

    @Test
    public void scrollMovesTheBigTitleTowardTheSmallOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        View small = new View(activity);
        LinearLayout.LayoutParams smallParams = new LinearLayout.LayoutParams(10, 20);
        // The small view's 40px left margin is the horizontal distance the big view must travel to
        // reach it.
        smallParams.leftMargin = 40;
        root.addView(small, smallParams);
        View big = new View(activity);
        // The big view sits below the 20px-tall small view, so it starts 20px lower.
        root.addView(big, new LinearLayout.LayoutParams(10, 40));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        activity.setContentView(root);
        // Idling lays the views out, so their positions are measured before the helper is
        // attached.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> changes = new ArrayList<>();
        ParalexRecyclerViewHelper helper = new ParalexRecyclerViewHelper();
        float density = activity.getResources().getDisplayMetrics().density;
        // The 100 passed to attachParallex is in dp; this is that limit in pixels, rounded.
        int max = Math.round(100 * density);
        helper.attachParallex(activity, list, 100, 0.6f, big, small, (translate, scale) -> changes.add(translate + "/" + scale));
        shadowOf(Looper.getMainLooper()).idle();

        list.scrollBy(0, max / 2);
        // At half the limit the callback reports the scrolled pixels and 0.5.
        assertEquals(max / 2 + "/0.5", changes.get(changes.size() - 1));
        assertEquals(0.6f, big.getScaleX(), 0.001f); // never below the given scale
        // At half the scroll the big view has moved 30 of the 40px, three quarters of the way.
        assertEquals(30f, big.getTranslationX(), 1f); // 3/4 of the way at half the scroll
        // Likewise three quarters of the 20px rise: −15.
        assertEquals(-15f, big.getTranslationY(), 1f);

        list.scrollBy(0, max);
        // The total scroll is now 1.5 times the limit, but the reported translate stops at the
        // limit and the scale at 0.0.
        assertEquals(max + "/0.0", changes.get(changes.size() - 1));
        assertEquals(40f, big.getTranslationX(), 1f);
        // At the limit the big view has reached the small view's offset: 40px right and 20px up.
        assertEquals(-20f, big.getTranslationY(), 1f);

        helper.resetTranslate();
        // Reset fires the callback once more with 0 and 1.0, and restores the big view's
        // translation and scale.
        assertEquals("0/1.0", changes.get(changes.size() - 1));
        assertEquals(0f, big.getTranslationY(), 0f);
        assertEquals(1f, big.getScaleX(), 0f);
    }
}
