/*
 * Keeps the RMS filter and the seek bar in step with the x-axis while a real-time graph is panned
 * or zoomed. The constructor registers the listener on the graph controller and builds a data
 * loader whose start and finish callbacks flip seekEnabled. On each x-axis motion, the displayed
 * minimum and maximum become the filter's offset and offset end. Only when no load is running does
 * the seek bar move and missing data get requested.
 */
package com.norlanex.ebox.controller.graph.listener;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.RMSGraphController;
import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.graph.axis.YAxis;
import com.norlanex.ebox.controller.graph.rms.RMSGraphDataEBoxLoader;
import com.norlanex.ebox.controller.graph.rms.RMSGraphDataLoaderListener;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.rentavan.charts.Axis;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.NumberRange;
import com.rentavan.charts.ShinobiChart;

public class RMSGraphAxisMotionShinobiListener implements ShinobiChart.OnAxisMotionStateChangeListener {


    protected RMSGraphController graphController;
    protected GlobalApplicationInfo   globalInfo;
    protected RMSGraphFilterInfo filterInfo;
    protected RMSGraphDataEBoxLoader dataLoader;
    protected SeekBarController seekBarController;

    /**
     * False between the loader's onLoadingStarted and onDataLoaded, which suppresses seek bar
     * updates and further data requests while a load runs.
     */
    protected boolean seekEnabled = true;
    public RMSGraphAxisMotionShinobiListener(RMSGraphController graphController,SeekBarController  seekBarController){
        this.graphController = graphController;
        this.globalInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
        this.filterInfo = (RMSGraphFilterInfo) ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH);
        graphController.setOnAxisMotionStateChangeListener(this);
        this.seekBarController = seekBarController;
        this.dataLoader = new RMSGraphDataEBoxLoader(graphController, this.globalInfo,new RMSGraphDataLoaderListener() {
            @Override
            public void onDataLoaded() {
                seekEnabled = true;
            }

            @Override
            public void onLoadingStarted() {
                seekEnabled = false;
            }
        });
    }

    @Override
    public void onAxisMotionStateChange(Axis<?, ?> axis) {

        // Outside real-time mode axis motion is ignored entirely, and the y-axis is skipped so
        // only horizontal movement updates the offsets.
        if(graphController.isRealTime()){
            if (!(axis instanceof YAxis)) {

                NumberAxis xAxis = (NumberAxis)axis;
                NumberRange currentDisplayedRange = (NumberRange) xAxis.getCurrentDisplayedRange();
                // Offsets are written before the seekEnabled check, so the filter tracks the
                // visible range even while data is still loading.
                ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH).setOffsetAndSendEvent(currentDisplayedRange.getMinimum().longValue());
                filterInfo.setOffsetEnd(currentDisplayedRange.getMaximum().longValue());

                if(!seekEnabled){
                    return;
                }

                seekBarController.setProgressTime(currentDisplayedRange.getMinimum().longValue());
                //requests missing data for the displayed range
                dataLoader.requestMissingRanges(currentDisplayedRange);

            }
        }

    }



}
