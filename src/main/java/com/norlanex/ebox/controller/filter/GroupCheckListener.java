/*
 * Handles a group checkbox under a harmonics category. After the controller's static toggle
 * handler runs, it finds the category whose localized label matches the radio button text. In that
 * category it sets the selected flag of the first element whose group equals the box tag, or whose
 * group is empty, to the new state. It then updates the controller's checkBoxes list from the
 * box's current state.
 */
package com.norlanex.ebox.controller.filter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.util.ContextUtils;

class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {

    final HarmonicsFilterController controller;
    final CheckBox box;
    final RadioButton button;
    final LinearLayout layout;

    GroupCheckListener(HarmonicsFilterController controller, LinearLayout layout, CheckBox box, RadioButton button) {
        this.controller = controller;
        this.layout = layout;
        this.box = box;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HarmonicsFilterController.onOptionToggled(controller, isChecked, layout, box, button);
        // Select the first element of the category that belongs to the checked group
        outer:
        for (Filters filter : controller.getFilters()) {
            if (ContextUtils.getStringByName(controller.getContext(), filter.getLabel()).equals(button.getText().toString())) {
                for (FilterElem elem : filter.getValues()) {
                    String group = elem.getGroup();
                    // An element with an empty group also matches, so a category without groups
                    // has its first element toggled. The labelled break stops the search after the
                    // first match across all categories.
                    if (group.equals(box.getTag()) || TextUtils.isEmpty(group)) {
                        elem.setSelected(isChecked);
                        break outer;
                    }
                }
            }
        }
        if (box.isChecked()) {
            controller.checkBoxes.add(box);
        } else {
            controller.checkBoxes.remove(box);
        }
    }
}
