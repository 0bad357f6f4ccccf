/*
 * Background task that builds an RMS-values event from the cache. It takes the offset from the
 * measure's RMS filter and looks up the RMS cache controller for the current measure by chart
 * type. It calls getOrFetch at that offset and wraps the GraphicMeasure it gets back in an
 * RMSValuesMeasureDownloadedEvent. The chart data manager argument is ignored.
 */
package com.norlanex.ebox.cache.task;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.cache.controller.RMSValuesCacheController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.RMSValuesMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class RMSValuesCacheTask extends EBOXTask {


  @Override
  protected BaseEvent buildEvent(ChartDataManager chartDataManagerService) {
    MeasureInfo measureInfo = FilterRepository.getMeasureInfo();
    ChartType chartType = ChartType.RMS_VALUES;
    // Reads the offset from the measure info's filter rather than the global filter that the
    // controller's reset loads.
    FilterInfo filterInfo = measureInfo.loadFilterInfo(chartType);
    Long offset = filterInfo.getOffset();
    // The cast throws ClassCastException if the cache stored under RMS_VALUES for the current
    // measure is a different controller type.
    RMSValuesCacheController cacheController = (RMSValuesCacheController) ServiceLocator.getServiceLocator().getCacheService().getCacheData(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure()).getCaches().get(chartType);
    // Unlike the harmonics and waveform tasks, this result is a single GraphicMeasure, so a
    // controller returning a list fails here.
    GraphicMeasure graphicMeasure= (GraphicMeasure) cacheController.getOrFetch(offset);
    RMSValuesMeasureDownloadedEvent event = new RMSValuesMeasureDownloadedEvent(graphicMeasure);
    return event;
  }
}
