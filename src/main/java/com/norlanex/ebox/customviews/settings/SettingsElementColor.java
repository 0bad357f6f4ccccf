/*
 * Settings row showing a value text on a coloured background shape.
 */
package com.norlanex.ebox.customviews.settings;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlanex.ebox.R;

public class SettingsElementColor extends RelativeLayout{

    private TextView colorView;

    public SettingsElementColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_element_settings_color, this);

        this.colorView = findViewById(R.id.tv_color);
    }

    /**
     * Takes a color resource id, not a color value. The background must be a GradientDrawable;
     * mutate() keeps the change from reaching other drawables that share its state.
     */
    public void setColor(int color) {
        ((GradientDrawable) colorView.getBackground().mutate()).setColor(getResources().getColor(color));
    }

    public void setValue(String value) {
        colorView.setText(value);
    }
}
