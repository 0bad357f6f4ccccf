// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** Something that changes over time: applyTime moves it to a point of its duration (ms). */
abstract class Animation {
    abstract boolean isFinished();
    public abstract float getDuration();
    abstract void applyTime(float elapsedMillis);
}
