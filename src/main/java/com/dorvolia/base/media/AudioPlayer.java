/*
 * Plays voice clips one at a time through a single MediaPlayer, which is created when a different
 * clip starts and released on stop, on completion or on error. Listeners are kept per clip key,
 * the path or url. Events about a clip go to that clip's listener. While a clip plays, a
 * main-thread runnable reports its position every 500 ms. The calling order is setDataSource, then
 * start; pause followed by start resumes the same clip.
 */
package com.dorvolia.base.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import unnamed.AudioPlaybackListener;

/**
 * Plays one voice clip at a time through a MediaPlayer. Listeners are registered per clip (by its
 * path or url); events go to the listener of the clip that is loaded.
 */
public class AudioPlayer {
    /**
     * Keyed by the same string that is passed to setDataSource. A key with no listener gets no
     * events, and adding a listener for an existing key replaces the old one.
     */
    private final Map<String, AudioPlaybackListener> listeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String audioFile;
    /**
     * The clip currently loaded in mediaPlayer. It can differ from audioFile after setDataSource
     * and before start, and it is null once released.
     */
    private String preparedFile;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                AudioPlaybackListener listener = listeners.get(audioFile);
                if (listener != null) {
                    listener.onPlaying(mediaPlayer.getCurrentPosition());
                }
                // Reposts itself only while playback continues. After a pause or release the chain
                // stops by itself.
                handler.postDelayed(this, 500);
            }
        }
    };

    public AudioPlayer(Context context) {
    }

    public void addListener(String key, AudioPlaybackListener listener) {
        listeners.put(key, listener);
    }

    /**
     * Only records the clip. Nothing is loaded until start.
     */
    public void setDataSource(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Plays the clip set by setDataSource on the given stream, resuming it when it is the paused one.
     */
    public void start(int streamType) {
        final String file = audioFile;
        // For example: start with "a" prepares a. pause, then start with "a" again, skips this
        // block and resumes. Setting "b" while a is playing tells a's listener onInterrupt, then
        // prepares b from the beginning.
        if (mediaPlayer == null || !file.equals(preparedFile)) {
            // Read before release, because release sets preparedFile to null.
            AudioPlaybackListener previous = isPlaying() ? listeners.get(preparedFile) : null;
            release();
            if (previous != null) {
                previous.onInterrupt();
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setAudioStreamType(streamType);
                mediaPlayer.setDataSource(file);
                // prepare is synchronous, so this call blocks until the clip is ready or fails.
                mediaPlayer.prepare();
            } catch (Exception e) {
                // A failed load leaves no player and no prepared clip, so the next start tries the
                // load again.
                release();
                AudioPlaybackListener listener = listeners.get(file);
                if (listener != null) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
                return;
            }
            preparedFile = file;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion makes the next start for the same clip load it again
                    // and play it from the start.
                    release();
                    AudioPlaybackListener listener = listeners.get(file);
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    release();
                    AudioPlaybackListener listener = listeners.get(file);
                    if (listener != null) {
                        listener.onError("error " + what + "/" + extra);
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not call the
                    // completion listener after it.
                    return true;
                }
            });
        }
        mediaPlayer.start();
        AudioPlaybackListener listener = listeners.get(file);
        if (listener != null) {
            listener.onStart();
        }
        // Removing the runnable first keeps a second start from running two progress chains.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void pause() {
        // Pausing keeps the player and preparedFile, which lets the next start resume at the same
        // position.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Stops and unloads the clip; a clip that was playing is told it was interrupted.
     */
    public void stop() {
        // Read before release, because release clears mediaPlayer and isPlaying would then be
        // false.
        boolean playing = isPlaying();
        release();
        AudioPlaybackListener listener = listeners.get(audioFile);
        if (playing && listener != null) {
            listener.onInterrupt();
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in some player states, such as after an error.
                // release is still needed in those states.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        preparedFile = null;
    }
}
