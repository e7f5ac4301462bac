/*
 * Pairs a list of IndexCommentItem objects with a total count. The two are set independently, so
 * nothing here keeps total equal to list.size().
 */
package com.zenreria.app.xiaofangproject.entity.indexSchool;

import java.util.List;

public class IndexListComment {
    private List<IndexCommentItem> list;
    private int total;

    public List<IndexCommentItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<IndexCommentItem> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
