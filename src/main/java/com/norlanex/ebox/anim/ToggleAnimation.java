/*
 * Builds an animation that grows or shrinks a view's layout height between zero and its natural
 * height.
 */
package com.norlanex.ebox.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.reflect.Method;

public class ToggleAnimation {

    public static Animation createToggleAnimation(final View view, final boolean expand) {

        try{
            // Measures at most the parent's width with unlimited height to get the content's
            // natural height. If the reflective onMeasure call fails, the view's previous measured
            // height is used.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View)view.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            //Forcing the value
            Method m = View.class.getDeclaredMethod("onMeasure", int.class, int.class);
            m.setAccessible(true);
            m.invoke(view, widthSpec, heightSpec);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        final int measuredHeight = view.getMeasuredHeight();

        // Sets the start height before the first frame: zero when expanding, full when collapsing.
        if(expand) {
            view.getLayoutParams().height = 0;
        }
        else {
            view.getLayoutParams().height = measuredHeight;
        }
        view.setVisibility(View.VISIBLE);

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int newHeight;
                // Example: with measuredHeight 200 at interpolatedTime 0.25, expanding gives 50
                // and collapsing gives 150.
                if(expand) {
                    newHeight = (int) (measuredHeight * interpolatedTime);
                }
                else {
                    newHeight = (int) (measuredHeight * (1-interpolatedTime));
                }

                view.getLayoutParams().height = newHeight;
                view.requestLayout();

                // Only a finished collapse hides the view, so it stops taking space once it
                // reaches zero height.
                if (interpolatedTime == 1 && !expand)
                    view.setVisibility(View.GONE);
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(230);

        return a;
    }

}
