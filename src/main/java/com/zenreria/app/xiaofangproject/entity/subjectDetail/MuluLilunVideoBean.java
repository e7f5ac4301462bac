package com.zenreria.app.xiaofangproject.entity.subjectDetail;

import java.util.ArrayList;
import java.util.List;

import w1.a_2;
import w1.b_2;

/**
 * Tree node for a directory group of theory videos. Its children come from theoryVideoList, not
 * from the childNode list passed to the constructor.
 */
public class MuluLilunVideoBean extends a_2 {
    private List<b_2> childNode;
    private String content;
    private int index;
    private List<MuluTheoryVideoListBean> theoryVideoList;

    /**
     * Starts collapsed. The childNode argument is stored, but getChildNode does not read it.
     */
    public MuluLilunVideoBean(List<b_2> childNode, String content) {
        this.childNode = childNode;
        this.content = content;
        setExpanded(false);
    }

    // 子节点取自理论视频列表
    @Override
    public List<b_2> getChildNode() {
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
     * Title and content are the same field, so setTitle and setContent overwrite each other.
     */
    public String getTitle() {
        return this.content;
    }

    public void setChildNode(List<b_2> childNode) {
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

    public void setTitle(String content) {
        this.content = content;
    }
}
