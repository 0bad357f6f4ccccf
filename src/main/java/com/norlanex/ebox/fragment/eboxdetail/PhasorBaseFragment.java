/*
 * Holds the PhasorView shared by the phasor screens and controls when its drawing thread runs.
 * Drawing stops and the view is hidden when progress is shown, when the menu opens and when the
 * fragment loses visibility. Drawing restarts only on a real-time phasor event or a menu-close
 * event while the fragment is user-visible. Becoming visible installs a PhasorFilterController on
 * the application. Real-time data is passed to the graph controller, which must be a
 * PhasorGraphController set by the subclass, or the cast fails.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.FiltersActivity;
import com.norlanex.ebox.controller.filter.BaseFilterController;
import com.norlanex.ebox.controller.filter.PhasorFilterController;
import com.norlanex.ebox.controller.graph.PhasorGraphController;
import com.norlanex.ebox.customviews.customPhasorChartView.PhasorView;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.CloseMenuEvent;
import com.norlanex.ebox.domain.event.OpenMenuEvent;
import com.norlanex.ebox.domain.event.graphic.PhasorRealtimeDownloadedEvent;

public abstract class PhasorBaseFragment extends BaseEboxDetailFragment {

  @BindView(R.id.chart) PhasorView mPhasorView;

  /**
   * The null check covers calls made before binding or after unbind, for example a visibility
   * change when no view exists.
   */
  private void hideChart() {
    if (mPhasorView == null) {
      return;
    }
    mPhasorView.stopThread();
    mPhasorView.setVisibility(View.INVISIBLE);
  }

  @Override protected void refreshChart() {
    mPhasorView.initPaints();
  }

  @Override public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_base, menu);
  }

  /**
   * Only phasor filter changes that arrive while the fragment is user-visible reset the graph; all
   * other changes are ignored.
   */
  public void onEvent(final FilterInfoChangeEvent event) {
    if (event.getChartType() == ChartType.PHASOR && isUserVisible()) {
      resetGraph();
    }
  }

  public void onEventMainThread(OpenMenuEvent event) {
    hideChart();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      getActivity().startActivity(FiltersActivity.newIntent(getActivity()));
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * On becoming visible, a new PhasorFilterController is given the phasor graph filter and set as
   * the application's filter controller. On becoming hidden, drawing stops.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      BaseFilterController phasorFilterController = new PhasorFilterController(getEboxApplicaton());
      phasorFilterController.setGraphFilter(
          ServiceLocator.getServiceLocator().getGraphFilter(ChartType.PHASOR));
      getEboxApplicaton().setFilterController(phasorFilterController);
    } else {
      hideChart();
    }
  }

  /**
   * Stops the drawing thread and hides the chart before the progress view is shown.
   */
  @Override protected void displayProgress() {
    hideChart();
    super.displayProgress();
  }

  /**
   * Clears measure info and graph. When the fragment is not user-visible, it also stops drawing,
   * because both restart paths require visibility.
   */
  public void reload() {
    resetMeasureInfo();
    resetGraph();
    if (!isUserVisible()) {
      hideChart();
    }
  }

  /**
   * Casts the host to EboxDetailActivity, so it can be used only inside that activity.
   */
  protected void hideChartIfMenuOpen() {
    if (((EboxDetailActivity) getActivity()).isMenuOpen()) {
      hideChart();
    }
  }

  /**
   * Progress is hidden only when it is currently visible. Drawing restarts only when the menu is
   * closed and the fragment is user-visible. The view is read into a local variable and
   * null-checked because unbind can clear the field.
   */
  public void onEventMainThread(final PhasorRealtimeDownloadedEvent event) {
    if (isVisibleAndActive()) {
      postEndTimeChanged();
      ((PhasorGraphController) getGraphController()).onRealtimeDownloaded(event);

      if (mProgressView.getVisibility() == View.VISIBLE) {
        hideProgress();
      }

      if (!((EboxDetailActivity) getActivity()).isMenuOpen() && isUserVisible()) {
        final PhasorView view = mPhasorView;
        if (view != null) {
          view.startThread();
          view.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Restarts drawing when the menu closes, if the fragment is user-visible.
   */
  public void onEventMainThread(CloseMenuEvent event) {
    final PhasorView view = mPhasorView;
    if (view != null && isUserVisible()) {
      view.startThread();
      view.setVisibility(View.VISIBLE);
    }
  }
}
