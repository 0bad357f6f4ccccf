/*
 * Draws waveform samples as line series on a chart. buildChart, which start runs, sets up an X
 * label axis and a unit-labelled Y axis. It then adds one line series for each selected filter
 * option code, each backed by its own adapter that is stored through setAdapters. Download events
 * later pass datasets to updateSeries. That method refills each adapter by its code, hides series
 * that have no data and pads the Y range. Series and adapters are paired by position.
 * styleCrosshair, createSeries and configureAxes are hooks that subclasses override to change the
 * build.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.controller.ShinobiGraphController;
import com.norlanex.ebox.controller.graph.axis.UnitLabelNumberAxis;
import com.norlanex.ebox.controller.graph.waveform.WaveformLabelAxis;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.json.ebox.input.WaveformValues;
import com.norlanex.ebox.domain.event.graphic.WaveformChartDataDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.WaveformMeasureDownloadedEvent;
import com.norlanex.ebox.util.NumberUtils;
import com.rentavan.charts.Axis;
import com.rentavan.charts.ChartStyle;
import com.rentavan.charts.CrosshairStyle;
import com.rentavan.charts.DataPoint;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.LineSeriesStyle;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.PointStyle;
import com.rentavan.charts.Series;
import com.rentavan.charts.ShinobiChart;
import com.rentavan.charts.TickMark;
import com.rentavan.charts.TickStyle;

import java.util.ArrayList;
import java.util.List;

public class WaveformGraphShinobiGraphController extends ShinobiGraphBaseController implements ShinobiGraphController {

    /**
     * Both axes are recreated on every buildChart call. A non-null rangeAxis tells the next build
     * that the old axes and series must be removed first.
     */
    protected WaveformLabelAxis labelAxis = null;
    protected NumberAxis rangeAxis = null;
    /**
     * Filled by the generated view binding. It shows the formatted total duration of the latest
     * dataset.
     */
    @BindView(R.id.x_axis_label)
    TextView xAxisLabel;
    /**
     * Label size for xAxisLabel in scaled pixels. For example, a dimension of 30 px at
     * scaledDensity 2.0 gives 15, which TextView.setTextSize reads as sp.
     */
    private float textSize;

    public WaveformGraphShinobiGraphController(Context context, View root, Configuration configuration) {
        super(context, root, configuration);
        Resources r = getResources();
        float px = r.getDimensionPixelSize(R.dimen.text_type_15_size);
        float density = r.getDisplayMetrics().scaledDensity;
        textSize = px / density;
    }

    @Override
    public void start() {
        buildChart();
    }

    @Override
    protected void buildChart() {
        // On a rebuild the previous axes and every series are taken off the chart. Each pass
        // removes the first entry of the series list until the list reports empty.
        if (rangeAxis != null) {
            ShinobiChart chart = getChart();
            chart.removeYAxis(rangeAxis);
            chart.removeXAxis(labelAxis);
            List series = chart.getSeries();
            if (series != null) {
                while (series.size() > 0) {
                    chart.removeSeries((Series) series.get(0));
                }
            }
        }
        // Runs before any axis is built, so subclasses can replace or skip crosshair styling.
        styleCrosshair();
        labelAxis = new WaveformLabelAxis();
        ShinobiChart chart = getChart();
        Axis xAxis = labelAxis;
        styleAxis(xAxis);
        xAxis.getStyle().getGridlineStyle().setGridlinesShown(false);
        chart.setXAxis(xAxis);
        ChartType type = ChartType.WAVEFORM;
        // The Y axis formats values with the unit converter of the realtime WAVEFORM filter. The
        // series codes below come from loadFilterInfo instead.
        rangeAxis = new UnitLabelNumberAxis(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(type).getGraphFilter().getFilterUnityConverter());
        rangeAxis.setTickMarkClippingModeHigh(TickMark.ClippingMode.TICKS_PERSIST);
        rangeAxis.setTickMarkClippingModeLow(TickMark.ClippingMode.TICKS_AND_LABELS_PERSIST);
        // Tells the axis how wide its longest label may be, so room is reserved for a signed
        // four-digit value with unit.
        rangeAxis.setExpectedLongestLabel("-0000.00 V");
        Axis yAxis = rangeAxis;
        styleAxis(yAxis);
        yAxis.getStyle().getGridlineStyle().setGridlinesShown(true);
        yAxis.getStyle().getGridlineStyle().setLineColor(Color.WHITE);
        chart.setYAxis(yAxis);
        // Runs only after both axes are on the chart, so subclasses can change gesture handling at
        // a fixed point.
        configureAxes(labelAxis, rangeAxis);
        // A code is collected only when both its option and the element holding it are selected. A
        // code listed twice gets two series.
        List<String> filterCodes = new ArrayList<>();
        for (Filters filters : ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(type).getGraphFilter().getFilters()) {
            for (FilterElem filterElem : filters.getValues()) {
                if (!filterElem.isSelected()) {
                    continue;
                }
                for (FilterOptions options : filterElem.getOptions()) {
                    if (!options.isSelected()) {
                        continue;
                    }
                    filterCodes.add(options.getCode());
                }
            }
        }
        // Adapter i and the i-th series added here share one code. updateSeries looks series up by
        // this index, so the two must stay in the same order.
        BaseChartDataAdapter<Long, Double>[] adapters = new BaseChartDataAdapter[filterCodes.size()];
        ShinobiChart seriesChart = getChart();
        for (int index = 0; index < filterCodes.size(); index++) {
            BaseChartDataAdapter<Long, Double> adapter = new BaseChartDataAdapter<>();
            adapter.setName(filterCodes.get(index));
            // Adapters start with updates suspended. updateSeries calls forceUpdate after
            // refilling each one.
            adapter.setSuspendUpdates(true);
            adapters[index] = adapter;
            seriesChart.addSeries(createSeries(adapter, filterCodes.get(index)));
        }
        setAdapters(adapters);
        ChartStyle style = chart.getStyle();
        Resources resources = getResources();
        style.setPlotAreaBackgroundColor(getContext().getColor(R.color.chart_plot_background));
        style.setBackgroundColor(getContext().getColor(R.color.chart_plot_background));
        chart.setStyle(style);
        chart.redrawChart();
    }

    /**
     * Recomputes the same scaled-pixel text size as the constructor and applies it, with colour
     * and font, to tick labels only. Major and minor ticks are hidden and the label gap is zero.
     */
    protected void styleAxis(Axis axis) {
        TickStyle tickStyle = axis.getStyle().getTickStyle();
        Resources r = getResources();
        float density = r.getDisplayMetrics().scaledDensity;
        float px = r.getDimensionPixelSize(R.dimen.text_type_15_size);
        float textSize = px / density;
        tickStyle.setLabelsShown(true);
        tickStyle.setMajorTicksShown(false);
        tickStyle.setLabelColor(getResources().getColor(R.color.font_color_type_15));
        tickStyle.setLabelTextSize(textSize);
        tickStyle.setTickGap(0);
        tickStyle.setMinorTicksShown(false);
        tickStyle.setLabelTypeface(ResourcesCompat.getFont(getContext(), R.font.fontfont_netto_pro_bold));
    }

    protected void styleCrosshair() {
        ShinobiChart chart = getChart();
        CrosshairStyle crosshairStyle = chart.getCrosshair().getStyle();
        // A transparent border and background hide the tooltip box, while the crosshair line keeps
        // its own colour and width.
        crosshairStyle.setTooltipBorderColor(Color.TRANSPARENT);
        crosshairStyle.setTooltipBackgroundColor(Color.TRANSPARENT);
        Resources r = getResources();
        crosshairStyle.setLineColor(r.getColor(R.color.chart_crosshair_line_color));
        crosshairStyle.setLineWidth(r.getDimension(R.dimen.crosshair_vertical_line_width));
        chart.getCrosshair().setLineSeriesInterpolationEnabled(false);
    }


    protected LineSeries createSeries(BaseChartDataAdapter<Long, Double> adapter, String filterCode) {
        // Builds one series for a filter code. Its title and colours come from the group of the
        // matching detail configuration. When no detail is found the title is "-" and the colours
        // are left unset.
        DetailConfiguration detailFromCode = getConfiguration().getDetailFromCode(filterCode);
        LineSeries series = new LineSeries();
        series.setDataAdapter(adapter);
        series.setTitle(detailFromCode == null ? "-" : detailFromCode.getGroup());
        if (detailFromCode != null) {
            ((LineSeriesStyle) series.getStyle()).setLineColor(ServiceLocator.getServiceLocator().getColorsHelper().getColor2(detailFromCode.getGroup()));
        }
        // The width dimension is converted from pixels to density-independent units. For example,
        // 6 px at density 3.0 gives a width of 2.
        Resources r = getResources();
        ((LineSeriesStyle) series.getStyle()).setLineWidth(r.getDimension(R.dimen.chart_wave_line_width) / r.getDisplayMetrics().density);
        // Kept out of the legend until updateSeries finds data for this code.
        series.setShownInLegend(false);
        series.setCrosshairEnabled(true);
        // Styles the selected point with radius 5, and uses the group colour as its outer colour
        // when a detail exists.
        PointStyle pointStyle = ((LineSeriesStyle) series.getStyle()).getSelectedPointStyle();
        pointStyle.setRadius(5f);
        pointStyle.setPointsShown(true);
        pointStyle.setInnerColor(r.getColor(R.color.chart_selected_point_inner_color));
        if (detailFromCode != null) {
            pointStyle.setColor(ServiceLocator.getServiceLocator().getColorsHelper().getColor2(detailFromCode.getGroup()));
        }
        return series;
    }

    /**
     * In the base version both axes pan and zoom by gesture and momentum. The portrait subclass
     * overrides this.
     */
    protected void configureAxes(NumberAxis labelAxis, NumberAxis rangeAxis) {
        labelAxis.enableGesturePanning(true);
        labelAxis.enableGestureZooming(true);
        labelAxis.enableMomentumPanning(true);
        labelAxis.enableMomentumZooming(true);
        rangeAxis.enableGestureZooming(true);
        rangeAxis.enableGesturePanning(true);
        rangeAxis.enableMomentumPanning(true);
        rangeAxis.enableMomentumZooming(true);
    }

    public void onChartDataDownloaded(WaveformChartDataDownloadedEvent event) {
        // Data that arrives while the crosshair is shown is dropped, so the plotted points stay
        // fixed until the next event after it is hidden.
        if (!getChart().getCrosshair().isShown()) {
            Double totalTime = event.getGraphData().getTotalTime();
            xAxisLabel.setText(NumberUtils.formatDuration(totalTime));
            xAxisLabel.setTextSize(textSize);
            updateSeries(event.getGraphData());
        }
    }

    public void onMeasureDownloaded(WaveformMeasureDownloadedEvent event) {
        // Each dataset in the event is applied in turn, so with several datasets the label and the
        // series end up showing the last one.
        for (ChartDataset chartDataset : event.getGraphData()) {
            Double totalTime = chartDataset.getTotalTime();
            xAxisLabel.setText(NumberUtils.formatDuration(totalTime));
            xAxisLabel.setTextSize(textSize);
            updateSeries(chartDataset);
        }
    }


    /**
     * Refills each adapter from the dataset entry matching its name, using the sample position 0,
     * 1, 2 ... as X. If there is no adapters array, nothing happens.
     */
    public void updateSeries(ChartDataset graphData) {
        BaseChartDataAdapter<Long, Double>[] adapters = getAdapters();
        if (adapters == null) {
            return;
        }
        // These start values are replaced by any real sample. min and max cover every series in
        // the dataset.
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (int j = 0; j < adapters.length; j++) {
            // Series are fetched by position, which relies on the order set in buildChart.
            LineSeries series = (LineSeries) getChart().getSeries().get(j);
            BaseChartDataAdapter<Long, Double> adapter = adapters[j];
            WaveformValues waveFormVariable = graphData.getWaveFormVariable(adapter.getName());
            if (waveFormVariable != null) {
                adapter.clear();
                double[] values = waveFormVariable.getValues();
                long index = 0;
                for (double value : values) {
                    adapter.add(new DataPoint<>(index++, value));
                    if (value > max) {
                        max = value;
                    }
                    if (value < min) {
                        min = value;
                    }
                }
                series.setHidden(false);
                series.setShownInLegend(true);
            } else {
                // A code absent from the dataset hides its series. Its adapter is not cleared, so
                // earlier points stay stored but unseen.
                series.setHidden(true);
                series.setShownInLegend(false);
            }
            adapter.forceUpdate();
        }
        // If no series had samples, max stays below min and the padding is left unchanged.
        // Otherwise each side gets 15% of the span: min -2 and max 8 give padding 1.5 above and
        // below, and equal values give 0.
        if (max >= min) {
            double padding = 0.15 * (max - min);
            rangeAxis.setRangePaddingHigh(padding);
            rangeAxis.setRangePaddingLow(padding);
        }
    }
}
