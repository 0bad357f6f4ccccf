/*
 * Settings row that inflates a title and value text layout into itself and fills both texts from
 * XML attributes; the getters and setters then read or replace those texts.
 */
package com.norlanex.ebox.customviews.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlanex.ebox.R;

public class SettingsElement extends RelativeLayout {

    protected TextView titleView;
    protected TextView valueView;

    public SettingsElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.element_settings, this);

        // The views are looked up only for non-null attributes outside the layout editor;
        // otherwise titleView and valueView stay null and every accessor below throws.
        if (attrs != null && !isInEditMode()) {
            titleView = findViewById(R.id.tv_option);
            valueView = findViewById(R.id.tv_value);

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsElement);

            // The indices are positions within R.styleable.SettingsElement. If the input type
            // attribute is unset, it defaults to text with TYPE_TEXT_FLAG_NO_SUGGESTIONS.
            titleView.setText(typedArray.getString(2));
            valueView.setInputType(typedArray.getInt(1, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
            valueView.setText(typedArray.getString(3));

            // Recycled only after all reads, since a recycled TypedArray must not be used again.
            typedArray.recycle();
        }
    }

    // Getters
    public int getInputType() {
        // Returns the input type from the XML attribute, or the text default set in the
        // constructor.
        return valueView.getInputType();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    // Setters
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
