package com.zenreria.app.xiaofangproject.utils.mediaplayer;

/**
 * Holds the bound PlayService so screens reach it without their own connection. It is set in
 * onServiceConnected and is null before that.
 */
public class PlayServiceManager {

    /**
     * Static, so it outlives every screen; callers must handle null until setService runs.
     */
    private static PlayService service;

    public static PlayService getInstance() {
        return service;
    }

    /**
     * A later call replaces the held service, and null clears it.
     */
    public static void setService(PlayService playService) {
        service = playService;
    }
}
