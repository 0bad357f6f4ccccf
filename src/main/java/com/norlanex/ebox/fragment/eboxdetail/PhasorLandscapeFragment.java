/*
 * Runs the landscape phasor screen, whose graph controller receives both the phasor view and a
 * tooltip container. Each refresh on becoming visible reinitialises paints, shows progress,
 * reloads, stops drawing if the menu is open and hides any tooltip.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.controller.graph.PhasorGraphController;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.domain.entities.ChartType;

public class PhasorLandscapeFragment extends PhasorBaseFragment {

  @BindView(R.id.tooltip_container) LinearLayout mTooltipContainer;
  private Unbinder unbinder;

  /**
   * displayProgress stops drawing before reload, so the chart stays hidden until a real-time or
   * menu-close event restarts it.
   */
  @Override protected void refreshChart() {
    this.mPhasorView.initPaints();
    displayProgress();
    reload();
    hideChartIfMenuOpen();
    this.mPhasorView.hideTooltip();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_phasor_landscape, container, false);
    unbinder = ButterKnife.bind(this, view);
    displayProgress();

    PhasorGraphController graphController =
        new PhasorGraphController(this.mPhasorView, this.mTooltipContainer);
    setGraphController(graphController);
    setMeasureInfoController(new MeasureInfoController(view, ChartType.PHASOR));

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser) {
      refreshChart();
    }
  }
}
