/*
 * Switches a chart's data granularity after a pinch leaves the visible x span outside the bounds
 * set for the current granularity. onPinchEnd keeps the chart's x-axis, tests the span and, when a
 * change is due and zoom is still enabled, posts a ShowZoomConfirmationEvent. The answer comes
 * back through the event bus as a ZoomConfirmationEvent. A valid one recomputes the change from
 * the kept axis, rescales the filter offsets and sets the neighbouring granularity, while an
 * invalid one turns the automatic change off.
 */
package com.norlanex.ebox.controller.graph.listener.granularity;

import android.content.Context;
import android.graphics.PointF;
import android.widget.Toast;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.domain.ZoomConfirmationEvent;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.ShowZoomConfirmationEvent;
import com.rentavan.charts.Axis;
import com.rentavan.charts.NumberRange;
import com.rentavan.charts.ShinobiChart;

import java.util.HashMap;
import java.util.Map;

public class GranularityAutomaticChangeListener implements ShinobiChart.OnGestureListener {
    protected ChartType chartType;
    protected Context   context;

    /**
     * Null until the first pinch end, and onEvent reads it, so a confirmation is only handled
     * correctly after a pinch has stored the axis.
     */
    private Axis<?,?> xAxis;

    /**
     * Starts true and is cleared only by a rejected confirmation; nothing here sets it back, so
     * one refusal stops all later prompts.
     */
    private boolean zoomEnabled;

    /**
     * Needs an entry for every granularity the filter can hold, because both handlers call
     * getChange on the looked-up value without a null check.
     */
    private Map<GRANULARITY, GranularityRange> rangesByGranularity =
            new HashMap<GRANULARITY, GranularityRange>();

    public GranularityAutomaticChangeListener(CompositeShinobiGestureListener gestureListener, Context context, ChartType chartType){
        this.chartType = chartType;
        this.context = context;
        zoomEnabled =true;
        gestureListener.addListener(this,"granularityChange");
        EboxEventBus.register(this);
    }

    /**
     * Caps the offset at the maximum offset of the given granularity
     */
    private Long limitOffset(Long offset, GRANULARITY granularity) {
        GlobalApplicationInfo globalInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
        Long maxOffset = globalInfo.getCurrentMeasure().calculateMaxOffset(granularity);

        // Returns the smaller value: offset 250 with a maximum of 240 gives 240, while offset 100
        // stays 100.
        return maxOffset > offset ? offset : maxOffset;
    }

    /**
     * Translates an offset from the current granularity to the future one, using their maximum offsets as scale
     */
    private Long scaleOffset(Long offset, GRANULARITY currentGranularity, GRANULARITY futureGranularity) {
        GlobalApplicationInfo globalInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
        Long sizeOfCurrentGranularity = globalInfo.getCurrentMeasure().calculateMaxOffset(currentGranularity);
        Long sizeOfFutureGranularity = globalInfo.getCurrentMeasure().calculateMaxOffset(futureGranularity);

        // Multiplying before dividing keeps long precision: offset 50 going from maximum 100 to
        // 400 gives 200, while offset 3 going from 100 to 10 truncates to 0. A zero current size
        // skips the division.
        if (sizeOfCurrentGranularity != 0) {
            return (offset * sizeOfFutureGranularity / sizeOfCurrentGranularity);
        } else {
            return (offset * sizeOfFutureGranularity);
        }
    }

    /**
     * A second range for the same granularity replaces the first.
     */
    public void addRange(GranularityRange range){
        rangesByGranularity.put(range.granularity,range);
    }

    @Override
    protected void finalize() throws Throwable {
        // Unsubscribing waits for garbage-collector finalization, so this class has no explicit
        // release point for the bus registration.
        EboxEventBus.unregister(this);
        super.finalize();
    }

    public void onEvent(ZoomConfirmationEvent event){
        if(event.isValid()){
            NumberRange currentDisplayedRange = (NumberRange) xAxis.getCurrentDisplayedRange();
            FilterInfo info = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType);
            GRANULARITY granularity =  info.getGranularity();
            GRANULARITY_CHANGE change = rangesByGranularity.get(granularity).getChange(currentDisplayedRange);
            GRANULARITY oldGranularity = GRANULARITY.values()[granularity.ordinal()];
            // Take as reference the maximum offsets

            switch(change){

                // CHANGE_UP takes the next constant in declaration order and CHANGE_DOWN the
                // previous one. At either end of the enum that index falls outside values(), so
                // the end ranges should disable that direction with a non-positive limit.
                case CHANGE_UP:
                    GRANULARITY newGranularity = GRANULARITY.values()[granularity.ordinal()+1];
                    // The filter info must be an RMSGraphFilterInfo for the cast below. The
                    // rescaled offset is published first, then the end is set to that offset plus
                    // 200 capped at the new maximum (offset 200 gives limitOffset(400, ...)), and
                    // the granularity event fires last.
                    info.setOffsetAndSendEvent(scaleOffset(info.getOffset(), oldGranularity, newGranularity));
                    ((RMSGraphFilterInfo)info).setOffsetEnd(limitOffset(info.getOffset() + 200L, newGranularity));
                    info.setGranularityAndFireEvent(newGranularity);
                    // Looks up a string resource named exactly like the granularity constant; if
                    // none exists getIdentifier returns 0 and getString throws.
                    int resourceId  = context.getResources().getIdentifier(newGranularity.toString(),"string",context.getPackageName());
                    Toast.makeText(context,context.getResources().getString(R.string.settings_measure_config)+": "+context.getResources().getString(resourceId),Toast.LENGTH_SHORT).show();


                    break;
                case CHANGE_DOWN:
                    newGranularity = GRANULARITY.values()[granularity.ordinal()-1];
                    info.setOffsetAndSendEvent( scaleOffset(info.getOffset(), oldGranularity, newGranularity));
                    ((RMSGraphFilterInfo)info).setOffsetEnd(limitOffset(info.getOffset() + 200L, newGranularity));
                    info.setGranularityAndFireEvent(newGranularity);
                    resourceId  = context.getResources().getIdentifier(newGranularity.toString(),"string",context.getPackageName());
                    Toast.makeText(context,context.getResources().getString(R.string.settings_measure_config)+": "+context.getResources().getString(resourceId),Toast.LENGTH_SHORT).show();
                    break;


            }
        }
        else{
            zoomEnabled = false;
        }
    }

    @Override
    public void onPinchEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF2) {
        Axis xAxis = shinobiChart.getXAxis();
        // Proceeds only when the axis's chart reports it as its x-axis, and keeps it for the later
        // confirmation.
        if(xAxis.getChart().getXAxis()==xAxis){
            this.xAxis = xAxis;

            NumberRange currentDisplayedRange = (NumberRange) xAxis.getCurrentDisplayedRange();

            FilterInfo info = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType);
            GRANULARITY granularity =  info.getGranularity();
            GRANULARITY_CHANGE change = rangesByGranularity.get(granularity).getChange(currentDisplayedRange);
            // A due change is only announced here; onEvent applies it after the user answers.
            if(change==GRANULARITY_CHANGE.NO_CHANGE||!zoomEnabled) {
                return;
            }
            EboxEventBus.postEvent(new ShowZoomConfirmationEvent());
        }
    }

    @Override
    public void onDoubleTapDown(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onDoubleTapUp(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onLongTouchDown(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onLongTouchUp(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onPinch(ShinobiChart shinobiChart, PointF pointF, PointF pointF2, PointF pointF3) {

    }

    @Override
    public void onSecondTouchDown(ShinobiChart shinobiChart, PointF pointF, PointF pointF2) {

    }

    @Override
    public void onSecondTouchUp(ShinobiChart shinobiChart, PointF pointF, PointF pointF2) {

    }

    @Override
    public void onSingleTouchDown(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onSwipe(ShinobiChart shinobiChart, PointF pointF, PointF pointF2) {

    }

    @Override
    public void onSwipeEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF2) {

    }
}
