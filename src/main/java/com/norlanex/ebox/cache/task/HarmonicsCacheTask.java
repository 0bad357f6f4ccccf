/*
 * Background task that turns the current harmonics offset into a downloaded-data event. It reads
 * the offset from the measure's harmonics filter and finds the harmonics cache controller for the
 * current measure. It then asks that controller for the value at the offset through getOrFetch and
 * wraps the result in a HarmonicMeasureDownloadedEvent. The chart data manager passed in is not
 * used.
 */
package com.norlanex.ebox.cache.task;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.cache.controller.HarmonicsCacheController;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicMeasureDownloadedEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

import java.util.List;

public class HarmonicsCacheTask extends EBOXTask {


  @Override
  protected BaseEvent buildEvent(ChartDataManager chartDataManagerService) {
    MeasureInfo measureInfo= FilterRepository.getMeasureInfo();
    ChartType chartType= ChartType.HARMONICS;
    // The offset comes from the measure info's own filter, not from the global application info
    // that the controller's reset reads.
    FilterInfo filterInfo=measureInfo.loadFilterInfo(chartType);
    Long offset=filterInfo.getOffset();
    // The caches are keyed by chart type. If the entry for HARMONICS is not a
    // HarmonicsCacheController, this cast throws ClassCastException.
    HarmonicsCacheController cacheController=(HarmonicsCacheController)ServiceLocator.getServiceLocator().getCacheService().getCacheData(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure()).getCaches().get(chartType);
    // The cast is unchecked, so a wrong element type only fails later when the datasets are read.
    List<ChartDataset> chartDatasets=(List<ChartDataset>)cacheController.getOrFetch(offset);
    HarmonicMeasureDownloadedEvent event=new HarmonicMeasureDownloadedEvent(chartDatasets);
    return event;
  }

}
