/*
 * Moves the harmonics time offset one step back or forward on the shared harmonics FilterInfo.
 * Each step stores the new offset with an event and posts an EBOXEvent carrying a new
 * HarmonicsCacheTask.
 */
package com.norlanex.ebox.controller.graph;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.cache.task.HarmonicsCacheTask;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;

public class HarmonicsSeekBarLoader implements SeekBarLoader {

    @Override
    public long stepBack() {
        // The shared FilterInfo is changed in place by dec, and the resulting offset is both
        // applied and returned.
        FilterInfo filterInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.HARMONICS);
        filterInfo.dec();
        setOffset(filterInfo.getOffset());
        return filterInfo.getOffset();
    }

    @Override
    public long stepForward() {
        FilterInfo filterInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.HARMONICS);
        filterInfo.inc();
        setOffset(filterInfo.getOffset());
        return filterInfo.getOffset();
    }

    @Override
    public void setOffset(long offset) {
        // The offset is stored on the harmonics filter before the cache task is posted.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.HARMONICS).setOffsetAndSendEvent(offset);
        EboxEventBus.postEvent(new EBOXEvent(new HarmonicsCacheTask()));

    }
}
