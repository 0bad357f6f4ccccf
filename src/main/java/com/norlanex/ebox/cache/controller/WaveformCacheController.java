/*
 * Supplies waveform chart data to a snapshot cache keyed by offset. reset() loads the waveform
 * filter and the measure info. loadValue() requests the waveform measures for one offset from the
 * chart data manager, and getMaxOffset() limits offsets at the current granularity. prepare() must
 * precede the other calls so that both fields are set.
 */
package com.norlanex.ebox.cache.controller;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.cache.CacheSnapshotController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.repository.ChartDataManager;

public class WaveformCacheController extends CacheSnapshotController {
  protected FilterInfo filterInfo;
  protected MeasureInfo measureInfo;

  @Override
  public void prepare() {
    reset();
  }

  @Override
  public void reset() {
    // Both values are read again on each reset, so the cache follows the latest waveform filter
    // and measure.
    filterInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.WAVEFORM);
    measureInfo = FilterRepository.getMeasureInfo();
  }



  @Override
  protected Object loadValue(Long offset, boolean isRealTime) {
    String message = "Loading from MYeBOX offset: " + offset + " showing progress: " + isRealTime;
    ChartDataManager chartDataManagerService =ServiceLocator.getServiceLocator().getChartDataManagerService();
    // Each call uses a new filter with the requested offset and the stored granularity, so
    // concurrent or repeated loads never alter filterInfo.
    FilterInfo currentFilterInfo=new FilterInfo(filterInfo.getChartType(),filterInfo.getVariables());
    currentFilterInfo.setOffset(offset);
    currentFilterInfo.setGranularity(filterInfo.getGranularity());
    Object data=chartDataManagerService.getWaveformMeasures(measureInfo,currentFilterInfo,isRealTime);
    return data;
  }

  @Override
  public Long getMaxOffset() {
    // For a fixed measure, a different granularity gives a different maximum offset.
    return measureInfo.calculateMaxOffset(filterInfo.getGranularity());
  }

}
