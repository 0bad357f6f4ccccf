/*
 * Handles a tap on a historic measure row. Tapping a recording row sets its stop time to now, both
 * on the row and on a measure of the current Ebox's last measure list event. A global flag then
 * records whether the tapped row was the recording one, and finally the adapter's item listener is
 * called.
 */
package com.norlanex.ebox.adapter;

import android.view.View;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.measure.MeasureItem;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;

import java.util.Calendar;

class HistoricItemClickListener implements View.OnClickListener {

	final HistoricMeasuresListAdapter adapter;
	/**
	 * Fixed when the row is bound; the adapter rebinds every row after setItemList, which keeps it
	 * in step.
	 */
	final int position;

	HistoricItemClickListener(final HistoricMeasuresListAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// Measure item clicked; a recording row gets its stop date set
		if(adapter.clickListener != null) {

			// Recording item row
			if (adapter.getRow(position).getRowType().equals(MeasureRow.MeasureRowType.MEASURE_RECORDING)) {
				((MeasureItem) adapter.getRow(position)).setStop(Calendar.getInstance().getTime());
				// Only the first measure of that event's array gets the stop time, using a second
				// call to Calendar rather than the value set on the row.
				ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().getLastMeasureListEvent().getMeasures().getData().getMeasures()[0].setStop(Calendar.getInstance().getTime());

				ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setRecordingRowSelected(true);

			}
			else {
				ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setRecordingRowSelected(false);
			}
			
			// Passes the row, the tapped view and the adapter's list of every view it has
			// inflated.
			adapter.clickListener.onItemClick(adapter.getRow(position), view, adapter.itemViews);
		}
	}
}
