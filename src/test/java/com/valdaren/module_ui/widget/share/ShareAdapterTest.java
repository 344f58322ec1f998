/*
 * Feeds five share entries to ShareAdapter inside a RecyclerView with a four-column vertical grid.
 * It gives the view an exact 1080 by 1920 size and lays it out by hand so every row is bound
 * without waiting for a frame. It then checks the row count, the label of the last row, and the
 * positions the click listener receives for two taps in a chosen order.
 */
package com.valdaren.module_ui.widget.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdaren.module_ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The share popup's grid (ShareAdapter over the list adapter in stubs/lib): each entry is a row
 * showing its name, and a tap on a row reports that entry's position, which picks the platform.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAdapterTest {

    @Test
    public void rowsShowTheEntriesAndATapReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ShareBean> data = new ArrayList<>(Arrays.asList(
                new ShareBean("朋友圈", R.mipmap.ic_share_friend_circle), new ShareBean("微信", R.mipmap.ic_share_wechat),
                new ShareBean("QQ", R.mipmap.ic_share_qq), new ShareBean("QQ空间", R.mipmap.ic_share_q_zone),
                new ShareBean("复制链接", R.mipmap.ic_share_link)));
        ShareAdapter adapter = new ShareAdapter(data);
        final List<Integer> taps = new ArrayList<>();
        // Positions are recorded in tap order, so the expected list checks order as well as
        // values.
        adapter.setOnItemClickListener((a, view, position) -> taps.add(position));

        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        activity.setContentView(rv, new FrameLayout.LayoutParams(1080, 1920));
        // Measuring and laying out explicitly makes the RecyclerView bind its rows now;
        // getChildCount counts only rows that have been laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        // Four columns and five entries give two grid rows of four and one. Both fit in 1920
        // pixels, so all five rows are children.
        assertEquals(5, rv.getChildCount());
        // Child 4 is the fifth entry, alone on the second grid row.
        assertEquals("复制链接", ((TextView) rv.getChildAt(4).findViewById(R.id.share_item_tv)).getText().toString());

        rv.getChildAt(4).performClick();
        rv.getChildAt(1).performClick();
        // Idling before the check covers clicks that the adapter delivers through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(4, 1), taps);
    }
}
