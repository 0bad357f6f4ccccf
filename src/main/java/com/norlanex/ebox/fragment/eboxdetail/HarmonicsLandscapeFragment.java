/*
 * Runs the landscape harmonics screen. It inflates the chart, crosshair and seek bar views, then
 * hands the base class a graph controller, a crosshair listener, a composite gesture listener and
 * a measure info controller. Each refresh either requests historic harmonics data or, in real-time
 * mode, hides the real_time image. onCreateView must run before refreshChart, because refreshChart
 * and configureSeekBar use seekBarController, gestureListener and ivRealTime, which exist only
 * after inflation and binding. Historic data is requested by posting an EBOXEvent that wraps a
 * HarmonicsMeasureTask on the event bus.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.graph.HarmonicsGraphShinobiGraphController;
import com.norlanex.ebox.controller.graph.HarmonicsSeekBarLoader;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.controller.graph.listener.CrosshairShinobiGraphListener;
import com.norlanex.ebox.controller.graph.listener.GestureSeekBarWithoutScrollShinobiGraphListener;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.CustomSeekBar;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.HarmonicsMeasureTask;

public class HarmonicsLandscapeFragment extends HarmonicsBaseFragment {

  @BindView(R.id.seekbar)
  CustomSeekBar mSeekBar;
  @BindView(R.id.seekbar_tooltip)
  TextView mSeekBarTooltip;
  @BindView(R.id.chartharmonicslanscape)
  View mChartView;
  @BindView(R.id.crosshair_container)
  LinearLayout llCrosshairContainer;
  @BindView(R.id.seekbar_container)
  RelativeLayout rlSeekBarContainer;
  @BindView(R.id.real_time)
  ImageView ivRealTime;
  private Unbinder unbinder;

  /**
   * Created in onCreateView and reused by each configureSeekBar call, so it is null until the view
   * has been built.
   */
  private SeekBarController seekBarController;
  /**
   * The same instance is given to the base class through setGestureListener and to each
   * GestureSeekBarWithoutScrollShinobiGraphListener that configureSeekBar constructs.
   */
  private CompositeShinobiGestureListener gestureListener;


  /**
   * Points the seek bar controller at the current measure and registers this fragment as its
   * progress listener. It runs on every historic refresh and on every harmonics filter change.
   */
  private void configureSeekBar() {
    MeasureInfo previousMeasure = getMeasureInfo();
    getFilterInfo(ChartType.HARMONICS).getGranularity();
    seekBarController.updateForMeasure(previousMeasure);
    seekBarController.setCustomSeekbarProgressInterfaceListener(this);
    new GestureSeekBarWithoutScrollShinobiGraphListener(gestureListener, seekBarController);
  }

  /**
   * Shows progress and clears the measure info and graph before branching. Only historic mode
   * configures the seek bar and posts a task. Real-time mode requests nothing here.
   */
  @Override
  protected void refreshChart() {
    displayProgress();
    resetMeasureInfo();
    resetGraph();
    if (!isRealTime()) {
      configureSeekBar();
      getActivity();
      GlobalApplicationInfo mGlobalApp = ServiceLocator.getServiceLocator()
          .getGlobalApplicationInfo();
      HarmonicsMeasureTask measureTask =
          new HarmonicsMeasureTask(mGlobalApp);
      // The request is not run here; it is posted on the event bus wrapped in an EBOXEvent.
      EboxEventBus.postEvent(new EBOXEvent(measureTask));
    } else {
      ivRealTime.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * The order is: bind the views, show progress, build the graph controller, apply filter
   * settings, then register the controllers with the base class. Every controller is built from
   * views bound in the preceding step.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_harmonics_landscape, container, false);
    unbinder = ButterKnife.bind(this, view);
    displayProgress();

    FragmentActivity context = getActivity();
    HarmonicsGraphShinobiGraphController graphController = new HarmonicsGraphShinobiGraphController(
        context, mChartView, ServiceLocator.getServiceLocator().getHarmonicMapping());
    applyFilterSettings();
    setGraphController(graphController);
    setCrosshairShinobiGraphListener(
        new CrosshairShinobiGraphListener(llCrosshairContainer, 0, ChartType.HARMONICS));
    seekBarController = new SeekBarController(mSeekBar, rlSeekBarContainer, mSeekBarTooltip,
        new HarmonicsSeekBarLoader(), ChartType.HARMONICS);

    gestureListener = new CompositeShinobiGestureListener();
    setGestureListener(gestureListener);

    setMeasureInfoController(new MeasureInfoController(view, ChartType.HARMONICS));

    return view;
  }

  /**
   * Releases the ButterKnife bindings after the base teardown. The bound fields are null
   * afterwards, so code that touches ivRealTime or the seek bar views needs a fresh onCreateView.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Events for other chart types are ignored. For harmonics, the base class handles the change
   * first, and then the seek bar is re-configured in historic mode only.
   */
  @Override
  public void onEventMainThread(FilterInfoChangeEvent event) {
    if (event.getChartType() == ChartType.HARMONICS) {
      super.onEventMainThread(event);
      if (!isRealTime()) {
        configureSeekBar();
      }
    }
  }

  /**
   * Runs only on becoming visible. In historic mode the shared harmonics filter offset is set back
   * to 0 before refreshChart, so the refresh starts from offset 0 rather than from a position left
   * by an earlier view.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      if (!isRealTime()) {
        ServiceLocator.getServiceLocator()
            .getGlobalApplicationInfo()
            .loadFilterInfo(ChartType.HARMONICS)
            .setOffset(0L);
      }

      refreshChart();
    }
  }

  /**
   * Only a true progress flag shows the progress view. A false flag is ignored here and does not
   * hide it.
   */
  public void onEventMainThread(ProgressBarEvent event) {
    if (event.getProgress()) {
      displayProgress();
    }
  }
}
