/*
 * Handles a click on one radio button in the BIOS colour list. It walks the activity's mColors
 * container two layout levels deep, first RelativeLayout children and then LinearLayout children
 * inside them. It checks each radio button whose text equals the clicked button's text and
 * unchecks the rest. It then stores that text in the activity's colorValue.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

class BiosColorOptionClickListener implements View.OnClickListener {
    /**
     * Activity whose mColors container is scanned and whose colorValue receives the chosen label.
     */
    final BiosColorsSettingsActivity activity;
    /**
     * The button this listener was attached to; its text is the value every other button is
     * compared against.
     */
    final RadioButton button;

    BiosColorOptionClickListener(BiosColorsSettingsActivity activity, RadioButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // look for the selected radio button in form,
        // all radio buttons whith value != selected value
        // it means that all others are not selected

        BiosColorsSettingsActivity act = activity;
        RadioButton selected = button;

        for (int i = 0; i <= act.mColors.getChildCount(); i++) {

            View o = act.mColors.getChildAt(i);
            // Only this nesting is searched, so radio buttons placed directly in mColors, or
            // deeper than a LinearLayout inside a RelativeLayout, are never touched.
            if (o instanceof RelativeLayout) {
                RelativeLayout rl = (RelativeLayout) o;
                for (int r = 0; r <= rl.getChildCount(); r++) {

                    View o2 = rl.getChildAt(r);
                    if (o2 instanceof LinearLayout) {
                        LinearLayout layout = (LinearLayout) o2;
                        for (int x = 0; x <= layout.getChildCount(); x++) {
                            View o3 = layout.getChildAt(x);
                            if (o3 instanceof RadioButton) {
                                RadioButton rb = (RadioButton) o3;
                                // Builds a debug message that is not used
                                new StringBuilder("Found radio button: ").append((Object) rb.getText())
                                        .append(" Selected is: ").append((Object) selected.getText()).toString();
                                // Matching is by displayed text, not identity, so two buttons with
                                // the same label would both end up checked.
                                if (!rb.getText().equals(selected.getText())) {
                                    rb.setChecked(false);
                                } else {
                                    rb.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Concatenating with an empty string turns the CharSequence text into a String.
        act.colorValue = selected.getText() + "";
    }
}
