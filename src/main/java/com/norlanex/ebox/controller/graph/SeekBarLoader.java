/*
 * Contract for moving a chart offset stepwise or to a value.
 */
package com.norlanex.ebox.controller.graph;

public interface SeekBarLoader {
    long stepBack();
    long stepForward();
    void setOffset(long value);
}
