/*
 * Steps the RMS values view through the RMS_VALUES filter info. For each step or direct set, it
 * stores the offset and posts an RMSValuesCacheTask to reload values.
 */
package com.norlanex.ebox.controller.graph;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.cache.task.RMSValuesCacheTask;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;

public class RmsValuesSeekBarLoader implements SeekBarLoader{
    public RmsValuesSeekBarLoader(){

    }
    @Override
    public long stepBack(){
        FilterInfo info = ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
                .loadFilterInfo(ChartType.RMS_VALUES);
        info.dec();
        // The offset is narrowed to int before being passed on, so it must fit in an int to arrive
        // unchanged.
        setOffset(info.getOffset().intValue());
        return info.getOffset();
    }
    @Override
    public long stepForward(){
        FilterInfo info = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_VALUES);
        info.inc();
        setOffset(info.getOffset().intValue());
        return info.getOffset();
    }
    @Override
    public void setOffset(long value){
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_VALUES).setOffsetAndSendEvent(value);
        EboxEventBus.postEvent(new EBOXEvent(new RMSValuesCacheTask()));
    }
}
