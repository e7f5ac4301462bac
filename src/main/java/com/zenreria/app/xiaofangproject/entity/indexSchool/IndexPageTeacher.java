/*
 * Wraps one list of IndexTeacher items, which is stored and returned by reference without copying.
 */
package com.zenreria.app.xiaofangproject.entity.indexSchool;

import java.util.List;

public class IndexPageTeacher {
    private List<IndexTeacher> list;

    public List<IndexTeacher> getList() {
        return list;
    }

    public void setList(List<IndexTeacher> list) {
        this.list = list;
    }
}
