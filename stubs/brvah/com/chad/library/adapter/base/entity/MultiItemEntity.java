// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which Maven Central does not serve.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter: its item type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
