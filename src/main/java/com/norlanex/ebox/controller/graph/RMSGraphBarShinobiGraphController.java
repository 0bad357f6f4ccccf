/*
 * Turns the line RMS chart into a column chart. It uses the same adapters and codes, but each
 * series is a ColumnSeries colored by its variable group, and the range width is set to 60 at
 * construction.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.view.View;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.rentavan.charts.ColumnSeries;
import com.rentavan.charts.ColumnSeriesStyle;
import com.rentavan.charts.Series;
import com.rentavan.charts.SeriesStyle;

public class RMSGraphBarShinobiGraphController extends RMSGraphLineShinobiGraphController {

    public RMSGraphBarShinobiGraphController(Context context, View mainContainer, Configuration configuration) {
        super(context, mainContainer, configuration);
        // Applies to this class and to the portrait subclass, which calls this constructor.
        setRangeWidth(60d);
    }

    @Override
    protected Series createSeries(BaseChartDataAdapter<Long, Double> adapter, String code) {
        // The code must resolve to a detail configuration; its group is used both as the series
        // title and as the color key.
        DetailConfiguration conf = getConfiguration().getDetailFromCode(code);
        ColumnSeries series = new ColumnSeries();
        series.setTitle(conf.getGroup());
        series.setDataAdapter(adapter);
        series.setShownInLegend(true);
        series.setCrosshairEnabled(true);

        ColorsHelper colorsHelper = ServiceLocator.getServiceLocator().getColorsHelper();

        ColumnSeriesStyle seriesStyle = ((ColumnSeriesStyle) series.getStyle());
        // Fill and outline both end up with the group color from getColor2, because the later
        // setAreaColor replaces this resource color.
        seriesStyle.setAreaColor(getResources().getColor(R.color.chart_selected_point_inner_color));
        seriesStyle.setFillStyle( SeriesStyle.FillStyle.FLAT);
        seriesStyle.setLineColor(colorsHelper.getColor2(conf.getGroup()));
        seriesStyle.setAreaColor(colorsHelper.getColor2(conf.getGroup()));

        return series;
    }
}
