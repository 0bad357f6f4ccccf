// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.view.VelocityTracker;

/** Gives access to the VelocityTracker shared by the touch tracks (null if none). */
interface VelocityTrackerHolder {
    VelocityTracker getVelocityTracker();
}
