/*
 * Portrait line chart built from the parent's series, with the crosshair off on each series,
 * x-axis gestures off and crosshair configuration skipped.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.view.View;

import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.Series;

public class RMSGraphLinePortraitShinobiGraphController extends RMSGraphLineShinobiGraphController {

    public RMSGraphLinePortraitShinobiGraphController(Context context, View mainContainer, Configuration configuration) {
        super(context, mainContainer, configuration);
    }

    @Override
    protected Series createSeries(BaseChartDataAdapter<Long, Double> adapter, String code) {
        // The cast requires the parent's createSeries to return a LineSeries.
        LineSeries series = (LineSeries) super.createSeries(adapter, code);
        series.setCrosshairEnabled(false);
        return series;
    }

    @Override
    protected void enableAxisGestures(NumberAxis xAxis, NumberAxis yAxis) {
        // The parent's gesture setup is not called, and the y axis is not touched here.
        xAxis.enableGesturePanning(false);
        xAxis.enableGestureZooming(false);
        xAxis.enableMomentumPanning(false);
        xAxis.enableMomentumZooming(false);
    }

    /**
     * The empty override means the parent's crosshair styling is never applied.
     */
    @Override
    protected void configureCrosshair() {}
}
