/*
 * Runs the portrait harmonics screen, which fills a table with harmonics values. Each refresh
 * configures the table for the device model and, in historic mode, posts a
 * HarmonicTableMeasureTask built from a filter with its offset set to 0. Table values come from
 * two events: real-time table datasets, and historic measure lists of which only the last entry is
 * shown. Both events are dropped unless the fragment is visible and active. Becoming visible
 * applies filter settings and then refreshes.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.graph.HarmonicsGraphPortraitShinobiGraphController;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.customTableView.TableType;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartDatasetValueFinder;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.HarmonicPortraitRealtimeDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicTableMeasureDownloadedEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.HarmonicTableMeasureTask;
import com.norlanex.ebox.util.EboxUtils;

public class HarmonicsPortraitFragment extends HarmonicsBaseFragment {

  @BindView(R.id.chartharmonicsportrait)
  View mChartView;
  private Unbinder unbinder;

  /**
   * The table type depends only on EboxUtils.isModel150(): HARMONICS_150 when it returns true,
   * HARMONICS otherwise. The table is configured in both modes, but data is requested only in
   * historic mode.
   */
  @Override
  protected void refreshChart() {
    displayProgress();
    resetMeasureInfo();
    resetGraph();

    final VarTypes varTypes = ServiceLocator.getServiceLocator().getVarTypes();
    final HarmonicsConfiguration harmonicsConfiguration =
        ServiceLocator.getServiceLocator().getHarmonicMapping();

    if (EboxUtils.isModel150()) {
      mTable.configure(varTypes, harmonicsConfiguration, TableType.HARMONICS_150);
    } else {
      mTable.configure(varTypes, harmonicsConfiguration, TableType.HARMONICS);
    }


    if (!isRealTime()) {
      GlobalApplicationInfo mGlobalApp = ServiceLocator.getServiceLocator()
          .getGlobalApplicationInfo();
      FilterInfo filterInfo = mGlobalApp.loadFilterInfo(ChartType.HARMONICS);
      // createFilterInfoFrom is given the stored harmonics variables and the harmonics
      // configuration. The offset of 0 is set on the object it returns, and that object is what
      // the task receives.
      filterInfo = filterInfo.createFilterInfoFrom(
          mGlobalApp.loadFilterInfo(ChartType.HARMONICS)
              .getVariables(),
          harmonicsConfiguration);
      filterInfo.setOffset(0L);

      HarmonicTableMeasureTask measureTask = new HarmonicTableMeasureTask(mGlobalApp, filterInfo);

      EboxEventBus.postEvent(new EBOXEvent(measureTask));
    }
  }

  /**
   * Sets up no seek bar or crosshair listener. The composite gesture listener is created fresh and
   * is held only by the base class.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_harmonics_portrait, container, false);
    unbinder = ButterKnife.bind(this, view);
    displayProgress();

    setGraphController(
        new HarmonicsGraphPortraitShinobiGraphController(getActivity(), mChartView,
            ServiceLocator.getServiceLocator().getHarmonicMapping()));
    setGestureListener(new CompositeShinobiGestureListener());
    setMeasureInfoController(new MeasureInfoController(view, ChartType.HARMONICS));

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Real-time table values replace the table contents, and then postEndTimeChanged is called.
   * Nothing happens unless the fragment is visible and active.
   */
  public void onEventMainThread(HarmonicPortraitRealtimeDownloadedEvent event) {
    if (isVisibleAndActive()) {
      ChartDataset tableDataset = event.getTableDataset();
      mTable.setValues(tableDataset);
      postEndTimeChanged();
    }
  }

  /**
   * On each change to visible, applyFilterSettings runs before refreshChart.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      applyFilterSettings();
      refreshChart();
    }
  }

  /**
   * Only the last dataset in the list reaches the table; for example, a list of 3 gives index 2.
   * An empty list gives index -1, which get rejects with an exception. The element is cast to
   * ChartDatasetValueFinder, so any other element type throws ClassCastException.
   */
  public void onEventMainThread(HarmonicTableMeasureDownloadedEvent event) {
    if (isVisibleAndActive()) {
      int positionOfRealTimeSampleInList = event.getGraphData().size() - 1;
      ChartDatasetValueFinder dataset =
          (ChartDatasetValueFinder) event.getGraphData().get(positionOfRealTimeSampleInList);
      mTable.setValues(dataset);
    }
  }
}
