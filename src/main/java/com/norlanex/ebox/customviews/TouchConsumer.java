package com.norlanex.ebox.customviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves every touch after the first to the EVQ table and its cells.
 */
class TouchConsumer implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
