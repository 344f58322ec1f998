/*
 * Drives a message-list adapter over a real RecyclerView under Robolectric. MessageAdapter gives
 * every string type 1, inflated from a platform list-item layout and bound by TextHolder, whose
 * constructor records each instance in the static made list. setUp shows "c" and "d" with a
 * fetch-more row at the top and a listener that counts fetches. layout() idles the main looper
 * around a measure and a fixed-size layout so binding and posted callbacks run. The tests check
 * binding, how often the top row asks for more, and where fetched items land.
 */
package ydk.ui.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import ydk.ui.recyclerview.holder.BaseViewHolder;
import ydk.ui.recyclerview.holder.RecyclerViewHolder;
import ydk.ui.recyclerview.loadmore.MsgListFetchLoadMoreView;

/** Message lists: each item is bound by its kind's holder, and reaching the top fetches older items in front. */
@RunWith(RobolectricTestRunner.class)
public class BaseMultiItemFetchLoadAdapterTest {
    /**
     * Static because TextHolder instances are created by the adapter from the class passed to
     * addItemType, not by the test; setUp clears it so each test counts only its own holders.
     */
    static final List<TextHolder> made = new ArrayList<>();

    static class MessageAdapter extends BaseMultiItemFetchLoadAdapter<String, BaseViewHolder> {
        MessageAdapter(RecyclerView recyclerView, List<String> data) {
            super(recyclerView, data);
            addItemType(1, android.R.layout.simple_list_item_1, TextHolder.class);
        }

        @Override
        protected int getViewType(String item) {
            return 1;
        }

        @Override
        protected String getItemKey(String item) {
            // The string itself is the key, so "c" and "d" give two keys, and the first test
            // expects exactly one TextHolder for each.
            return item;
        }
    }

    public static class TextHolder extends RecyclerViewHolder<MessageAdapter, BaseViewHolder, String> {
        public TextHolder(MessageAdapter adapter) {
            super(adapter);
            made.add(this);
        }

        @Override
        public void convert(BaseViewHolder holder, String data, int position, boolean isScrolling) {
            ((TextView) holder.getConvertView()).setText(data);
        }
    }

    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private int fetches;

    @Before
    public void setUp() {
        made.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        // A mutable list, because fetched items are inserted into this same data: getData later
        // shows a, b, c, d.
        adapter = new MessageAdapter(recyclerView, new ArrayList<>(Arrays.asList("c", "d")));
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        // Counts each request the adapter makes for older items.
        adapter.setOnFetchMoreListener(() -> fetches++);
        recyclerView.setAdapter(adapter);
        layout();
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(0, 0);
        // A fixed 480 by 2000 area tall enough for every row, so the top fetch row and all items
        // are laid out and bound.
        recyclerView.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String textAt(int position) {
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void itemsAreBoundByTheirKindsHolderOnePerKey() {
        // Position 0 is the fetch-more row, so the first data item sits at position 1.
        assertEquals("c", textAt(1));
        assertEquals("d", textAt(2));
        assertEquals(2, made.size());
        assertNotSame(made.get(0), made.get(1));
        // With the fetch row in front, the last data item "d" is at adapter position 2.
        assertEquals(2, adapter.getBottomDataPosition());
    }

    @Test
    public void anEmptyListLeavesTheFirstPageToItsLoader() {
        fetches = 0;
        adapter = new MessageAdapter(recyclerView, new ArrayList<>());
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setOnFetchMoreListener(() -> fetches++);
        recyclerView.setAdapter(adapter);
        layout();
        // With no data at all the top row makes no request; the first page is left to whoever
        // loads it.
        assertEquals(0, fetches);
    }

    @Test
    public void theTopRowAsksOnceAndOlderItemsGoInFront() {
        // Laying out the top row during setUp already made one request.
        assertEquals(1, fetches);

        // Older items go in front of the current ones; after the relayout the top row is bound
        // again and asks a second time, giving 2.
        adapter.fetchMoreComplete(Arrays.asList("a", "b"));
        layout();

        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getData());
        assertEquals("a", textAt(1));
        assertEquals(2, fetches);

        // After fetchMoreEnd with an empty list and true, the count is 4, the data alone, so the
        // top row no longer counts as a row and no third request is made.
        adapter.fetchMoreEnd(new ArrayList<>(), true);
        layout();
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, fetches);
    }
}
