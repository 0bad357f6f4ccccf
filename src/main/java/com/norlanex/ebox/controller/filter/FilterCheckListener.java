/*
 * Passes a checkbox change on to the owning controller, then updates the controller's checkBoxes
 * list to match the box's current state.
 */
package com.norlanex.ebox.controller.filter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {

    final BaseFilterController controller;
    final CheckBox box;
    final RadioButton button;
    final LinearLayout layout;

    FilterCheckListener(BaseFilterController controller, LinearLayout layout, CheckBox box, RadioButton button) {
        this.controller = controller;
        this.layout = layout;
        this.box = box;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        controller.onOptionChecked(isChecked, layout, box, button);
        // Uses the box's live state rather than the isChecked argument, so whatever
        // onOptionChecked left behind decides both the selection update and whether the box is
        // listed.
        controller.updateSelection(box.isChecked(), button, box);
        if (box.isChecked()) {
            controller.checkBoxes.add(box);
        } else {
            controller.checkBoxes.remove(box);
        }
    }
}
