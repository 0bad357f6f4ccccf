/*
 * Hosts a YouTube player for one help page and drives it from pager scroll events. onCreate reads
 * the video resource name and registers with the event bus, onResume initializes the player with
 * the API key, and onInitializationSuccess stores the player, hides its controls and cues the
 * video. Scroll events then pause or start playback, and events arriving before initialization are
 * ignored. onDestroy unregisters from the bus.
 */
package com.norlanex.ebox.fragment.help;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.Help.PageScrollEvent;
import com.norlanex.ebox.util.ContextUtils;

/**
 * The fragment containing the {@link YouTubePlayer} instance.
 */
public class YoutubeFragment extends YouTubePlayerSupportFragment
        implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener {

    /**
     * Null until initialization succeeds; the scroll handler checks this before use.
     */
    private YouTubePlayer youtubePlayer;
    private String videoResource;

    /**
     * Despite its name this plays the cued video: the scroll handler calls it once page 0 has
     * settled.
     */
    public void pauseVideo() {
        youtubePlayer.play();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youtubePlayer = player;
        youtubePlayer.setPlaybackEventListener(this);
        youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

        // A restored player keeps its own video, so cueing happens only on a fresh player;
        // cueVideo loads without starting playback.
        if (!wasRestored) {
            // videoResource names a string resource whose value is passed to the player as the
            // video id.
            youtubePlayer.cueVideo(ContextUtils.getStringByName(getActivity(), videoResource));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoResource = getArguments().getString("video_resource");
        }
        // Registered for the whole fragment lifetime, matched by unregister in onDestroy.
        EboxEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        EboxEventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Log.e("YoutubeFragment", youTubeInitializationResult.name());
    }

    /**
     * Scroll events that arrive before the player exists are dropped. An offset above 0.01 (page 0
     * being dragged) pauses; 0.01 or less, including 0, plays.
     */
    public void onEventMainThread(PageScrollEvent event) {
        if (youtubePlayer != null) {
            if (event.getPositionOffset() > 0.01) {
                youtubePlayer.pause();
            } else {
                pauseVideo();
            }
        }
    }

    @Override
    public void onPlaying() {
        Log.i("YoutubeFragment", "playing");
    }

    @Override
    public void onPaused() {
        Log.i("YoutubeFragment", "paused");
    }

    @Override
    public void onResume() {
        Log.i("YoutubeFragment", "onResume");
        getString(R.string.youtube_api_key);
        // Initialization runs on every resume, each time delivering a new player to
        // onInitializationSuccess.
        initialize(getString(R.string.youtube_api_key), this);
        super.onResume();
    }
}
