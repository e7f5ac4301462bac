package com.zenreria.app.xiaofangproject.entity.indexSchool;

/**
 * One comment on a training school.
 */
public class IndexCommentItem {
}
