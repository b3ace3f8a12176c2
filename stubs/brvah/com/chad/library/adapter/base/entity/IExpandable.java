// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which Maven Central does not serve.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row whose sub-items the adapter inserts below it on expand and removes on collapse.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
