package com.norlanex.ebox.fragment.help;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * The interface that passes a {@link YouTubePlayer} instance to a {@link YoutubeFragment} container.
 */
public interface CommunicationYouTubeFragment {

    /**
     * Passes the instance of {@link YouTubePlayer}.
     *
     * @param player the player instance
     */
    void setYoutubePlayer(YouTubePlayer player);
}
