package ydk.ui.recyclerview.loadmore;

import android.content.Context;
import android.view.View;

/**
 * The row shown while more items load: made once, then shown for its status.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 3;

    private int status = STATUS_DEFAULT;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public abstract View createView(Context context);

    public abstract void convert(View view);
}
