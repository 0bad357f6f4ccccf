/*
 * Settings row with a title, a value text and a public switch, filled from the
 * SettingsElementSwitch attributes.
 */
package com.norlanex.ebox.customviews.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.norlanex.ebox.R;

public class SettingsElementSwitch extends RelativeLayout {

    private TextView valueView;
    /**
     * Public so callers reach the switch directly; it is set by findViewById in the constructor
     * and again by SettingsElementSwitch_ViewBinding when bound.
     */
    @BindView(R.id.sc_activate) public SwitchCompat switchCompat;

    public SettingsElementSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_element_settings_switch, this);

        // Views are found only for non-null attributes outside the layout editor; otherwise
        // valueView stays null and getValue and setValue throw. Index 0 holds the title, 1 the
        // value.
        if (attrs != null && !isInEditMode()) {
            TextView titleView = findViewById(R.id.tv_option);
            valueView = findViewById(R.id.tv_value);

            this.switchCompat = findViewById(R.id.sc_activate);

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsElementSwitch);

            titleView.setText(typedArray.getString(0));
            valueView.setText(typedArray.getString(1));

            typedArray.recycle();
        }
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
