package com.norlanex.ebox.controller.filter;

import android.view.View;
import android.widget.RadioButton;

import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.OpenSubFiltersEvent;

import java.util.HashMap;

/**
 * Clase privada para poder hacer el click del radiobutton en caso de que sea el unico
 */
class SubFilterClickListener implements View.OnClickListener {
    final RMSFilterController filterController;
    final RadioButton button;

    /**
     * Instancia un nuevo SubFilterClickListener.
     *
     * @param filterController filterController.
     * @param button           button.
     */
    SubFilterClickListener(RMSFilterController filterController, RadioButton button) {
        this.filterController = filterController;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        filterController.pendingUpdate = true;

        // The counts restart from an empty map, and every selection except this button's label is
        // cleared before the event goes out.
        filterController.selectionCounts = new HashMap<>();
        filterController.clearSelectionsExcept((String) button.getText().toString());

        // getSelectedFilter() must hold at least one element. Only the first is sent, with the
        // button label as the sub-filter name.
        EboxEventBus.postEvent(new OpenSubFiltersEvent((Filters) filterController.getSelectedFilter().get(0),
                filterController.getChartType(), (String) button.getText().toString()));
    }
}
