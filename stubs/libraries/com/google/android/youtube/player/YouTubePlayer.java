// Stand-in for the unavailable YouTube Android Player API (com.google.android.youtube.player):
// only the members the app calls.
package com.google.android.youtube.player;

/**
 * A player of one cued video that reports play and pause to its PlaybackEventListener.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    void play();

    void pause();

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStyle(PlayerStyle style);

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    /**
     * What a player is asked for: YouTubePlayerSupportFragment.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();
    }
}
