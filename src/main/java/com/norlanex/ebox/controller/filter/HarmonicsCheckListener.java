/*
 * Records whether the even or the odd harmonics box is checked by writing a flag on the shared
 * controller, and keeps its checkBoxes list in step.
 */
package com.norlanex.ebox.controller.filter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class HarmonicsCheckListener implements CompoundButton.OnCheckedChangeListener {

    final HarmonicsFilterController controller;
    final CheckBox box;

    HarmonicsCheckListener(HarmonicsFilterController controller, CheckBox box) {
        this.controller = controller;
        this.box = box;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // Only differentiate between Even and Odd selection
        if (box.getTag().equals("filter_even")) {
            controller.evenSelected = checked;
        } else {
            // Any tag other than filter_even lands here, so every other box drives oddSelected.
            controller.oddSelected = checked;
        }

        if (checked) {
            controller.checkBoxes.add(box);
        } else {
            controller.checkBoxes.remove(box);
        }
    }
}
