/*
 * Holds the integer IDs of two XML resources: file_paths and network_security_config.
 */
package com.zenreria.app.xiaofangproject;

public final class R$xml {
    public static final int file_paths = 0x7f150001;
    public static final int network_security_config = 0x7f150002;

    private R$xml() {
    }
}
