/*
 * Receives a state request's outcome: new state with message, error, or cancellation.
 */
package com.norlanex.ebox.controller.initialization;

public interface EboxStateListener {
    void onStateChanged(EboxState eboxState, String message);

    void onError(String errorMessage, boolean connectedThroughCM);

    void onCancelled();
}
