/*
 * RelativeLayout that only inflates the view_custom_progress layout into itself and adds no
 * further behaviour, in the editor or at run time.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norlanex.ebox.R;

public class CustomProgressView extends RelativeLayout {

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Diseño basico
        inflate(context, R.layout.view_custom_progress, this);

        if (isInEditMode())
            return;
    }
}
