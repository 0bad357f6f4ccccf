// Stand-in for the unavailable YouTube Android Player API (com.google.android.youtube.player):
// only the members the app calls. It plays nothing: its view is a plain placeholder naming the
// cued video and whether it is playing.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private final Player player = new Player();
    private TextView placeholder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        placeholder = new TextView(inflater.getContext());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setTextColor(Color.WHITE);
        player.show();
        return placeholder;
    }

    @Override
    public void onDestroyView() {
        placeholder = null;
        super.onDestroyView();
    }

    /**
     * Hands the player to listener at once; the key is not checked.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private PlaybackEventListener listener;

        @Override
        public void cueVideo(String id) {
            videoId = id;
            playing = false;
            show();
        }

        /**
         * onPlaying is called at once, inside play(); the real player reports it asynchronously,
         * once playback has actually started.
         */
        @Override
        public void play() {
            playing = true;
            show();
            if (listener != null) {
                listener.onPlaying();
            }
        }

        @Override
        public void pause() {
            playing = false;
            show();
            if (listener != null) {
                listener.onPaused();
            }
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        /**
         * The style is ignored here; the real player uses it to change its controls.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        void show() {
            if (placeholder != null) {
                placeholder.setText("Video " + (videoId == null ? "" : videoId) + (playing ? " \u25B6 playing" : " \u2016 paused"));
            }
        }
    }
}
