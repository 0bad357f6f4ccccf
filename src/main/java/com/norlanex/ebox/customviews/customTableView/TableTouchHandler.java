/*
 * Turns a short touch that stays within the touch slop into a click on the view and consumes it;
 * everything else returns false so the table's own dragging still works.
 */
package com.norlanex.ebox.customviews.customTableView;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touches on the table after the first one: a tap clicks the table, anything else is left to the
 * table's own scrolling.
 */
class TableTouchHandler implements View.OnTouchListener {

    private float downX;
    private float downY;
    private boolean down;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                down = true;
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Example: with a slop of 16 px, a finger down at (100, 50) and up at (110, 60)
                // before the long-press timeout is a tap; one lifted at (120, 50) is not.
                boolean tap = down && Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop
                        && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout();
                // Cleared so an UP with no fresh DOWN before it is never a tap.
                down = false;
                if (tap) {
                    view.performClick();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
