/*
 * Common base for the measure detail screens. Subclasses install an optional graph controller and
 * measure-info controller, and this class drives them from the lifecycle: on pause it pauses the
 * graph, on resume it resets it, on destroy it stops the graph and releases the measure info, and
 * it offers resetGraph and resetMeasureInfo for start and refresh. setUserVisibleHint records
 * whether this page is the one the user sees, and combined with the paused flag from BaseFragment
 * this decides when progress is shown or hidden. The current measure, its state and the filter
 * info come from the ServiceLocator's global application info. A color-settings event only sets a
 * flag, and the chart is redrawn through the subclass's refreshChart on the next resume.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.GraphController;
import com.norlanex.ebox.controller.ShinobiGraphController;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.controller.graph.listener.CrosshairShinobiGraphListener;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.CustomProgressView;
import com.norlanex.ebox.customviews.customTableView.CustomTableView;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.measure.MeasureEndTimeChangedEvent;
import com.norlanex.ebox.fragment.BaseFragment;
import com.norlanex.ebox.service.ColorSettingsChangedEvent;
import com.norlanex.ebox.util.ProgressInterface;

/**
 * Abstract Base class for the measure detail fragments
 * Extend this class in order to show detail fragments.
 */
public abstract class BaseEboxDetailFragment extends BaseFragment implements ProgressInterface {

    /**
     * Both views are bound with optional lookups, so they may be null when the layout lacks them;
     * the progress methods check for that.
     */
    @BindView(R.id.table)
    CustomTableView mTable;
    @BindView(R.id.progress)
    CustomProgressView mProgressView;
    /**
     * Stays null until a subclass calls setGraphController, so every use below checks for null or
     * tests the type.
     */
    private GraphController graphController;
    private MeasureInfoController measureInfoController;
    /**
     * Mirrors the last value passed to setUserVisibleHint and starts false.
     */
    private boolean userVisible = false;
    /**
     * Set by the color event and consumed and cleared in onResume.
     */
    private boolean colorSettingsChanged = false;

    @Override
    public void showProgress(){
        displayProgress();
    }

    protected MeasureInfo getMeasureInfo(){
        return ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure();
    }

    protected GraphController getGraphController(){
        return graphController;
    }

    protected GraphFilter getGraphFilter(ChartType chartType) {
        return ServiceLocator.getServiceLocator().getGraphFilter(chartType);
    }

    protected MeasureInfoController getMeasureInfoController() {
        return measureInfoController;
    }

    protected boolean hasGraphController(){
        return graphController != null;
    }

    protected void hideProgress() {
        // Progress is only hidden on the page the user sees, so a page in the background keeps its
        // spinner until it becomes visible and its data arrives.
        if (mProgressView != null && userVisible) {
            this.getClass().getName();
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that subclass onCreateOptionsMenu and onOptionsItemSelected are called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy unregisters from the event bus first, so no handler runs while the
        // controllers are stopped and released.
        super.onDestroy();
        if(graphController != null) {
            graphController.stop();
        }
        if(measureInfoController != null){
            measureInfoController.release();
        }
    }

    public void onEventMainThread(ColorSettingsChangedEvent event) {
        colorSettingsChanged = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (graphController != null) {
            graphController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (graphController != null) {
            // When colors changed while the fragment was away, the chart is rebuilt before the
            // reset; clearing the flag afterwards stops the next resume from redrawing again.
            if (colorSettingsChanged) {
                refreshChart();
                colorSettingsChanged = false;
            }
            graphController.reset();
        }
    }

    /**
     * A detail fragment is visible and active iff it has user focus and is still active
     */
    protected boolean isVisibleAndActive(){
        return userVisible && !isPaused();
    }

    protected boolean isRealTime(){
        // True only when the global state is exactly REAL_TIME.
        return ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState() == MEASURE_STATE.REAL_TIME;
    }

    /**
     * Subclasses reload their chart data here; onResume calls it after a color change, and only
     * when a graph controller exists.
     */
    protected abstract void refreshChart();

    protected boolean isUserVisible(){
        return userVisible;
    }

    protected FilterInfo getFilterInfo(ChartType chartType){
        return ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType);
    }

    /**
     * Sets the given listener as the crosshair shinobi graph listener.
     * The graph controller must inherit from ShinobiGraphController,
     * otherwise only a warning is logged.
     * @param crosshair crosshair listener for the graph
     */
    public void setCrosshairShinobiGraphListener(CrosshairShinobiGraphListener crosshair){
        // instanceof is also false for null, so calling this before a controller is set only logs
        // the warning; the one listener is registered for three callbacks.
        if (graphController instanceof ShinobiGraphController) {
            ShinobiGraphController shinobiGraphController = (ShinobiGraphController) graphController;
            shinobiGraphController.setOnCrosshairActivationStateChangedListener(crosshair);
            shinobiGraphController.setOnTrackingInfoChangedForTooltipListener(crosshair);
            shinobiGraphController.setOnCrosshairDrawListener(crosshair);
        } else {
            Log.w("BaseEboxDetailFragment", "GraphController must be an instance of " + ShinobiGraphController.class.getName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before branching, because hideProgress checks userVisible.
        userVisible = isVisibleToUser;
        if(!userVisible){
            // Hidden pages always show progress. A page that becomes visible outside real time
            // hides it. In REAL_TIME, a visible page hits neither branch, so its spinner stays
            // until something else calls hideProgress.
            displayProgress();
        } else if (!isRealTime()) {
            hideProgress();
        }
    }

    protected void postEndTimeChanged(){
        Long endT = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure()
                .getEndMilliseconds();

        // Nothing is posted while the current measure has no end time.
        if(endT != null) {
            EboxEventBus.postEvent(new MeasureEndTimeChangedEvent(endT));
        }
    }

    protected void setGestureListener(CompositeShinobiGestureListener compositeShinobiGestureListener) {
        // With any other controller type the listener is ignored without a warning.
        if (graphController instanceof ShinobiGraphController) {
            ((ShinobiGraphController) graphController).setOnGestureListener(compositeShinobiGestureListener);
        }
    }

    protected void setGraphController(GraphController graphController) {
        this.graphController = graphController;
    }

    protected void setMeasureInfoController(MeasureInfoController measureInfoController) {
        this.measureInfoController = measureInfoController;
    }

    protected void displayProgress() {
        if (mProgressView != null) {
            this.getClass().getName();
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(MeasureEndTimeChangedEvent event) {
        // Only the page the user sees updates its end date.
        if (measureInfoController != null && userVisible) {
            measureInfoController.showRealTimeEndDate();
        }
    }

    protected void resetGraph() {
        if (graphController != null) {
            graphController.start();
        }
    }

    protected void resetMeasureInfo() {
        if (measureInfoController != null) {
            measureInfoController.refresh();
        }
    }

}
