/*
 * Background task that builds a waveform event from the cache. It takes the waveform filter's
 * offset from the measure info and finds the waveform cache controller for the current measure. It
 * then wraps the list of chart datasets from getOrFetch at that offset in a
 * WaveformMeasureDownloadedEvent. The chart data manager parameter goes unused.
 */
package com.norlanex.ebox.cache.task;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.cache.controller.WaveformCacheController;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.WaveformMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

import java.util.List;

public class WaveformCacheTask extends EBOXTask {


  @Override
  protected  BaseEvent buildEvent(ChartDataManager chartDataManagerService) {
    MeasureInfo measureInfo= FilterRepository.getMeasureInfo();
    ChartType chartType= ChartType.WAVEFORM;
    // The offset comes from the measure info's filter, which is separate from the global filter
    // used by WaveformCacheController.reset.
    FilterInfo filterInfo=measureInfo.loadFilterInfo(chartType);
    Long offset=filterInfo.getOffset();
    // The caches map is keyed by ChartType, and this cast throws ClassCastException if the
    // WAVEFORM entry holds another controller type.
    WaveformCacheController cacheController=(WaveformCacheController)ServiceLocator.getServiceLocator().getCacheService().getCacheData(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure()).getCaches().get(chartType);
    // Unchecked cast: a mismatched element type surfaces only when a dataset is read.
    List<ChartDataset> chartDatasets=(List<ChartDataset>)cacheController.getOrFetch(offset);
    WaveformMeasureDownloadedEvent waveformMeasureDownloadedEvent=new WaveformMeasureDownloadedEvent(chartDatasets);
    return waveformMeasureDownloadedEvent;
  }
}
