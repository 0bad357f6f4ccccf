// Stand-in for the unavailable YouTube Android Player API (com.google.android.youtube.player):
// only the members the app calls.
package com.google.android.youtube.player;

/**
 * Why a player could not be initialized.
 */
public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, INTERNAL_ERROR
}
