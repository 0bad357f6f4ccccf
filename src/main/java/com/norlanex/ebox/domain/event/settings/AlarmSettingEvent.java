package com.norlanex.ebox.domain.event.settings;

import android.widget.LinearLayout;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.AlarmSettingJson;
import com.norlanex.ebox.domain.event.BaseEvent;

/**
 * This object will contain an alarm that is shown on screen
 */

public class AlarmSettingEvent extends BaseEvent {

    // Attributes
    // --------------------

    private AlarmSettingJson json;
    private LinearLayout layout;

    // Constructor
    // --------------------

    public AlarmSettingEvent(AlarmSettingJson json, LinearLayout layout) {
        this.json = json;
        // The passed layout is kept
        this.layout = layout;
    }

    // Getters & Setters
    // --------------------

    public AlarmSettingJson getJson() {
        // Returns the alarm exactly as passed in, which may be null.
        return json;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // Always valid, even when json is null, so callers must check getJson before use.
        return true;
    }
}
