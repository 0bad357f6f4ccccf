/*
 * Portrait column chart that keeps the parent's series and styling but turns off the crosshair on
 * each series and all x-axis pan and zoom gestures.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.view.View;

import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.rentavan.charts.ColumnSeries;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.Series;

public class RMSGraphBarPortraitShinobiGraphController extends RMSGraphBarShinobiGraphController {

    public RMSGraphBarPortraitShinobiGraphController(Context context, View mainContainer, Configuration configuration) {
        super(context, mainContainer, configuration);
    }

    @Override
    protected Series createSeries(BaseChartDataAdapter<Long, Double> adapter, String code) {
        // The cast holds because the parent's createSeries builds a ColumnSeries.
        ColumnSeries series = (ColumnSeries) super.createSeries(adapter, code);
        series.setCrosshairEnabled(false);
        return series;
    }

    @Override
    protected void enableAxisGestures(NumberAxis xAxis, NumberAxis yAxis) {
        xAxis.enableGesturePanning(false);
        xAxis.enableGestureZooming(false);
        xAxis.enableMomentumPanning(false);
        xAxis.enableMomentumZooming(false);
    }
}
