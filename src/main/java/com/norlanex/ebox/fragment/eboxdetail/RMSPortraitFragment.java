/*
 * Portrait RMS screen: an RMS line chart and an energy bar chart under one
 * RMSGraphLineBarGraphController, plus a values table held in the base-class mTable field.
 * refreshChart resets the screen and configures the table. Outside real time it also sets the
 * granularity for one page, requests chart data, and posts an RMSValuesMeasureTask for the table
 * at the same granularity. Results return as main-thread bus events: measure downloads feed both
 * charts, values downloads fill the table, and real-time events fill all three. onCreateView
 * refreshes at once if the fragment is visible; later visibility changes refresh only once a view
 * exists.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.graph.RMSGraphBarPortraitShinobiGraphController;
import com.norlanex.ebox.controller.graph.RMSGraphLineBarGraphController;
import com.norlanex.ebox.controller.graph.RMSGraphLinePortraitShinobiGraphController;
import com.norlanex.ebox.controller.measure.MeasureInfoController;
import com.norlanex.ebox.customviews.customTableView.TableType;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.RMSMeasureDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.RMSPortraitRealtimeDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.RMSValuesMeasureDownloadedEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.RMSValuesMeasureTask;

public class RMSPortraitFragment extends RMSBaseFragment {

    @BindView(R.id.chart)
    View chartRMSPortrait;

    @BindView(R.id.chart_energy_frame)
    View chartEnergyFrame;

    @BindView(R.id.chartrmsportrait)
    View mChartView;

    @BindView(R.id.chartrmsenergyportrait)
    View mEnergyChartView;

    private RMSGraphLinePortraitShinobiGraphController lineGraphController;

    private RMSGraphBarPortraitShinobiGraphController barGraphController;

    private Unbinder unbinder;

    /**
     * Unlike the landscape version, this has no graph-controller guard. In this class it is called
     * only from onCreateView and from setUserVisibleHint when getView is non-null, so the table
     * and controllers already exist.
     */
    @Override
    protected void refreshChart() {
    
    	 displayProgress();
         resetMeasureInfo();
         resetGraph();
        
        // The table is configured on every refresh, in both real-time and history modes.
        VarTypes varTypesRef = ServiceLocator.getServiceLocator().getVarTypes();
        Configuration valuesMapping = ServiceLocator.getServiceLocator().getRMSValuesMapping();
        //Table
     	mTable.configure(varTypesRef, valuesMapping, TableType.RMS_VALUES_TABLE);
     	GlobalApplicationInfo globalApplicationInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
     	
    	if (!isRealTime()) {
    		
    		MeasureInfo measure = globalApplicationInfo.getCurrentMeasure();
    		
    		// The chart filter's granularity is set first and then copied into the RMS_VALUES
    		// filter, so the table task requests data at the same granularity as the chart.
    		// Swapping these steps would copy the old value.
    		RMSGraphFilterInfo graphFilterInfo = (RMSGraphFilterInfo) globalApplicationInfo.loadFilterInfo(ChartType.RMS_GRAPH);
    		graphFilterInfo.initGranularityOneVerticalPage(measure.getGranularityInitDates(),measure.getEndDate());
    		
            //Chart
            requestMeasureData(null);
            //Table
            globalApplicationInfo.loadFilterInfo(ChartType.RMS_VALUES).setGranularity(globalApplicationInfo.loadFilterInfo(ChartType.RMS_GRAPH).getGranularity());
            EboxEventBus.postEvent(new EBOXEvent(new RMSValuesMeasureTask(globalApplicationInfo)));
            
    	}
        
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        isLandscape();
        View view = inflater.inflate(R.layout.fragment_rms_portrait, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Shown before any request; the download handlers hide it.
        displayProgress();

        /*Initialitation*/

        FragmentActivity activity = getActivity();

        Configuration rmsValues = ServiceLocator.getServiceLocator().getRMSValuesMapping();

    /* Line Graph RMS*/
        lineGraphController = new RMSGraphLinePortraitShinobiGraphController(activity, mChartView, rmsValues);

	    /* Bar Graph RMS*/
        barGraphController = new RMSGraphBarPortraitShinobiGraphController(activity, mEnergyChartView, rmsValues);

	    /*Line Bar Controller*/
        RMSGraphLineBarGraphController graphController = new RMSGraphLineBarGraphController(barGraphController, lineGraphController, chartEnergyFrame, chartRMSPortrait);


        setGraphController(graphController);


        MeasureInfoController measureInfoController = new MeasureInfoController(view, ChartType.RMS_GRAPH);
        setMeasureInfoController(measureInfoController);

        // Covers a fragment that is already visible on creation, since setUserVisibleHint skips
        // the refresh while getView is still null.
        if (getUserVisibleHint()) {
            refreshChart();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Must run only once per created view; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * History chart download: the same event is handed to both chart controllers. The table is
     * filled separately by RMSValuesMeasureDownloadedEvent.
     */
    public void onEventMainThread(RMSMeasureDownloadedEvent event) {
        if (isVisibleAndActive()) {
            hideProgress();
            lineGraphController.onMeasureDownloaded(event);
            barGraphController.onMeasureDownloaded(event);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips visibility changes that arrive before onCreateView; onCreateView
        // refreshes itself in that case.
        if (isVisibleToUser && getView() != null) {
            refreshChart();
        }

    }
    
    /**
     * Real-time data carries separate table and graph parts. The table gets the table dataset,
     * both charts get the same graph data, and progress is hidden last.
     */
    public void onEventMainThread(RMSPortraitRealtimeDownloadedEvent event) {
    	if(isVisibleAndActive()){
    		postEndTimeChanged();
    		ChartDataset dataSet = event.getTableData();
    		mTable.setValues(dataSet);
    		lineGraphController.appendRealtimeValues(event.getGraphData());
    		barGraphController.appendRealtimeValues(event.getGraphData());
    		hideProgress();
    	}
    }
    
    /**
     * Fills the table from the task posted in refreshChart; the charts are not touched here.
     */
    public void onEventMainThread(RMSValuesMeasureDownloadedEvent event) {
   	 if(isVisibleAndActive()){
   		 hideProgress();
        GraphicMeasure graphDataset = event.getGraphData();
     	mTable.setValues(graphDataset);	
   	 }
   	    	
    }
}
