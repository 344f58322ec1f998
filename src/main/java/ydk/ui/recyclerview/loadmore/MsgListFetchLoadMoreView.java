/*
 * Builds the load-more row as a full-width FrameLayout with a centred ProgressBar, and shows the
 * bar only while the status is loading.
 */
package ydk.ui.recyclerview.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small spinner above (or below) a message list, turning while older messages load.
 */
public class MsgListFetchLoadMoreView extends LoadMoreView {

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(context);
        // This is 24 dp in pixels: at density 2.0 the spinner is 48 by 48 px.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.addView(progress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return layout;
    }

    @Override
    public void convert(View view) {
        // INVISIBLE rather than GONE keeps the row's height when not loading.
        view.setVisibility(getStatus() == STATUS_LOADING ? View.VISIBLE : View.INVISIBLE);
    }
}
