/*
 * Switches between an energy chart and an RMS chart that share one screen slot, showing one view
 * and hiding the other. start picks the active controller from the RMS filter's energy flag.
 * Range, offset, axis, measure and chart-type calls go only to the active controller, while
 * lifecycle and listener calls go to both. A recording flag, set from the current measure and
 * updated by event-bus events, makes isRealTime return false while recording.
 */
package com.norlanex.ebox.controller.graph;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.RMSGraphController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.RecordingPulseEvent;
import com.norlanex.ebox.domain.event.StateChangeEvent;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.ShinobiChart;

public class RMSGraphLineBarGraphController implements RMSGraphController {

    protected View        rmsView, energyView;
    protected RMSGraphController rmsController, energyController;
    /**
     * Target of the delegated queries. It is the RMS controller until start picks one.
     */
    protected RMSGraphController activeController;
    /**
     * True while a measure is recording; onEvent and onEventMainThread keep it up to date.
     */
    protected boolean recording = false;

    /**
     * The first controller and view are the energy chart, and the second pair is the RMS chart.
     */
    public RMSGraphLineBarGraphController(RMSGraphController controller1, RMSGraphController controller2, View view1, View view2) {
        energyController = controller1;
        rmsController   = controller2;
        rmsView = view2;
        energyView = view1;
        activeController = controller2;

        // The initial recording state comes from the current measure at construction.
        if (ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure().getState() == MEASURE_STATE.RECORDING)
            recording = true;

    }

    @Override
    public void start() {
        // The energy flag decides which chart is active; when no energy variable is filtered, the
        // RMS chart is shown.
        RMSGraphFilterInfo rmsFilterInfo = (RMSGraphFilterInfo)ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH);

        if (!rmsFilterInfo.isEnergyVariableFiltered()) { // it doesn't apply any energy
            energyView.setVisibility(View.GONE);
            activeController = rmsController;
            rmsView.setVisibility(View.VISIBLE);
        }
        else {
            rmsView.setVisibility(View.GONE);
            activeController = energyController;
            energyView.setVisibility(View.VISIBLE);
        }

        // Both controllers are started and cleared whichever one is active.
        rmsController.start();
        rmsController.clearChart();
        energyController.start();
        energyController.clearChart();

        // Registers for state and pulse events only when the default bus does not already hold
        // this object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EboxEventBus.register(this);
        }
    }

    @Override
    public void stop() {
        // Unregisters first, then stops both child controllers.
        EboxEventBus.unregister(this);
        rmsController.stop();
        energyController.stop();
    }

    @Override
    public void clearChart() {
        // Only unregisters from the bus; clearChart is not called on either child.
        EboxEventBus.unregister(this);
    }

    @Override
    public void setVisibleRange(int minimum, int maximum) {
        // Only the active controller receives this range.
        activeController.setVisibleRange(minimum, maximum);
    }

    @Override
    public boolean isRealTime() {
        // Even an active controller in realtime mode is reported as not realtime while recording.
        return (!recording) && activeController.isRealTime();
    }

    @Override
    public void reset() {
        rmsController.reset();
        energyController.reset();
    }

    @Override
    public void seekToOffset(Long offset) {
        activeController.seekToOffset(offset);
    }

    @Override
    public ChartType getCharType() {
        return activeController.getCharType();
    }

    @Override
    public NumberAxis getxAxis() {
        return activeController.getxAxis();
    }

    @Override
    public void setMeasure(GraphicMeasure currentMeasure) {
        activeController.setMeasure(currentMeasure);
    }

    /**
     * Any state other than RECORDING clears the flag.
     */
    @SuppressWarnings("unused")
    public void onEvent (StateChangeEvent event) {
        recording = event.getState() == MEASURE_STATE.RECORDING;
    }

    /**
     * Runs on the main thread. Pulse events and state events both overwrite the same flag, so the
     * most recent one wins.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread (RecordingPulseEvent event) {
        recording = event.isRecording();
    }

    @Override
    public void onPause() {
        rmsController.onPause();
        energyController.onPause();
    }

    @Override
    public void setOnAxisMotionStateChangeListener(ShinobiChart.OnAxisMotionStateChangeListener listener) {
        // Listeners go to both controllers, so whichever chart is active reports through them.
        rmsController.setOnAxisMotionStateChangeListener(listener);
        energyController.setOnAxisMotionStateChangeListener(listener);
    }

    @Override
    public void setOnAxisRangeChangeListener(ShinobiChart.OnAxisRangeChangeListener listener) {
        rmsController.setOnAxisRangeChangeListener(listener);
        energyController.setOnAxisRangeChangeListener(listener);
    }

    @Override
    public void setOnCrosshairActivationStateChangedListener(ShinobiChart.OnCrosshairActivationStateChangedListener listener) {
        rmsController.setOnCrosshairActivationStateChangedListener(listener);
        energyController.setOnCrosshairActivationStateChangedListener(listener);
    }

    @Override
    public void setOnCrosshairDrawListener(ShinobiChart.OnCrosshairDrawListener listener) {
        rmsController.setOnCrosshairDrawListener(listener);
        energyController.setOnCrosshairDrawListener(listener);
    }

    @Override
    public void setOnGestureListener(ShinobiChart.OnGestureListener listener) {
        rmsController.setOnGestureListener(listener);
        energyController.setOnGestureListener(listener);
    }

    @Override
    public void setOnTickMarkDrawListener(ShinobiChart.OnTickMarkDrawListener listener) {
        rmsController.setOnTickMarkDrawListener(listener);
        energyController.setOnTickMarkDrawListener(listener);
    }

    @Override
    public void setOnTrackingInfoChangedForTooltipListener(ShinobiChart.OnTrackingInfoChangedForTooltipListener listener) {
        rmsController.setOnTrackingInfoChangedForTooltipListener(listener);
        energyController.setOnTrackingInfoChangedForTooltipListener(listener);
    }

}
