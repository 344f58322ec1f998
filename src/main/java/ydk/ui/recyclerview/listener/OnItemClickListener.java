/*
 * Reports taps and long presses on RecyclerView items. Every intercepted touch event goes to a
 * GestureDetector. Its callbacks find the child view under the touch point and pass it, with its
 * adapter position, to the abstract handlers.
 */
package ydk.ui.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Added to a RecyclerView as touch listener: a tap or long press on an item reports the item's
 * view and adapter position.
 */
public abstract class OnItemClickListener<T extends RecyclerView.Adapter> implements RecyclerView.OnItemTouchListener {
    /**
     * Made on the first intercepted event. Its callbacks keep that event's RecyclerView, so one
     * listener instance serves one list.
     */
    private GestureDetector gestureDetector;

    public abstract void onItemClick(T adapter, View view, int position);

    public abstract void onItemLongClick(T adapter, View view, int position);

    public abstract void onItemChildClick(T adapter, View view, int position);

    public abstract void onItemChildLongClick(T adapter, View view, int position);

    @SuppressWarnings("unchecked")
    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView recyclerView, @NonNull MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    // NO_POSITION means the child has no current adapter position, such as a view
                    // being removed, so no click is reported for it.
                    if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                        onItemClick((T) recyclerView.getAdapter(), child, recyclerView.getChildAdapterPosition(child));
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                        onItemLongClick((T) recyclerView.getAdapter(), child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }
        // Returning false never claims the gesture. Scrolling and child clicks go on as usual, and
        // RecyclerView does not call onTouchEvent below.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
