/*
 * Carries one change notice for a list of posts, with one constructor per kind. The kinds are a
 * full reload flag, a new comment count for the entry at position, or a new like count and like
 * state for the entry at position. Fields that a constructor does not set stay false or 0.
 */
package com.zenreria.app.xiaofangproject.entity.dongtai;

public class RefreshDynamic {
    /**
     * A receiver should check which isRefresh flag is true before reading the rest. Position 0 is
     * both the default and a valid first entry, so position alone says nothing.
     */
    private boolean isRefreshDynamic;

    private boolean isRefreshComments;
    private int position;
    private int commentsNum;

    private boolean isRefreshLike;
    private int likeNum;

    private boolean isLikeState;

    public int getCommentsNum() {
        return commentsNum;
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

    public boolean isRefreshDynamic() {
        return isRefreshDynamic;
    }

    public boolean isRefreshLike() {
        return isRefreshLike;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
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

    public void setRefreshDynamic(boolean refreshDynamic) {
        isRefreshDynamic = refreshDynamic;
    }

    public void setRefreshLike(boolean refreshLike) {
        isRefreshLike = refreshLike;
    }

    /**
     * Only the reload flag is set; position and both counts stay 0.
     */
    public RefreshDynamic(boolean isRefreshDynamic) {
        this.isRefreshDynamic = isRefreshDynamic;
    }

    public RefreshDynamic(boolean isRefreshComments, int position, int commentsNum) {
        this.isRefreshComments = isRefreshComments;
        this.position = position;
        this.commentsNum = commentsNum;
    }

    public RefreshDynamic(boolean isRefreshLike, int position, int likeNum, boolean isLikeState) {
        this.isRefreshLike = isRefreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.isLikeState = isLikeState;
    }
}
