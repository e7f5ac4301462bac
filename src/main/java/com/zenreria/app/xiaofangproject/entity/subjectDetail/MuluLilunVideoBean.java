/*
 * An expandable tree node for a BaseExpandNode-based list adapter, whose children are
 * MuluTheoryVideoListBean leaf nodes. The constructor sets the content text and starts the node
 * collapsed. content works as the title, since both accessor pairs read and write that one field.
 * Children are rebuilt on each getChildNode call.
 */
package com.zenreria.app.xiaofangproject.entity.subjectDetail;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class MuluLilunVideoBean extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String content;
    /**
     * A plain int that defaults to 0; nothing in this class sets or reads it.
     */
    private int index;
    private List<MuluTheoryVideoListBean> theoryVideoList;

    public MuluLilunVideoBean(List<BaseNode> childNode, String content) {
        this.childNode = childNode;
        this.content = content;
        // Starts the node collapsed, so its child rows stay hidden until something expands it.
        setExpanded(false);
    }

    // 子节点取自理论视频列表
    @Override
    public List<BaseNode> getChildNode() {
        // With no list set, callers get an empty list rather than null.
        if (theoryVideoList == null) {
            return new ArrayList<>();
        }
        // Copies into a new list on each call, so adding to or removing from the result never
        // changes theoryVideoList, though both lists share the same element objects. For example,
        // three stored videos give a fresh three-element list every time.
        return new ArrayList<>(theoryVideoList);
    }

    public String getContent() {
        return this.content;
    }

    public int getIndex() {
        return this.index;
    }

    public List<MuluTheoryVideoListBean> getTheoryVideoList() {
        return this.theoryVideoList;
    }

    /**
     * Returns content, so getTitle and getContent always give the same value.
     */
    public String getTitle() {
        return this.content;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTheoryVideoList(List<MuluTheoryVideoListBean> theoryVideoList) {
        this.theoryVideoList = theoryVideoList;
    }

    /**
     * Writes content, so it replaces whatever setContent or the constructor stored.
     */
    public void setTitle(String content) {
        this.content = content;
    }
}
