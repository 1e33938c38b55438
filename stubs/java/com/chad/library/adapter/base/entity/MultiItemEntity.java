// Stand-in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity (JitPack only, not served): a row's item type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
