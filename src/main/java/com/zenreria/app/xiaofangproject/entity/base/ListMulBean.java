/*
 * Wraps any payload object as a row for the BaseRecyclerViewAdapterHelper multi-type adapter. The
 * adapter reads getItemType to choose a layout, while spanSize, index and the no-data flag travel
 * with the row for callers to read.
 */
package com.zenreria.app.xiaofangproject.entity.base;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ListMulBean<T> implements MultiItemEntity, Serializable {

    /**
     * Several of these constants share values: TYPE_SIZE2 equals TYPE2, TYPE_SIZE3 equals TYPE3,
     * TYPE_SIZE6 equals TYPE6 and SIZE_TOTAL, and TYPE_SIZE7 equals TYPE7. A bare int therefore
     * cannot tell which group it came from.
     */
    public static final int SIZE_TOTAL = 6;
    public static final int TYPE_SIZE2 = 2;
    public static final int TYPE_SIZE3 = 3;
    public static final int TYPE_SIZE6 = 6;
    public static final int TYPE_SIZE7 = 7;

    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE22 = 22;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;
    public static final int TYPE5 = 5;
    public static final int TYPE6 = 6;
    public static final int TYPE7 = 7;
    public static final int TYPE8 = 8;
    public static final int TYPE9 = 9;
    public static final int TYPE10 = 10;
    public static final int TYPE11 = 11;


    private int index;
    private boolean isNoData = false;
    private T object;
    /**
     * Set only in the constructor and has no setter, so a row's type is fixed once built.
     */
    private int itemType;
    private int spanSize;

    public ListMulBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getObject() {
        return object;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
