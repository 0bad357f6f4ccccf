/*
 * On its first touch a view swaps this listener for a TableTouchHandler, which then gets every
 * later touch.
 */
package com.norlanex.ebox.customviews.customTableView;

import android.view.MotionEvent;
import android.view.View;

class TableTouchListener implements View.OnTouchListener {

    TableTouchListener(CustomTableView ctv) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int index = CustomTableView.DEFAULT_INDEX;
        // Swap in the handler that takes over subsequent touches
        view.setOnTouchListener(new TableTouchHandler());
        // Returning true consumes the first event, so the view does nothing more with it.
        return true;
    }
}
