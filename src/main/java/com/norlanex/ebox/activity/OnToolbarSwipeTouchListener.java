/*
 * Turns horizontal flings on a view into onSwipeRight or onSwipeLeft calls, which subclasses
 * override; both do nothing by default. Every touch event goes to a GestureDetector, whose
 * listener decides whether a fling counts as a swipe.
 */
package com.norlanex.ebox.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnToolbarSwipeTouchListener implements View.OnTouchListener
{
    private final GestureDetector gestureDetector;

    public OnToolbarSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new FlingListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class FlingListener extends GestureDetector.SimpleOnGestureListener
    {
        private static final int MIN_SWIPE_DISTANCE = 100;
        private static final int MIN_SWIPE_VELOCITY = 100;

        @Override
        public boolean onDown(MotionEvent e)
        {
            // Claiming the down event makes onTouch return true for it. The view then keeps
            // getting the rest of the gesture, so a fling can be detected.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY)
        {
            boolean result = false;
            float diffX = finish.getX() - start.getX();
            float diffY = finish.getY() - start.getY();

            // A fling counts only if it is mostly horizontal and passes both thresholds, in pixels
            // and pixels per second. diffX 150, diffY 40 and velocityX 300 give a right swipe;
            // diffX -80 is too short and gives nothing.
            if (Math.abs(diffX) > Math.abs(diffY))
                if (Math.abs(diffX) > MIN_SWIPE_DISTANCE && Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                result = true;
            }

            return result;
        }
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
