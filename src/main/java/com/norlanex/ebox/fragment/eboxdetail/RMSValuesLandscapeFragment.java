/*
 * Shows RMS values for the current measure in a landscape table with a seek bar panel that can be
 * collapsed, driven by event-bus handlers that run on the main thread. onCreateView binds the
 * views, configures the table and creates the seek bar and measure info controllers. refreshChart
 * uses the seek bar controller, so it must not run before onCreateView. refreshChart resets the
 * shared RMS_VALUES filter offset, reconfigures the table and posts an RMSValuesMeasureTask; the
 * downloaded-data handlers then hide the progress indicator and fill the table. Page and filter
 * change events for this chart re-run refreshChart, and in history landscape mode the options menu
 * gets a granularity item.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.anim.ToggleAnimation;
import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.dashboard.MeasureSelector;
import com.norlanex.ebox.controller.graph.RmsValuesSeekBarLoader;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.controller.menu.GranularityMenuItem;
import com.norlanex.ebox.controller.menu.MenuContainerController;
import com.norlanex.ebox.customviews.CustomSeekBar;
import com.norlanex.ebox.customviews.customTableView.TableType;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.PageChangedEvent;
import com.norlanex.ebox.domain.event.graphic.RMSValuesMeasureDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.RMSValuesRealtimeDownloadedEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.RMSValuesMeasureTask;

/**
 * RMS Values landscape chart
 */
public class RMSValuesLandscapeFragment extends RMSValuesBaseFragment {

    /**
     * The three seek bar views are looked up as optional by the binding class, so any of them is
     * null if the inflated layout lacks its id.
     */
    @BindView(R.id.seekbar_container)
    RelativeLayout rlSeekBarContainer;
    @BindView(R.id.seekbar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.seekbar_tooltip)
    TextView mSeekBarTooltip;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views; unbinding nulls the
     * fields above.
     */
    private Unbinder unbinder;
    /**
     * Created only in onCreateOptionsMenu in history landscape mode and null otherwise, which is
     * why onOptionsItemSelected checks it.
     */
    private MenuContainerController menuController;
    /**
     * Created in onCreateView and used by refreshChart; the page-change handler checks it for null
     * so a page event before the view exists does not refresh.
     */
    private SeekBarController seekBarController;
    /**
     * Created in onCreateView and fed each MeasureListEvent.
     */
    private MeasureSelector measureSelector;

    /**
     * Set on the table in refreshChart, so tapping the table toggles the seek bar container. The
     * animation is started on the tapped view but built for the container; when hiding, the
     * tooltip is hidden too so it does not stay on screen over a collapsed bar.
     */
    private View.OnClickListener seekBarToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mSeekBar.isShown()) {
                v.startAnimation(ToggleAnimation.createToggleAnimation(rlSeekBarContainer, false));
                mSeekBar.hideTooltip();
            } else {
                v.startAnimation(ToggleAnimation.createToggleAnimation(rlSeekBarContainer, true));
            }
        }
    };

    @Override
    protected void refreshChart() {
        // The matching hideProgress comes from the downloaded-data handlers once the task answers.
        displayProgress();
        // reset the offset position
        FilterInfo filterInfo = (FilterInfo) ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo().get(ChartType.RMS_VALUES);
        // The filter info is shared global state looked up by chart type and changed in place, so
        // resetting the offset to 0 here also affects any other reader of the RMS_VALUES filter.
        filterInfo.setOffset(0L);

        VarTypes varTypes = ServiceLocator.getServiceLocator().getVarTypes();
        Configuration rmsValuesMapping = ServiceLocator.getServiceLocator().getRMSValuesMapping();
        // Reconfigured on every refresh so the table follows the current variable types and RMS
        // mapping held by the service locator.
        mTable.configure(varTypes, rmsValuesMapping, TableType.RMS_VALUES_TABLE);

        MeasureInfo measureInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure();
        // Points the seek bar at the measure that is current now, then registers this fragment for
        // its progress callbacks.
        seekBarController.updateForMeasure(measureInfo);
        seekBarController.setCustomSeekbarProgressInterfaceListener(this);

        // The toggle listener is attached again on each refresh.
        mTable.setOnClickListener(seekBarToggleListener);
        // Only the request is sent here; the table is filled later by the downloaded-data
        // handlers, not by this method.
        EboxEventBus.postEvent(new EBOXEvent(new RMSValuesMeasureTask(ServiceLocator.getServiceLocator().getGlobalApplicationInfo())));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The menu is built only outside real-time mode and in landscape; in every other case
     * menuController stays null.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!isRealTime() && isLandscape()) {
            menuController = new MenuContainerController(menu, inflater, R.menu.menu_rms_values_history_landscape);
            menuController.addController(new GranularityMenuItem(getActivity(),ChartType.RMS_VALUES,0));

            // Runs after addController so the granularity item is part of the created menu.
            menuController.onCreateMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rms_values_landscape, container, false);

        // Binding must happen before the table and seek bar fields are used below, or they would
        // still be null.
        unbinder = ButterKnife.bind(this, view);

        displayProgress();
        // In history mode the filter's granularity is taken from the measure's granularity entry
        // under "z50C6", minus one, and passed to GRANULARITY.fromID; for example a stored value
        // of 3 becomes fromID(2).
        if (!isRealTime()) {
            // store current granularity in filter info
            getMeasureInfo().loadFilterInfo(ChartType.RMS_VALUES).setGranularity(GRANULARITY.fromID((int) getMeasureInfo().getGranularity().get("z50C6") - 1));
        }

        // selector de medidas
        measureSelector = new MeasureSelector();

        VarTypes varTypes = ServiceLocator.getServiceLocator().getVarTypes();
        Configuration rmsValuesMapping = ServiceLocator.getServiceLocator().getRMSValuesMapping();
        // The table is also configured here so it is ready before the first refresh.
        mTable.configure(varTypes, rmsValuesMapping, TableType.RMS_VALUES_TABLE);

        // Built after binding because it needs the bound seek bar, container and tooltip views.
        seekBarController = new SeekBarController(mSeekBar, rlSeekBarContainer, mSeekBarTooltip, new RmsValuesSeekBarLoader(), ChartType.RMS_VALUES);
        setMeasureInfoController(new MeasureInfoController(view, ChartType.RMS_VALUES));
        resetMeasureInfo();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so a late event that touches them would fail.
        unbinder.unbind();
    }

    /**
     * Only the RMS_VALUES page in history mode refreshes, and only after onCreateView has created
     * the seek bar controller.
     */
    public void onEventMainThread(PageChangedEvent pageChangedEvent) {
        if (pageChangedEvent.getChartType() == ChartType.RMS_VALUES && !isRealTime() && seekBarController != null) {
            refreshChart();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skipped when no menu was built; the base class still handles the item.
        if (menuController != null) {
            menuController.onItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    public void onEventMainThread(ProgressBarEvent progressBarEvent) {
        if (progressBarEvent.getProgress()) displayProgress();
        // hideProgress handled by the measureDownloadedEvent handler
    }

    /**
     * A filter change for this chart runs a full refresh, which also puts the offset back to 0.
     */
    public void onEventMainThread(FilterInfoChangeEvent filterInfoChangeEvent) {
        if (filterInfoChangeEvent.getChartType() == ChartType.RMS_VALUES) {
            refreshChart();
        }
    }

    /**
     * Progress is hidden on both the fragment and the activity before the validity check, so the
     * spinner stops even for an invalid result; only valid data posts the end-time change and
     * updates the table.
     */
    public void onEventMainThread(RMSValuesRealtimeDownloadedEvent measureEvent) {
        hideProgress();
        ((EboxDetailActivity)getActivity()).hideProgress();
        if (measureEvent.isValid()) {
            postEndTimeChanged();
            ChartDataset chartData = measureEvent.getGraphData();
            mTable.setValues(chartData);
        }
    }

    /**
     * History results refresh the measure info panel first, then load the graphic measure into the
     * table.
     */
    public void onEventMainThread(RMSValuesMeasureDownloadedEvent measureEvent) {
        hideProgress();
        getMeasureInfoController().refresh();
        GraphicMeasure chartData = measureEvent.getGraphData();
        mTable.setValues(chartData);
    }

    /**
     * The measure list is applied with false here, while the portrait fragment passes true; the
     * measure info is then reset.
     */
    public void onEventMainThread(MeasureListEvent measureListEvent) {
        measureSelector.applyMeasureList(measureListEvent, false);

        MEASURE_STATE measureState = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState();

        resetMeasureInfo();
    }
}
