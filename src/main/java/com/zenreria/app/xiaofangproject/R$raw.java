/*
 * Holds the integer ID of the single raw resource, xiaofang_keep.
 */
package com.zenreria.app.xiaofangproject;

public final class R$raw {
    public static final int xiaofang_keep = 0x7f110000;

    private R$raw() {
    }
}
