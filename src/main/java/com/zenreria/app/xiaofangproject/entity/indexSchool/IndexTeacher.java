package com.zenreria.app.xiaofangproject.entity.indexSchool;

/**
 * One teacher of a training school.
 */
public class IndexTeacher {
}
