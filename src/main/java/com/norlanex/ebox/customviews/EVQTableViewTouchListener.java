/*
 * Consumes the first touch on a view and then hands that view's later touches to a new
 * TouchConsumer.
 */
package com.norlanex.ebox.customviews;

import android.view.MotionEvent;
import android.view.View;

class EVQTableViewTouchListener implements View.OnTouchListener {
    EVQTableViewTouchListener(EVQTableView EVQTableView) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int selectedRow = EVQTableView.DEFAULT_INDEX;
        v.setOnTouchListener(new TouchConsumer());
        return true;
    }
}
