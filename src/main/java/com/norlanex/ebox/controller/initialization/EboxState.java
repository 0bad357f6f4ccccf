/*
 * Four device states, each carrying a fixed integer code from 0 to 3 that getValue returns.
 */
package com.norlanex.ebox.controller.initialization;

public enum EboxState {
    RUNNING(0), UPDATING(1), UPDATED(2), ERROR_UPDATING(3);

    private final int value;

    EboxState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
