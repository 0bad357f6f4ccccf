/*
 * Copies the value of the option picked in a radio-group dialog onto a settings row.
 */
package com.norlanex.ebox.activity.settings;

import com.norlanex.ebox.activity.settings.dialog.RadioGroupDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.configuration.OptionData;

class RadioOptionListener implements
        RadioGroupDialogFragment.RadioGroupDialogFragmentListener {

    final SettingsElement element;

    RadioOptionListener(BaseSettingsActivity activity, SettingsElement element) {
        this.element = element;
    }


    @Override
    public void onOptionSelected(OptionData<?> value) {
        // The option's value goes straight to the row with no formatting or validation.
        element.setValue(value.getValue());
    }
}
