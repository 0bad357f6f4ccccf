/*
 * Moves the waveform filter's offset one step back or forward, or to a given value. After each
 * change it posts an event carrying a new waveform cache task to the app event bus. Both step
 * methods read the offset after dec or inc, apply it again through setOffset and return it.
 */
package com.norlanex.ebox.controller.graph;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.cache.task.WaveformCacheTask;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;

public class WaveformSeekBarLoader implements SeekBarLoader {

    @Override
    public long stepBack() {
        FilterInfo filterInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.WAVEFORM);
        filterInfo.dec();
        // Applying the value that dec just produced still runs the store-and-event path and posts
        // a fresh cache task.
        setOffset(filterInfo.getOffset());
        return filterInfo.getOffset();
    }

    @Override
    public long stepForward() {
        FilterInfo filterInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.WAVEFORM);
        filterInfo.inc();
        setOffset(filterInfo.getOffset());
        return filterInfo.getOffset();
    }

    @Override
    public void setOffset(long offset) {
        // The offset is stored on the shared WAVEFORM filter info before the cache task event is
        // posted.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.WAVEFORM).setOffsetAndSendEvent(offset);
        WaveformCacheTask task = new WaveformCacheTask();
        EboxEventBus.postEvent(new EBOXEvent(task));
    }
}
