package unnamed;

/**
 * Playback events of one clip of AudioPlayer.
 */
public interface AudioPlaybackListener {
    void onPlaying(long duration);

    void onInterrupt();

    void onCompletion();

    void onStart();

    void onError(String error);
}
