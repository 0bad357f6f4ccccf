/*
 * Holds SettingsElement views built from a tag, value and title, keeps them in insertion order for
 * callers to read back, and routes a click on any of them to one shared listener.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

import java.util.ArrayList;

public class MeasureGranularityConfigLinearLayout extends LinearLayout {

    private ArrayList<SettingsElement> settingElements = new ArrayList<>();
    SettingsElementClickListener elementClickListener;

    public MeasureGranularityConfigLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void addSettingElement(String tag, String value, String title) {

        // Inflated without attaching so it can be configured before addView; the tag lets callers
        // identify the element later.
        SettingsElement linearLayout = (SettingsElement) LayoutInflater.from(getContext()).inflate(R.layout.custom_granularity_element, this, false);
        linearLayout.setTitle(title);
        linearLayout.setTag(tag);
        linearLayout.setValue(value);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the listener at click time, so it must be set before the first click; with
                // none set, this call throws NullPointerException.
                elementClickListener.onElementClick(linearLayout);
            }
        });
        settingElements.add(linearLayout);

        addView(linearLayout);
    }

    public ArrayList<SettingsElement> getSettingElements() {
        return settingElements;
    }

    public void setSettingsElementClickListener(SettingsElementClickListener listener) {
        elementClickListener = listener;
    }

    public interface SettingsElementClickListener {
        void onElementClick(SettingsElement elem);
    }
}
