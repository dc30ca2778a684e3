package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served; 3.x has another API): an item of a
 * multi-type list, which reports its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
