/*
 * Portrait form of the harmonics column chart. It reuses the parent's series creation but turns
 * off the crosshair for each series and skips crosshair setup. It also replaces the parent's axis
 * setup with a fixed default x range and no x-axis panning.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.view.View;

import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.controller.ShinobiGraphController;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;
import com.rentavan.charts.ColumnSeries;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.NumberRange;

/**
 * Implementacion de un controlador que construye #Series y #DataAdapter para el grafico de Harmonicos tipo.
 */
public class HarmonicsGraphPortraitShinobiGraphController extends HarmonicsGraphShinobiGraphController implements ShinobiGraphController {


    public HarmonicsGraphPortraitShinobiGraphController(Context context, View mainActivity, HarmonicsConfiguration configuration) {
        super(context, mainActivity, configuration);
    }

    @Override
    protected ColumnSeries createSeries(int seriesIndex, String seriesCode, BaseChartDataAdapter adapter) {
        // Keeps everything the parent sets on the series and only turns off the crosshair.
        ColumnSeries columnSeries = super.createSeries(seriesIndex, seriesCode, adapter);
        // Disable crosshair for series
        columnSeries.setCrosshairEnabled(false);
        return columnSeries;
    }

    @Override
    protected void configureCrosshair() {
        // do nothing
    }

    @Override
    protected void configureAxes(final NumberAxis xAxis, final NumberAxis yAxis) {
        // The x axis opens showing -1 to 5. The y axis is left untouched here, because the
        // parent's configureAxes is not called.
        xAxis.setDefaultRange(new NumberRange(-1.0, 5.0));
        xAxis.enableGesturePanning(false);
        xAxis.enableMomentumPanning(false);
    }

}
