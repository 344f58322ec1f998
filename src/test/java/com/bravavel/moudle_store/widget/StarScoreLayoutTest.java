/*
 * A Robolectric test of the star-rating row that reads each star's drawable resource to see
 * whether it shows the lit, half or dark image.
 */
package com.bravavel.moudle_store.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.bravavel.moudle_store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarScoreLayoutTest {

    /**
     * Encodes the row as one letter per child: L, H or D by the resource each ImageView's drawable
     * was created from, and ? for any other, so a whole row compares as a plain string.
     */
    private static String stars(StarScoreLayout layout) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            int res = shadowOf(((ImageView) layout.getChildAt(i)).getDrawable()).getCreatedFromResId();
            sb.append(res == R.mipmap.icon_star_light ? 'L' : res == R.mipmap.icon_star_half ? 'H'
                    : res == R.mipmap.icon_star_dark ? 'D' : '?');
        }
        return sb.toString();
    }

    /** Whole stars lit, a half star from a tenth of 5 up, the rest dark; a refresh replaces the row. */
    @Test
    public void scoreGivesLitHalfAndDarkStars() {
        StarScoreLayout layout = new StarScoreLayout(RuntimeEnvironment.getApplication());
        layout.refreshView(4.6);
        // 4.6 gives four whole lit stars, a half star for the 0.6 remainder and no dark one, five
        // in all.
        assertEquals("LLLLH", stars(layout));
        layout.refreshView(3.2);
        // 3.2 gives three lit stars, no half for the 0.2 remainder, and two dark; a length of five
        // shows the earlier row was replaced, not added to.
        assertEquals("LLLDD", stars(layout));
    }
}
