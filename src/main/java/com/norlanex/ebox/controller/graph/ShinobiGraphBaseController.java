/*
 * Shared base for chart controllers: holds the ChartView, the chart it contains, the configuration
 * and an application context, and forwards lifecycle and listener calls to them. Subclasses supply
 * buildChart, which start runs once, guarded by the initialized flag. stop destroys the view and
 * clears the context and chart, so no method that touches them may be called afterwards.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.controller.ShinobiGraphController;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.rentavan.charts.ChartView;
import com.rentavan.charts.ShinobiChart;

public abstract class ShinobiGraphBaseController  implements ShinobiGraphController {
    private Context context;
    private ChartView chartView;
    private ShinobiChart chart;
    private Configuration configuration;
    private boolean initialized = false;
    /**
     * Set only through setAdapters; nothing here fills it.
     */
    private BaseChartDataAdapter[] adapters;

    public ShinobiGraphBaseController(Context context, View view, Configuration configuration){
        // Keeps the application context rather than the one passed in, and getResources and
        // getContext then use it.
        this.context = context.getApplicationContext();
        // The view must be a ChartView, or the cast throws.
        this.chartView = (ChartView) view;
        this.chart = chartView.getShinobiChart();
        this.configuration = configuration;
    }

    @Override
    public void clearChart() {

    }

    @Override
    public void start(){
        if( initialized == false ) {
            buildChart();
            initialized = true;
        }

    }
    protected abstract void buildChart();

    @Override
    public void stop(){
        chartView.onDestroy();
        chartView = null;
        context = null;
        chart = null;
    }

    @Override
    public void reset() {
        // Reset only resumes the chart view; series and data are left untouched.
        chartView.onResume();
    }

    public Context       getContext(){
        return this.context;
    }
    protected ShinobiChart getChart(){
        return this.chart;
    }
    protected BaseChartDataAdapter[] getAdapters(){
        return this.adapters;
    }
    protected Configuration  getConfiguration(){
        return this.configuration;
    }

    protected Resources getResources() {
        return context.getResources();
    }

    protected void setAdapters(BaseChartDataAdapter[] value){
        this.adapters = value;
    }

    @Override
    public void onPause(){
        chartView.onPause();
    }

    /**
     * Listener setters pass straight to the chart, so they must be called before stop.
     */
    @Override
    public void setOnAxisMotionStateChangeListener(ShinobiChart.OnAxisMotionStateChangeListener listener) {
        String clsName = listener.getClass().getName();
        chart.setOnAxisMotionStateChangeListener(listener);
    }

    @Override
    public void setOnAxisRangeChangeListener(ShinobiChart.OnAxisRangeChangeListener listener) {
        String clsName = listener.getClass().getName();
        chart.setOnAxisRangeChangeListener(listener);
    }

    @Override
    public void setOnCrosshairActivationStateChangedListener(ShinobiChart.OnCrosshairActivationStateChangedListener listener) {
        chart.setOnCrosshairActivationStateChangedListener(listener);
    }

    @Override
    public void setOnCrosshairDrawListener(ShinobiChart.OnCrosshairDrawListener listener) {

        chart.setOnCrosshairDrawListener(listener);
    }

    @Override
    public void setOnGestureListener(ShinobiChart.OnGestureListener listener) {
        chart.setOnGestureListener(listener);
    }

    @Override
    public void setOnTickMarkDrawListener(ShinobiChart.OnTickMarkDrawListener listener) {
        chart.setOnTickMarkDrawListener(listener);
    }

    @Override
    public void setOnTrackingInfoChangedForTooltipListener(ShinobiChart.OnTrackingInfoChangedForTooltipListener listener) {
        chart.setOnTrackingInfoChangedForTooltipListener(listener);
    }
}
