package com.zenreria.app.xiaofangproject.base;

/**
 * Switches for debug output; off in the shipped app.
 */
public class DebugConfig {
    public static boolean enabled = false;
}
