package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.view.View;

import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.NumberAxis;

/**
 * Implementacion para el grafico QVE para la orientacion portrait.
 */
public class EVQPortraitGraphShinobiGraphController extends EVQGraphShinobiGraphController {

    /**
     * Instantiates a new Evq portrait graph shinobi graph controller.
     *
     * @param context       the context
     * @param mainActivity  the main activity
     * @param configuration the configuration
     */
    public EVQPortraitGraphShinobiGraphController(Context context, View mainActivity, Configuration configuration) {
        super(context, mainActivity, configuration);
    }

    /**
     * Style the crosshair for portrait version.
     */
    @Override
    protected void styleCrosshair() {
        // do nothing
    }

    /**
     * This is the same series as in landscape with its crosshair turned off, matching the empty
     * styleCrosshair().
     */
    @Override
    protected LineSeries createSeries(BaseChartDataAdapter<Long, Double> adapter, String detailGroup) {
        LineSeries lineSeries = super.createSeries(adapter, detailGroup);
        // Disable crosshair for series
        lineSeries.setCrosshairEnabled(false);
        return lineSeries;
    }

    /**
     * The y axis gets no calls here and super is not called, so it keeps the chart defaults
     * instead of the base class gesture settings.
     */
    @Override
    protected void enableGestures(NumberAxis xAxis, NumberAxis yAxis) {
        xAxis.enableGesturePanning(false);
        xAxis.enableGestureZooming(false);
        xAxis.enableMomentumPanning(false);
        xAxis.enableMomentumZooming(false);
    }

}
