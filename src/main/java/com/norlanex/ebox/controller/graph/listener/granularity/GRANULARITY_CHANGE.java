package com.norlanex.ebox.controller.graph.listener.granularity;

/**
 * Possibles change results for changing the granularity
 */
public enum  GRANULARITY_CHANGE {
    /**
     * On confirmation, CHANGE_UP moves to the next GRANULARITY constant and CHANGE_DOWN to the
     * previous one.
     */
    CHANGE_UP,
    CHANGE_DOWN,
    NO_CHANGE


}
