/*
 * Runs the portrait phasor screen, which pairs the phasor view with a table configured from the
 * phasor mapping. Each refresh reinitialises paints, shows progress, reloads, configures the table
 * and stops drawing if the menu is open. Real-time events fill the table first and are then passed
 * to the base handler.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.graph.PhasorGraphController;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.customTableView.TableType;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;
import com.norlanex.ebox.domain.event.graphic.PhasorRealtimeDownloadedEvent;

public class PhasorPortraitFragment extends PhasorBaseFragment {

  private Unbinder unbinder;

  /**
   * The table is configured on every refresh, after reload has cleared the measure info and graph.
   */
  @Override
  protected void refreshChart() {
    mPhasorView.initPaints();
    displayProgress();
    reload();
    final VarTypes varTypes = ServiceLocator.getServiceLocator().getVarTypes();
    final Configuration config = ServiceLocator.getServiceLocator().getPhasorMapping();
    mTable.configure(varTypes, config, TableType.PHASOR);
    hideChartIfMenuOpen();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_phasor_portrait, container, false);
    unbinder = ButterKnife.bind(this, view);

    displayProgress();
    PhasorGraphController graphController = new PhasorGraphController(this.mPhasorView);
    setGraphController(graphController);
    setMeasureInfoController(new MeasureInfoController(view, ChartType.PHASOR));

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * The table is updated before the base handler's visibility check, so it receives values even
   * when the fragment is not visible and active. The graph controller and drawing thread still
   * follow the base rules.
   */
  @Override
  public void onEventMainThread(PhasorRealtimeDownloadedEvent event) {
    ChartDataset graphData = event.getGraphData();
    mTable.setValues(graphData);
    super.onEventMainThread(event);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      refreshChart();
    }
  }
}
