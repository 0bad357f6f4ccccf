/*
 * Portrait waveform page, which shows a chart plus a table of values. refreshChart sets up the
 * table according to the current device model. In history mode it also builds a filter with offset
 * zero and a granularity chosen from the selected variables, then posts a
 * WaveformTableMeasureTask. Two event handlers write the results into the table. onCreateView does
 * no loading itself; loading starts whenever the page becomes visible.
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
import com.norlanex.ebox.controller.graph.WaveformGraphPortraitShinobiGraphController;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.customTableView.TableType;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartDatasetValueFinder;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.WaveformPortraitChartDataDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.WaveformTableMeasureDownloadedEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.WaveformTableMeasureTask;

import java.util.List;

public class WaveformPortraitFragment extends WaveformBaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.chartwaveformportrait) View mChartFormPortrait;


    @Override
    protected void refreshChart() {
        displayProgress();
        resetMeasureInfo();
        resetGraph();
        VarTypes eboxVarTypes = ServiceLocator.getServiceLocator().getVarTypes();
        Configuration waveformMapping = ServiceLocator.getServiceLocator().getWaveFormMapping();
        // The model string "150" selects WAVE_TABLE_150, and any other model selects WAVE_TABLE.
        TableType tableType = ServiceLocator.getServiceLocator().
                getGlobalApplicationInfo().getCurrentEbox().getModel().equals("150") ? TableType.WAVE_TABLE_150 : TableType.WAVE_TABLE;
        mTable.configure(eboxVarTypes, waveformMapping, tableType);
        if (!isRealTime()) {
            GlobalApplicationInfo globalApplicationInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
            // Only the variables from the stored waveform filter are used here. The returned
            // filter is then given offset 0 and its own granularity, and that filter is sent with
            // the request.
            List<EBOXVariableInfo> variables = globalApplicationInfo.loadFilterInfo(ChartType.WAVEFORM).getVariables();
            FilterInfo filterInfo = globalApplicationInfo.loadFilterInfo(ChartType.WAVEFORM).
                    createFilterInfoFrom(variables, waveformMapping);
            filterInfo.setOffset(0L);
            // The same key choice as updateGranularity, but specialGranularityActive is neither
            // read nor changed. For example, with no special variables and a stored "z5120" value
            // of 4, the request uses fromID(3).
            if (hasSpecialVariables(filterInfo.getVariables())) {
                filterInfo.setGranularity(GRANULARITY.
                        fromID(getMeasureInfo().getGranularity().get("z5121") - 1));
            } else {
                filterInfo.setGranularity(GRANULARITY.
                        fromID(getMeasureInfo().getGranularity().get("z5120") - 1));
            }
            EboxEventBus.postEvent(new EBOXEvent(new WaveformTableMeasureTask(globalApplicationInfo, filterInfo)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_waveform_portrait, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        displayProgress();
        getGraphController();
        WaveformGraphPortraitShinobiGraphController graphController = new WaveformGraphPortraitShinobiGraphController(
                getActivity(), mChartFormPortrait, ServiceLocator.getServiceLocator().getWaveFormMapping()
        );
        // The second bind fills the portrait graph controller's own annotated fields from the same
        // root view.
        ButterKnife.bind(graphController, rootView);
        setGraphController(graphController);
        // The composite is installed empty, with no seek bar wiring as in landscape.
        setGestureListener(new CompositeShinobiGestureListener());
        MeasureInfoController measureInfoController = new MeasureInfoController(rootView, ChartType.WAVEFORM);
        setMeasureInfoController(measureInfoController);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fills the table from this event; the bus also delivers it to the base handler for the chart.
     */
    public void onEventMainThread(WaveformPortraitChartDataDownloadedEvent event) {
        // Writes the chart's table data into the table only while the page is visible and active.
        // Progress is left unchanged here.
        if (isVisibleAndActive()) {
            ChartDataset lastMeasure = event.getChartTableData();
            mTable.setValues(lastMeasure);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The granularity is updated before the refresh, so any chart request made afterwards
            // sees the new value. Unlike landscape, there is no check for getView here, so this
            // path relies on the view and table already existing.
            updateGranularity();
            refreshChart();
        }
    }

    public void onEventMainThread(WaveformTableMeasureDownloadedEvent event) {
        if (isVisibleAndActive()) {
            // Only the last dataset is shown. For three entries the index is 2, and the event must
            // carry at least one entry.
            final int lastPosition = event.getGraphData().size() - 1;
            ChartDatasetValueFinder dataset = event.getGraphData().get(lastPosition);
            mTable.setValues(dataset);
            hideProgress();
        }
    }
}
