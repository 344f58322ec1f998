// Replaces BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.entity.IExpandable): written from the project's calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
