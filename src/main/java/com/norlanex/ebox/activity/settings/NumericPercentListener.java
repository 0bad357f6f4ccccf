/*
 * Receives the value confirmed in a numeric dialog and shows it as a percentage on a settings row.
 * When maxValue is positive, a comma decimal separator is turned into a dot, and the text is
 * parsed and reformatted through the activity's formatNumber. Otherwise the raw text is shown.
 * Either way " %" is appended.
 */
package com.norlanex.ebox.activity.settings;

import com.norlanex.ebox.activity.settings.dialog.NumericDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;

class NumericPercentListener implements NumericDialogFragment.NumericDialogListener {
    final BaseSettingsActivity activity;
    final double maxValue;
    final SettingsElement element;

    NumericPercentListener(BaseSettingsActivity activity, double maxValue, SettingsElement element) {
        this.activity = activity;
        this.maxValue = maxValue;
        this.element = element;
    }

    @Override
    public void onValueConfirmed(String value) {
        String toDisplay = value;
        if (maxValue > 0) {
            // Replace comma with dot to make it a valid parsable number
            double valueString = Double.valueOf(toDisplay.replace(',', '.'));
            toDisplay =  activity.formatNumber(valueString);
        }
        element.setValue(toDisplay + " %");
    }
}
