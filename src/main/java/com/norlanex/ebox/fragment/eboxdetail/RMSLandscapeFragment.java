/*
 * Landscape RMS screen: it draws an RMS line chart and an energy bar chart through one
 * RMSGraphLineBarGraphController, with a crosshair, a seek bar and shared gesture listeners.
 * onCreateView builds all controllers, and in history mode it also sets the granularity for one
 * page and registers granularity ranges. refreshChart runs whenever the fragment becomes visible:
 * it resets the chart and, outside real time, reloads the seek bar and requests data. Downloaded
 * data arrives as main-thread bus events and reaches both chart controllers only while the
 * fragment is visible and active. A ShowZoomConfirmationEvent opens a dialog, and onActivityResult
 * turns the dialog's result into a ZoomConfirmationEvent.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ebox.data.filter.repository.FilterRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.controller.RMSGraphController;
import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.graph.RMSGraphBarShinobiGraphController;
import com.norlanex.ebox.controller.graph.RMSGraphLineBarGraphController;
import com.norlanex.ebox.controller.graph.RMSGraphLineShinobiGraphController;
import com.norlanex.ebox.controller.graph.RMSGraphSeekBarLoader;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.controller.graph.listener.CrosshairShinobiGraphListener;
import com.norlanex.ebox.controller.graph.listener.RMSGestureSeekBarShinobiGraphListener;
import com.norlanex.ebox.controller.graph.listener.RMSGraphAxisMotionShinobiListener;
import com.norlanex.ebox.controller.graph.listener.granularity.GranularityAutomaticChangeListener;
import com.norlanex.ebox.controller.graph.listener.granularity.GranularityRange;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.CustomSeekBar;
import com.norlanex.ebox.dialog.StopMeasureConfirmationDialog;
import com.norlanex.ebox.domain.ZoomConfirmationEvent;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.ShowZoomConfirmationEvent;
import com.norlanex.ebox.domain.event.graphic.RMSMeasureDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.RMSRealtimeDownloadedEvent;

public class RMSLandscapeFragment extends RMSBaseFragment {

    /**
     * The crosshair and seek bar views are bound as optional and can be null if the layout lacks
     * them. The four chart views are required.
     */
    @BindView(R.id.crosshair_container)
    LinearLayout llCrosshairContainer;

    @BindView(R.id.crosshair_values_container)
    LinearLayout llCrosshairValuesContainer;

    @BindView(R.id.crosshair_date)
    TextView tvCrosshairDate;

    @BindView(R.id.seekbar)
    CustomSeekBar mSeekBar;

    @BindView(R.id.seekbar_tooltip)
    TextView mSeekBarTooltip;

    @BindView(R.id.seekbar_container)
    RelativeLayout rlSeekBarContainer;

    /**
     * The chart and chart2 views are passed to RMSGraphLineBarGraphController as its RMS and
     * energy frames, alongside the two landscape chart views that the Shinobi controllers draw
     * into.
     */
    @BindView(R.id.chart)
    View chartrmsportrait;

    @BindView(R.id.chart2)
    View chartenergyrmsportrait;

    @BindView(R.id.chartrmslanscape)
    View chartRMSLandscape;

    @BindView(R.id.chartrmsenergylanscape)
    View chartEnergyRMSLandscape;

    /**
     * Created in onCreateView; initSeekBar dereferences it, so it must not run earlier.
     */
    protected SeekBarController seekBarController;

    protected CompositeShinobiGestureListener gestureListener;

    private RMSGraphLineShinobiGraphController lineGraphController;

    private RMSGraphBarShinobiGraphController barGraphController;

    private Unbinder unbinder;

    /**
     * Created only outside real time, so it stays null in real-time mode; onPause and onResume
     * check for that.
     */
    private GranularityAutomaticChangeListener granularityListener;

    /**
     * Returns early until onCreateView has set the graph controller. That same guard keeps
     * initSeekBar from touching a null seekBarController when the fragment becomes visible before
     * its view exists. Passing null to requestMeasureData forces the offset window to be
     * recomputed.
     */
    @Override
    protected void refreshChart() {
        if (getGraphController() == null) {
            return;
        }

        displayProgress();
        resetMeasureInfo();
        resetGraph();

        if (!isRealTime()) {
            initSeekBar();
            requestMeasureData(null);
        }
    }


    /**
     * Code 111 matches the one given to setTargetFragment in
     * onEventMainThread(ShowZoomConfirmationEvent). RESULT_OK posts a valid confirmation, and any
     * other result, including a cancel, posts an invalid one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111) {
            ZoomConfirmationEvent event = new ZoomConfirmationEvent();
            if (resultCode == Activity.RESULT_OK) {
                event.setValid(true);
                EboxEventBus.postEvent(event);
            } else {
                event.setValid(false);
                EboxEventBus.postEvent(event);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding must happen before the controllers below are built, because they take the bound
        // views.
        View view = inflater.inflate(R.layout.fragment_rms_landscape, container, false);
        unbinder = ButterKnife.bind(this,view);


        /* Line Graph RMS*/
        lineGraphController = new RMSGraphLineShinobiGraphController(getActivity(), chartRMSLandscape, ServiceLocator.getServiceLocator().getRMSValuesMapping());
        /* Bar Graph Energy RMS*/
        barGraphController = new RMSGraphBarShinobiGraphController(getActivity(), chartEnergyRMSLandscape, ServiceLocator.getServiceLocator().getRMSValuesMapping());
        /*Line Bar Graph*/
        RMSGraphLineBarGraphController rmsGraphController = new RMSGraphLineBarGraphController(barGraphController, lineGraphController, chartenergyrmsportrait, chartrmsportrait);


        setGraphController(rmsGraphController);

        setCrosshairShinobiGraphListener(new CrosshairShinobiGraphListener(llCrosshairContainer, 0, ChartType.RMS_GRAPH, llCrosshairValuesContainer, tvCrosshairDate));

        // Both this cast and the one for the axis listener depend on the combined controller set
        // just above being an RMSGraphController.
        RMSGraphSeekBarLoader rmgSeekBarLoader = new RMSGraphSeekBarLoader((RMSGraphController)getGraphController());

        seekBarController = new SeekBarController(mSeekBar, rlSeekBarContainer, mSeekBarTooltip, rmgSeekBarLoader, ChartType.RMS_GRAPH);

        gestureListener = new CompositeShinobiGestureListener();

        setGestureListener(gestureListener);

        // Not stored in a field; only its constructor runs here, with the graph controller and
        // seek bar controller.
        new RMSGraphAxisMotionShinobiListener((RMSGraphController)getGraphController(), seekBarController);

        MeasureInfoController measureInfoController = new MeasureInfoController(view, ChartType.RMS_GRAPH);
        setMeasureInfoController(measureInfoController);

        // History only. The RMS filter first gets its granularity for one page from the current
        // measure's dates and end date. Then one range is added per granularity, from one second
        // up to one day, in ascending order, to the listener built on the shared gesture listener.
        if (!isRealTime()) {
        	GlobalApplicationInfo globalApplicationInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
        	MeasureInfo measure = globalApplicationInfo.getCurrentMeasure();
        	RMSGraphFilterInfo filterInfo = (RMSGraphFilterInfo)globalApplicationInfo.loadFilterInfo(ChartType.RMS_GRAPH);
            filterInfo.initGranularityOneVerticalPage(measure.getGranularityInitDates(),measure.getEndDate());
            granularityListener=new GranularityAutomaticChangeListener(gestureListener, getActivity(), ChartType.RMS_GRAPH);
            granularityListener.addRange(new GranularityRange(GRANULARITY.ONE_SECOND, 200d, -1d));
            granularityListener.addRange(new GranularityRange(GRANULARITY.ONE_MINUTE, 200d, 5d));
            granularityListener.addRange(new GranularityRange(GRANULARITY.FIVE_MINUTE, 200d, 5d));
            granularityListener.addRange(new GranularityRange(GRANULARITY.FIFTEEN_MINUTES, 200d, 5d));
            granularityListener.addRange(new GranularityRange(GRANULARITY.ONE_HOUR, 200d, 5d));
            granularityListener.addRange(new GranularityRange(GRANULARITY.ONE_DAY, -1d, 2d));
             
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Must run only once per created view; the binding class throws IllegalStateException on a
        // second unbind.
        unbinder.unbind();
    }


    /**
     * Filters on RMS_GRAPH and then defers to the base handler, which also requires visibility.
     * The seek bar, however, is reinitialised outside real time even when the fragment is not
     * visible, because this check ignores visibility.
     */
    @Override
    public void onEvent(FilterInfoChangeEvent event) {
         if (event.getChartType() == ChartType.RMS_GRAPH) {
            super.onEvent(event);
             if (!isRealTime()) {
                 initSeekBar();
             }
         }

    }

    /**
     * History only. The message travels under the "message" key, and this fragment is set as
     * target with code 111 so the result comes back through onActivityResult.
     */
    public void onEventMainThread(ShowZoomConfirmationEvent event) {
        if (!isRealTime()) {
            String message = getString(R.string.rms_zoom_granularity_message);
            StopMeasureConfirmationDialog newFragment = new  StopMeasureConfirmationDialog();
            Bundle bundleMessage = new Bundle();
            bundleMessage.putString("message",message);
            newFragment.setArguments(bundleMessage);
            newFragment.setTargetFragment(this, 111);
            newFragment.show(this.getActivity().getSupportFragmentManager(), "CustomAlertDialog");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any failure from unregister is printed and swallowed so the pause continues.
        if (granularityListener != null) {
            try {
                EboxEventBus.unregister(granularityListener);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause unregisters the granularity listener, so it is registered again here.
        if (granularityListener != null) {
            EboxEventBus.register(granularityListener);
        }
    }

    /**
     * Each time the fragment becomes visible it refreshes; refreshChart itself returns early if
     * the view has not been created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshChart();
        }

    }

    /**
     * Reads the current measure from FilterRepository and points the seek bar at it, with this
     * fragment as the progress listener. Each call also creates a new
     * RMSGestureSeekBarShinobiGraphListener on the shared gesture listener, and no reference to it
     * is kept here.
     */
    protected void initSeekBar() {
        MeasureInfo measure = FilterRepository.getMeasureInfo();
        seekBarController.updateForMeasure(measure);
        seekBarController.setCustomSeekbarProgressInterfaceListener(this);
        new RMSGestureSeekBarShinobiGraphListener(gestureListener, seekBarController);
    }

    /**
     * Ignored unless visible and active. The end time is posted first, and then the same graph
     * data is appended to both the line and bar controllers.
     */
    public void onEventMainThread(RMSRealtimeDownloadedEvent event) {
        if(isVisibleAndActive()){
            postEndTimeChanged();
            hideProgress();
            lineGraphController.appendRealtimeValues(event.getGraphData()); //Line Graph
            barGraphController.appendRealtimeValues(event.getGraphData()); //Bar Graph
        }

    }

    /**
     * History download: the same event is handed to both chart controllers after the progress
     * indicator is hidden.
     */
    public void onEventMainThread(RMSMeasureDownloadedEvent event) {
        if(isVisibleAndActive()){
            hideProgress();
            lineGraphController.onMeasureDownloaded(event); //Line Graph
            barGraphController.onMeasureDownloaded(event); //Bar Graph
        }

    }

    /**
     * Only a true progress flag shows the indicator; false is ignored, and hiding is left to the
     * download handlers.
     */
    public void onEventMainThread(final ProgressBarEvent event){
        if(event.getProgress()){
            displayProgress();
        }
    }
}
