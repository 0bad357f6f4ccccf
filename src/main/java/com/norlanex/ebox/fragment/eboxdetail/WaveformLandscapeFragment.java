/*
 * Landscape waveform page. onCreateView binds the views and wires up the graph controller,
 * crosshair, seek bar, gesture listener and measure info controller, then applies the granularity.
 * refreshChart shows progress and clears the old data. In history mode it also updates the seek
 * bar and posts a WaveformMeasureTask; in real time it hides the real-time icon. Results are
 * delivered back through the inherited event handlers.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.graph.WaveformGraphShinobiGraphController;
import com.norlanex.ebox.controller.graph.WaveformSeekBarLoader;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.controller.graph.listener.CrosshairShinobiGraphListener;
import com.norlanex.ebox.controller.graph.listener.GestureSeekBarShinobiGraphListener;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.CustomSeekBar;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.WaveformMeasureTask;

public class WaveformLandscapeFragment extends WaveformBaseFragment {

    /**
     * These fields are filled by ButterKnife in onCreateView. Every one except the chart view is
     * bound as optional, so it can be null if the layout lacks it.
     */
    @BindView(R.id.seekbar) CustomSeekBar mSeekBar;
    @BindView(R.id.seekbar_tooltip) TextView mSeekBarTooltip;
    @BindView(R.id.seekbar_container) RelativeLayout rlSeekBarContainer;
    @BindView(R.id.crosshair_container) LinearLayout llCrosshairContainer;
    @BindView(R.id.real_time) ImageView ivRealTime;
    @BindView(R.id.chartwaveformlanscape) View mChartFormLandscape;
    /**
     * Holds the binding created in onCreateView; onDestroyView releases it.
     */
    private Unbinder unbinder;
    /**
     * Created once per view in onCreateView. Each refreshChart in history mode passes it, together
     * with the seek bar controller, to a new GestureSeekBarShinobiGraphListener.
     */
    private CompositeShinobiGestureListener gestureListener;
    /**
     * Built in onCreateView. refreshChart dereferences it in history mode, so refreshChart must
     * not run before the view exists.
     */
    protected SeekBarController seekBarController;


    @Override
    protected void refreshChart() {
        // Progress is shown and the measure info and graph are cleared before the new request, so
        // old data is not displayed while loading.
        displayProgress();
        resetMeasureInfo();
        resetGraph();
        if (!isRealTime()) {
            seekBarController.updateForMeasure(getMeasureInfo());
            seekBarController.setCustomSeekbarProgressInterfaceListener(WaveformLandscapeFragment.this);
            // The new listener is not stored. Any effect comes from its constructor, which
            // receives the composite gesture listener and the seek bar controller.
            new GestureSeekBarShinobiGraphListener(gestureListener, seekBarController);
            // The measure request for the current global application info is wrapped in an
            // EBOXEvent and posted on the event bus.
            EboxEventBus.postEvent(new EBOXEvent(new WaveformMeasureTask(
                    ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
            )));
        } else {
            // In real time no request is posted here. The icon is made INVISIBLE, so it still
            // keeps its space in the layout.
            ivRealTime.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_waveform_landscape, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        displayProgress();
        // The controller needs the chart view and the waveform mapping. The second bind fills the
        // controller's own annotated fields from the same root view.
        WaveformGraphShinobiGraphController graphController = new WaveformGraphShinobiGraphController(getActivity(), mChartFormLandscape, ServiceLocator.getServiceLocator().getWaveFormMapping());
        ButterKnife.bind(graphController, rootView);
        setGraphController(graphController);
        // The granularity is set before the first refresh, so the first request already uses the
        // value that matches the selected variables.
        updateGranularity();
        setCrosshairShinobiGraphListener(new CrosshairShinobiGraphListener(llCrosshairContainer, 0, ChartType.WAVEFORM));
        seekBarController = new SeekBarController(mSeekBar, rlSeekBarContainer, mSeekBarTooltip, new WaveformSeekBarLoader(), ChartType.WAVEFORM);
        gestureListener = new CompositeShinobiGestureListener();
        setGestureListener(gestureListener);
        MeasureInfoController measureInfoController = new MeasureInfoController(rootView, ChartType.WAVEFORM);
        setMeasureInfoController(measureInfoController);
        // The chart loads right away only if the page is already visible. Otherwise
        // setUserVisibleHint loads it later.
        if (getUserVisibleHint()) {
            refreshChart();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Unbinding a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onEvent(FilterInfoChangeEvent event) {
        super.onEvent(event);
    }

    public void onEventMainThread(ProgressBarEvent event) {
        // A false progress flag is ignored here; hiding is done by the download handlers.
        if (event.getProgress())
            displayProgress();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Every time the page becomes visible, the offset is reset to zero and the chart
            // reloads once its view exists, so a previous offset is not kept.
            getFilterInfo(ChartType.WAVEFORM).setOffset(0L);
            // setUserVisibleHint can arrive before onCreateView, when the seek bar controller and
            // views do not yet exist, so the refresh is skipped then.
            if (getView() != null) {
                refreshChart();
            }
        }
    }
}
