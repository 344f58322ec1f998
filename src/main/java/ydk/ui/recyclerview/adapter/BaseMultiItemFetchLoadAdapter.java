/*
 * Binds a list that holds several item kinds. Subclasses register a layout and a
 * RecyclerViewHolder class per view type with addItemType, and map each item to a type and a
 * string key. getDefItemViewType takes the type from the item at that index. onCreateDefViewHolder
 * inflates that type's layout into a plain BaseViewHolder. convert hands binding to a
 * RecyclerViewHolder chosen by type and key; that holder is made by reflection on first use and
 * reused for later items with the same pair.
 */
package ydk.ui.recyclerview.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ydk.ui.recyclerview.holder.BaseViewHolder;
import ydk.ui.recyclerview.holder.RecyclerViewHolder;

/**
 * A fetch/load adapter with several item kinds: each kind has a layout and a RecyclerViewHolder
 * class, made with this adapter as argument, one per item key (getItemKey).
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseFetchLoadAdapter<T, K> {
    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    /**
     * Maps view type, then item key, to the binding holder made for that pair. Nothing in this
     * class removes entries, so each distinct key keeps its holder for the adapter's lifetime.
     */
    private final Map<Integer, Map<String, RecyclerViewHolder>> holders = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }

    protected void addItemType(int viewType, @LayoutRes int layoutResId, Class<? extends RecyclerViewHolder> viewHolderClass) {
        layouts.put(viewType, layoutResId);
        holderClasses.put(viewType, viewHolderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    @Override
    protected int getDefItemViewType(int index) {
        return getViewType(mData.get(index));
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every type that getViewType returns must be registered first: layouts.get gives null for
        // an unknown type, and unboxing that null throws NullPointerException.
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        int viewType = holder.getItemViewType();
        Map<String, RecyclerViewHolder> byKey = holders.get(viewType);
        if (byKey == null) {
            byKey = new HashMap<>();
            holders.put(viewType, byKey);
        }
        String key = getItemKey(item);
        RecyclerViewHolder itemHolder = byKey.get(key);
        if (itemHolder == null) {
            itemHolder = newHolder(holderClasses.get(viewType));
            byKey.put(key, itemHolder);
        }
        itemHolder.convert(holder, item, position, isScrolling);
    }

    private RecyclerViewHolder newHolder(Class<? extends RecyclerViewHolder> type) {
        // The first constructor with exactly one parameter that accepts this adapter wins, e.g.
        // one declared with BaseMultiItemFetchLoadAdapter or the subclass's own type.
        // getDeclaredConstructors has no fixed order. setAccessible lets private constructors
        // qualify, and any failure of the call is rethrown with the class name.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 1 && params[0].isInstance(this)) {
                try {
                    constructor.setAccessible(true);
                    return (RecyclerViewHolder) constructor.newInstance(this);
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create " + type.getName(), e);
                }
            }
        }
        throw new IllegalStateException(type.getName() + " needs a constructor taking the adapter");
    }
}
