/*
 * Settings row with a title, a value text and a switch whose checked state and listener the class
 * exposes; the attributes are read with the SettingsElementSwitch styleable, using the same
 * indices as that class.
 */
package com.norlanex.ebox.customviews.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.norlanex.ebox.R;

public class SettingsElementTextSwitch extends RelativeLayout {

    private TextView valueView;

    @BindView(R.id.sc_activate) SwitchCompat switchActivate;

    public SettingsElementTextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_element_settings_text_switch, this);

        // Outside this branch switchActivate and valueView stay null, so every method below throws
        // on a null view.
        if (attrs != null && !isInEditMode()) {
            TextView titleView = findViewById(R.id.tv_option);
            valueView = findViewById(R.id.tv_value);
            this.switchActivate = findViewById(R.id.sc_activate);

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsElementSwitch);

            titleView.setText(typedArray.getString(0));
            valueView.setText(typedArray.getString(1));

            typedArray.recycle();
        }
    }

    public boolean isChecked() {
        return this.switchActivate.isChecked();
    }

    public void setChecked(boolean checked) {
        this.switchActivate.setChecked(checked);
    }

    /**
     * The listener is set on the switch itself, so it fires on user toggles and on setChecked
     * calls that change the state.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.switchActivate.setOnCheckedChangeListener(listener);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

}
