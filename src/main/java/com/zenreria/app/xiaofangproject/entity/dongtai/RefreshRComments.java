/*
 * Carries one change notice for a comment list, built by one of four constructors. They cover a
 * reload, a refresh at a position, or a like change at a position with count and state, optionally
 * tagged with a flag. No constructor sets both the comment and like flags, though the setters
 * allow it.
 */
package com.zenreria.app.xiaofangproject.entity.dongtai;

public class RefreshRComments {
    private boolean isRefreshComments;
    private int position;
    /**
     * FLAG1 to FLAG3 are distinct non-zero binary constants. flag is set only by the five-argument
     * constructor or setFlag, so a flag of 0 means none was given.
     */
    public static final int FLAG1 = 0b1011;
    public static final int FLAG2 = 0b10110;
    public static final int FLAG3 = 0b100001;
    private int flag;
    private boolean isRefreshLike;
    private int likeNum;

    private boolean isLikeState;

    public int getFlag() {
        return flag;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLikeState() {
        return isLikeState;
    }

    public boolean isRefreshComments() {
        return isRefreshComments;
    }

    public boolean isRefreshLike() {
        return isRefreshLike;
    }


    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLikeState(boolean likeState) {
        isLikeState = likeState;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefreshComments(boolean refreshComments) {
        isRefreshComments = refreshComments;
    }

    public void setRefreshLike(boolean refreshLike) {
        isRefreshLike = refreshLike;
    }

    /**
     * Leaves position at 0, so to a receiver this reads the same as a refresh of the first entry.
     */
    public RefreshRComments(boolean isRefreshComments) {
        this.isRefreshComments = isRefreshComments;
    }

    public RefreshRComments(boolean isRefreshComments, int position) {
        this.isRefreshComments = isRefreshComments;
        this.position = position;
    }

    public RefreshRComments(boolean isRefreshLike, int position, int likeNum, boolean isLikeState) {
        this.isRefreshLike = isRefreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.isLikeState = isLikeState;
    }

    public RefreshRComments(boolean isRefreshLike, int position, int likeNum, boolean isLikeState, int flag) {
        this.isRefreshLike = isRefreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.isLikeState = isLikeState;
        this.flag = flag;
    }
}
