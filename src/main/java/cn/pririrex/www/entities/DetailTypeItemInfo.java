/*
 * Keeps one int set only by the constructor. With no no-argument constructor, subclasses such as
 * DetailInfo must call super(itemType).
 */
package cn.pririrex.www.entities;

/**
 * 详情列表的一行, itemType 决定行的样式。
 */
public class DetailTypeItemInfo {
    private int itemType;

    public DetailTypeItemInfo(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
