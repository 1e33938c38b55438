/*
 * Immutable row holder: all three fields are final and set only by the constructor. The itemType
 * passed in is returned unchecked, so the caller must choose a value the adapter handles; nothing
 * here stops a header or footer row from carrying null data.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 带悬停头的列表行: itemType 1 = 数据行 (data), 2 = 日期头 (stickyHeadName), 3 = "已经全部加载完毕" 的底行。
 */
public class StickyHeadEntity<T> implements MultiItemEntity {
    private final T data;
    private final int itemType;
    private final String stickyHeadName;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }
}
