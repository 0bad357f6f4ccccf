/*
 * Lets the detail activity decide, touch by touch, whether touches on a view are swallowed.
 */
package com.norlanex.ebox.activity;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchBlocker implements View.OnTouchListener {

    final EboxDetailActivity activity;

    DetailTouchBlocker(final EboxDetailActivity parent) {
        activity = parent;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returning true consumes the event, so the view's own handling never sees it.
        return activity.shouldConsumeTouch();
    }

}
