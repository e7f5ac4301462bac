/*
 * A leaf row in the same tree, holding one video's text, url, duration in minutes and index
 * values. It extends BaseNode and reports no children, so the adapter treats it as the bottom
 * level under MuluLilunVideoBean.
 */
package com.zenreria.app.xiaofangproject.entity.subjectDetail;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class MuluTheoryVideoListBean extends BaseNode {

    private String content;
    private int index;
    /**
     * An int that defaults to 0; nothing here converts it or checks its range.
     */
    private int minute;
    /**
     * A plain int; no code here links it to any parent node's index.
     */
    private int parentIndex;
    /**
     * An int code with no meaning shown here; it defaults to 0 when never set.
     */
    private int titleType;
    private String url;

    public String getContent() {
        return this.content;
    }

    public int getIndex() {
        return this.index;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getParentIndex() {
        return this.parentIndex;
    }

    public int getTitleType() {
        return this.titleType;
    }

    public String getUrl() {
        return this.url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns null rather than an empty list, so any code that walks child nodes must handle null
     * for this leaf.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
