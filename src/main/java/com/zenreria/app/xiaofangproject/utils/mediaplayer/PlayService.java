package com.zenreria.app.xiaofangproject.utils.mediaplayer;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

/**
 * Bound service that plays the listen mode's audio, one url at a time, on a single MediaPlayer.
 * A new play() replaces whatever was playing; the completion listener fires when a clip ends.
 */
public class PlayService extends Service {

    private final IBinder binder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    // True once the current clip is prepared, so resume() never starts an unprepared player.
    private boolean prepared;
    private OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public class LocalBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One player for the service's whole life: play() resets and reuses it, and onDestroy
        // releases it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Set before start(), so pause() and resume() act on the clip from here on.
                prepared = true;
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With no listener set, a clip ends without any callback.
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Stops the current clip and prepares {@code url} asynchronously; it starts once prepared.
     */
    public void play(String url) {
        // Cleared before reset(), so pause() and resume() leave the player alone until onPrepared
        // runs for the new url.
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // After this the player stays reset and prepared stays false, so pause() and resume()
            // do nothing until the next play().
            e.printStackTrace();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Drops the current clip; the player stays usable for the next play().
     */
    public void stopPlayback() {
        prepared = false;
        mediaPlayer.reset();
    }

    /**
     * Replaces the previous listener.
     */
    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    @Override
    public void onDestroy() {
        // Frees the player; the service is not to be used after this.
        mediaPlayer.release();
        super.onDestroy();
    }
}
