/*
 * Shows the measure history list of the current Ebox and passes row choices on to a
 * MeasureSelector. The list view is bound into mHistoricMeasures at construction. populateMeasures
 * fills it from a MeasureListEvent, or an empty Measures is shown when no event is cached. After
 * each fill this controller registers itself as the list's click and menu listener. User clicks
 * call the selector with fromUser true, while fills from an event or from cached state pass false,
 * so the selector reuses stored measure info.
 */
package com.norlanex.ebox.controller.dashboard;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.adapter.HistoricMeasuresListAdapter;
import com.norlanex.ebox.customviews.HistoricMeasuresList;
import com.norlanex.ebox.dialog.MeasureOptionsDialog;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.MeasureHistoryList;
import com.norlanex.ebox.domain.entities.measure.MeasureItem;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.domain.entities.measure.Measures;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;

import java.util.List;

public class DashboardController implements
        HistoricMeasuresListAdapter.OnHistoricMeasuresClickListener,
        HistoricMeasuresListAdapter.OnHistoricMeasuresMenuButtonClickListener {

    /**
     * Filled by the generated binding when the constructor calls ButterKnife.bind; it is null
     * before that and after the binding is unbound.
     */
    @BindView(R.id.list_historic_measures)
    HistoricMeasuresList mHistoricMeasures;

    private MeasureSelector measureSelector;
    private EboxApplication eboxApplication;
    private BaseActivity activity;

    /**
     * eboxApplication is read from the activity once here, and the view passed in must contain
     * list_historic_measures or binding throws.
     */
    public DashboardController(View view, BaseActivity activity, MeasureSelector measureSelector) {
        this.measureSelector = measureSelector;
        eboxApplication = activity.getEboxApplication();
        this.activity = activity;
        ButterKnife.bind(this, view);
    }

    @Override
    public void onMenuButtonClick(MeasureRow item, View v) {
        // Assumes rows that show a menu button are MeasureItem instances; any other MeasureRow
        // type would fail this cast.
        MeasureItem measureItem = (MeasureItem) item;
        final MeasureOptionsDialog measureOptionsDialog = new MeasureOptionsDialog(
                activity,
                measureItem);
        measureOptionsDialog.show();
    }

    @Override
    public void onItemClick(MeasureRow item, View v, List<View> viewsToFreeze) {
        // Title and empty placeholder rows are not selectable, so clicks on them change neither
        // the list nor the current measure.
        if (item.getRowType() == MeasureRow.MeasureRowType.MEASURE_TITLE || item.getRowType() == MeasureRow.MeasureRowType.MEASURE_EMPTY) {
            return;
        }
        mHistoricMeasures.markAsSelected(item);
        measureSelector.onMeasureRowSelected(item, true);
        // reset the filter controller
        eboxApplication.setFilterController(null);
    }

    public void loadCurrentMeasures() {
        final Ebox currentEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();

        // A cached event restores the earlier list and reselects the row stored on the Ebox, so
        // the dashboard comes back as it was left.
        final MeasureListEvent lastMeasureListEvent = currentEbox.getLastMeasureListEvent();
        if (lastMeasureListEvent != null) {
            populateMeasures(lastMeasureListEvent, currentEbox.getSelectedMeasureRow());
        } else {
            // First, show an empty measure list
            MeasureHistoryList[] emptyList = new MeasureHistoryList[0];
            Measures emptyMeasures = new Measures(emptyList);
            emptyMeasures.orderMeasures();

            mHistoricMeasures.setHistoricMeasuresList(emptyMeasures);
            // Listeners are set in this branch as well as in populateMeasures, so either path
            // leaves the list clickable.
            mHistoricMeasures.setOnHistoricMeasuresClickListener(this);
            mHistoricMeasures.setOnHistoricMeasuresMenuButtonClickListener(this);
        }
    }

    public void detach() {
        activity = null;
    }

    public void onMeasureListEvent(MeasureListEvent event, MeasureRow measureRow) {
        // Events without a row to select are ignored, leaving the list as it was.
        if (measureRow != null) {
            populateMeasures(event, measureRow);
        }
    }

    protected void populateMeasures(MeasureListEvent event, MeasureRow measureRow) {
        MeasureHistoryList[] mhList = event.getMeasures().getData().getMeasures();
        // Shove data into ordered data class
        Measures measures = new Measures(mhList);
        measures.orderMeasures();
        // populate historic measures view
        mHistoricMeasures.setHistoricMeasuresList(measures);
        mHistoricMeasures.setOnHistoricMeasuresClickListener(this);
        mHistoricMeasures.setOnHistoricMeasuresMenuButtonClickListener(this);
        // select the given item from measure list
        mHistoricMeasures.markAsSelected(measureRow);
        // Passing false makes the selector take measure info from FilterRepository instead of
        // building a new one.
        measureSelector.onMeasureRowSelected(measureRow, false);
    }

    public Long getHigherMeasureId() {
        return mHistoricMeasures.getHigherMeasureId();
    }
}
