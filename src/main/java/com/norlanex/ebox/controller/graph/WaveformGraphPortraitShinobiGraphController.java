/*
 * Portrait variant of the waveform chart controller. It keeps the base chart build but makes the
 * chart non-interactive. Each series is created with its crosshair disabled, crosshair styling is
 * skipped, and the label axis cannot be panned or zoomed by gesture or momentum.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.view.View;

import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.NumberAxis;

public class WaveformGraphPortraitShinobiGraphController extends WaveformGraphShinobiGraphController {

    public WaveformGraphPortraitShinobiGraphController(Context context, View root, Configuration configuration) {
        super(context, root, configuration);
    }

    @Override
    protected LineSeries createSeries(BaseChartDataAdapter<Long, Double> adapter, String code) {
        LineSeries series = super.createSeries(adapter, code);
        series.setCrosshairEnabled(false);
        return series;
    }

    /**
     * Left empty, so the crosshair styling step of the base build does nothing in this view.
     */
    @Override
    protected void styleCrosshair() {
    }

    /**
     * The range axis is not configured here, so it keeps its defaults rather than the panning and
     * zooming the base class turns on.
     */
    @Override
    protected void configureAxes(NumberAxis labelAxis, NumberAxis rangeAxis) {
        labelAxis.enableGesturePanning(false);
        labelAxis.enableGestureZooming(false);
        labelAxis.enableMomentumPanning(false);
        labelAxis.enableMomentumZooming(false);
    }
}
