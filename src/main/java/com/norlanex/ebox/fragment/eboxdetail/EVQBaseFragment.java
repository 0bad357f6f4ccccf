/*
 * Shared behavior for the EVQ detail screens on top of BaseEboxDetailFragment. In portrait and
 * outside real time it adds the base menu, whose filter item opens FiltersActivity. Whenever the
 * page becomes visible in portrait, it installs a fresh EVQ filter controller on the application.
 * Bus events drive the data flow: an EVQ filter change restarts the graph and, outside real time,
 * shows progress and requests the EVQ list, while EVQ data events are passed to the graph
 * controller. Subclasses supply the EVQ measure-info controller, which is unregistered from the
 * bus on destroy.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.FiltersActivity;
import com.norlanex.ebox.controller.filter.BaseFilterController;
import com.norlanex.ebox.controller.filter.EVQFilterController;
import com.norlanex.ebox.controller.graph.EVQGraphShinobiGraphController;
import com.norlanex.ebox.controller.measure.EVQMeasureInfoController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.EVQDataEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.EVQListTask;

import java.util.Objects;

/**
 * Abstract Base class for EVQ fragments
 */
public abstract class EVQBaseFragment extends BaseEboxDetailFragment {

    /**
     * Separate from the base class's measureInfoController, so the base onDestroy does not release
     * it; it is set through setEvqMeasureInfoController.
     */
    private EVQMeasureInfoController measureInfoController2;
    /**
     * data and noData are required bindings; subclasses switch between them depending on whether
     * results exist.
     */
    @BindView(R.id.evq_data)
    View data;
    @BindView(R.id.evq_no_data)
    View noData;

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!isLandscape() && !isRealTime()) {
            inflater.inflate(R.menu.menu_base, menu);
        }
    }

    @Override
    public void onDestroy() {
        // The controller exists once the view was created; it is unregistered before the base
        // teardown.
        if (measureInfoController2 != null) {
            EboxEventBus.unregister(measureInfoController2);
        }
        super.onDestroy();
    }

    public void onEventMainThread(FilterInfoChangeEvent filterInfoChangeEvent) {
        ChartType changedChartType = filterInfoChangeEvent.getChartType();
        // Ignores changes to other chart types and changes that arrive while this page is not the
        // one the user sees.
        if (changedChartType == ChartType.EVQ && isUserVisible()) {
            resetGraph();
            boolean isRealTime = isRealTime();
            if (!isRealTime) {
                displayProgress();
                // The list request is wrapped in an EBOXEvent and posted; its result comes back
                // later as a bus event.
                EboxEventBus.postEvent(new EBOXEvent(new EVQListTask()));
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_filter) {
            Activity activity = getActivity();
            activity.startActivity(FiltersActivity.newIntent(activity));
            return true;
        }
        // Returning false leaves other menu items for other handlers.
        return false;

    }

    public void onEventMainThread(EVQDataEvent event){
        // The controller is cast to EVQGraphShinobiGraphController, so any other controller type
        // throws ClassCastException here.
        if (hasGraphController()) {
            ((EVQGraphShinobiGraphController) getGraphController()).updateWaveform(event);
            hideProgress();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs after the base hint handling and only in portrait; each time the page becomes
        // visible, a new controller is built and given the EVQ graph filter.
        if (isVisibleToUser && !isLandscape()) {
            BaseFilterController filterController = new EVQFilterController(getEboxApplicaton());
            filterController.setGraphFilter(getGraphFilter(ChartType.EVQ));
            getEboxApplicaton().setFilterController(filterController);
        }
    }

    protected void reloadEvq(){
        resetGraph();
        // Requires setEvqMeasureInfoController to have run, as in onCreateView; otherwise this
        // throws NullPointerException after the graph has already restarted.
        Objects.requireNonNull(measureInfoController2);
    }

    protected void setEvqMeasureInfoController(EVQMeasureInfoController measureInfoController2) {
        this.measureInfoController2 = measureInfoController2;
    }

}
