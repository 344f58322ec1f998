/*
 * Turns change animations on or off for a RecyclerView's item animator, which decides whether
 * updated items animate when rebound.
 */
package ydk.ui.recyclerview.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtil {

    public static void changeItemAnimation(RecyclerView recyclerView, boolean animation) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A null animator, or one not derived from SimpleItemAnimator, fails this check, so the
        // call then changes nothing.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(animation);
        }
    }
}
