/*
 * Moves the RMS graph through a stored measure by updating the RMS_GRAPH filter info, which each
 * call loads again from the global application info. stepBack and stepForward let the filter info
 * shift its own offset, then applyOffset records a 200-wide window and seeks the controller
 * without fetching. setOffset clamps a 200-wide window to the measure's maximum offset and posts
 * an RMSGraphMeasureTask to load data.
 */
package com.norlanex.ebox.controller.graph;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.RMSGraphController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.RMSGraphMeasureTask;

public class RMSGraphSeekBarLoader implements SeekBarLoader{
    private RMSGraphController controller;
    public RMSGraphSeekBarLoader(RMSGraphController controller){
        this.controller = controller;

    }

    @Override
    public long stepBack(){
        FilterInfo filterInfo =
                ServiceLocator.getServiceLocator()
                        .getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH);
        // dec changes the stored offset, and the new value is read back after it.
        filterInfo.dec();
        applyOffset(filterInfo.getOffset());
        return filterInfo.getOffset();
    }

    @Override
    public long stepForward(){
        FilterInfo filterInfo =
                ServiceLocator.getServiceLocator()
                        .getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_GRAPH);
        filterInfo.inc();
        applyOffset(filterInfo.getOffset());
        return filterInfo.getOffset();
    }

    @Override
    public void setOffset(long value){
        Long offset0 = Long.valueOf(value);
        // The window is 200 wide starting at value, so widthNew is always 200.
        Long offset1 =  offset0+200;
        Long widthNew = offset1-offset0;
        GRANULARITY anInterval = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(
                ChartType.RMS_GRAPH).getGranularity();
        Long maxOffset =
                ServiceLocator.getServiceLocator().getGlobalApplicationInfo().
                        getCurrentMeasure().calculateMaxOffset(anInterval);

        // A window past the end is pulled back to end at maxOffset; for example, value 950 with
        // max 1000 gives 800 to 1000.
        if( offset1>maxOffset ){
            offset1 = maxOffset;
            offset0 = maxOffset-widthNew;
        }

        // The start is then held at zero, so with max 150 the window becomes 0 to 150, narrower
        // than 200.
        if( offset0<0){
            offset0=0l;
        }

        Long offset[]={offset0,offset1};
        // Start and end are both stored before the fetch task is posted.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(
                ChartType.RMS_GRAPH).setOffsetAndSendEvent(offset[0]);

        RMSGraphFilterInfo rmsGraphFilterInfo = (RMSGraphFilterInfo) ServiceLocator.getServiceLocator().getGlobalApplicationInfo().
                loadFilterInfo(ChartType.RMS_GRAPH);
        rmsGraphFilterInfo.setOffsetEnd(offset[1]);
        EboxEventBus.postEvent(new EBOXEvent(new RMSGraphMeasureTask(ServiceLocator.getServiceLocator().getGlobalApplicationInfo())));

    }

    /**
     * Stores the window start and start + 200 without clamping or fetching, then moves the chart's
     * visible range to the new start.
     */
    public void applyOffset(long offset){

        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(
                ChartType.RMS_GRAPH).setOffsetAndSendEvent(offset);

        RMSGraphFilterInfo rmsGraphFilterInfo = (RMSGraphFilterInfo) ServiceLocator.getServiceLocator().getGlobalApplicationInfo().
                loadFilterInfo(ChartType.RMS_GRAPH);
        rmsGraphFilterInfo.setOffsetEnd(offset+200);
        controller.seekToOffset(offset);

    }
}
