package com.zenreria.app.xiaofangproject;

/**
 * The build's constants, as the Android build generates them; off in the shipped app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
