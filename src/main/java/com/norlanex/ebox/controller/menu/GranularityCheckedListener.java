/*
 * Applies the granularity picked in the dialog to the chart filter of the menu item, refreshes the
 * item's icon and then closes the dialog.
 */
package com.norlanex.ebox.controller.menu;

import android.widget.RadioGroup;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.dialog.GranularityDialog;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;

class GranularityCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GranularityMenuItem item;
    final GranularityDialog dialog;

    GranularityCheckedListener(GranularityMenuItem item, GranularityDialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(item.chartType).initOffset();

        // The checked id is used as an ordinal, so id 0 picks the first GRANULARITY constant; the
        // offset was reset just before the new granularity is set.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(item.chartType).setGranularityAndFireEvent(GRANULARITY.values()[checkedId]);
        item.updateIcon();
        dialog.cancel();
    }
}
