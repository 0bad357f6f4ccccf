/*
 * Binds and releases the list view field of a DashboardController, as ButterKnife.bind and
 * Unbinder.unbind require.
 */
package com.norlanex.ebox.controller.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.HistoricMeasuresList;

public class DashboardController_ViewBinding implements Unbinder {
    private DashboardController target;

    public DashboardController_ViewBinding(DashboardController target, View source) {
        this.target = target;

        // Throws if the source view has no list_historic_measures view, or if that view is not a
        // HistoricMeasuresList.
        target.mHistoricMeasures = Utils.findRequiredViewAsType(source, R.id.list_historic_measures, "field 'mHistoricMeasures'", HistoricMeasuresList.class);
    }

    @Override
    public void unbind() {
        DashboardController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.mHistoricMeasures = null;
    }
}
