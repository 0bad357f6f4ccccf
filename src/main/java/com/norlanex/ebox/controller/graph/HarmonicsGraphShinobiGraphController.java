/*
 * Builds and feeds a column chart of harmonics, with one series per variable name from the
 * harmonics filter and x labels running from "2" to "50". buildChart reads the unit converter and
 * the variable filters from the global application info, creates the axes and series, and stores
 * one data adapter per series. updateData later pairs series i with adapters[i], so series order
 * and adapter order must stay aligned. Realtime downloads reach updateData only while the
 * crosshair is hidden, and the even/odd and voltage/current choices come from the filter captured
 * by the last buildChart.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.controller.ShinobiGraphController;
import com.norlanex.ebox.controller.graph.axis.UnitLabelNumberAxis;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.domain.event.graphic.HarmonicRealtimeDownloadedEvent;
import com.rentavan.charts.Axis;
import com.rentavan.charts.CategoryAxis;
import com.rentavan.charts.ChartStyle;
import com.rentavan.charts.ColumnSeries;
import com.rentavan.charts.ColumnSeriesStyle;
import com.rentavan.charts.Crosshair;
import com.rentavan.charts.CrosshairStyle;
import com.rentavan.charts.DataPoint;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.NumberRange;
import com.rentavan.charts.Series;
import com.rentavan.charts.SeriesStyle;
import com.rentavan.charts.ShinobiChart;
import com.rentavan.charts.TickMark;
import com.rentavan.charts.TickStyle;

import java.util.List;

/**
 * Harmonics Graph Controller
 */
public class HarmonicsGraphShinobiGraphController extends ShinobiGraphBaseController implements ShinobiGraphController {

    private static final String TAG = "HarmonicsGraphCtr";
    /**
     * Label size in scaled-pixel units. It is recomputed on every buildChart before the axes are
     * styled, because styleAxis reads it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private float labelTextSize;

    private CategoryAxis xAxis;
    private NumberAxis yAxis;
    /**
     * Filter snapshot taken in buildChart. updateData reads its even/odd and isTensionSelected
     * flags, so updateData needs buildChart to have run first.
     */
    private FilterExpandedInfo expandedFilter;

    public HarmonicsGraphShinobiGraphController(Context context, View mainContainer, HarmonicsConfiguration configuration) {
        super(context, mainContainer, configuration);
    }

    @Override
    public void start() {
        // Only builds the empty chart; points appear once updateData runs.
        buildChart();
    }

    @SuppressWarnings("PossibleBugOnEmptyArray")
    @Override
    protected void buildChart() {
        // A non-null yAxis means an earlier build exists. The old axes and every series are
        // removed first so that a rebuild does not stack duplicates, and series are removed from
        // index 0 until the list is empty.
        if (yAxis != null) {
            ShinobiChart chart = getChart();
            chart.removeYAxis(yAxis);
            chart.removeXAxis(xAxis);
            List series = chart.getSeries();
            while (series != null && series.size() > 0) {
                chart.removeSeries((Series) series.get(0));
            }
        }

        Resources res = getResources();

        // Dividing the pixel size by scaledDensity gives scaled pixels, e.g. 30 px at a
        // scaledDensity of 2.0 gives 15.
        labelTextSize = res.getDimensionPixelSize(R.dimen.text_type_15_size) / res.getDisplayMetrics().scaledDensity;

        // The unit converter comes from the realtime harmonics filter, while the variable names
        // further down come from loadFilterInfo; the two sources are read separately.
        GraphFilter filter = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(ChartType.HARMONICS).getGraphFilter();

        yAxis = new UnitLabelNumberAxis(filter.getFilterUnityConverter());
        xAxis = new CategoryAxis();

        yAxis.getStyle().getGridlineStyle().setGridlinesShown(true);
        yAxis.getStyle().getGridlineStyle().setLineColor(Color.WHITE);

        yAxis.setTickMarkClippingModeHigh(TickMark.ClippingMode.TICKS_PERSIST);
        yAxis.setTickMarkClippingModeLow(TickMark.ClippingMode.TICKS_AND_LABELS_PERSIST);

        styleAxis(xAxis);
        // A fixed sample label is used to size the y-axis label area.
        yAxis.setExpectedLongestLabel("25000000 %");
        // styleAxis returns the tick style, which lets the y axis also get a zero tick gap.
        styleAxis(yAxis).setTickGap(0f);

        ShinobiChart chart = getChart();
        chart.addXAxis(xAxis);
        chart.addYAxis(yAxis);

        ChartStyle style = chart.getStyle();
        style.setPlotAreaBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_plot_background));
        style.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_plot_background));
        // The modified style is set back on the chart so that both background colors apply.
        chart.setStyle(style);

        configureCrosshair();
        // The CategoryAxis is passed where configureAxes expects a NumberAxis.
        configureAxes(xAxis, yAxis);

        // A new FilterExpandedInfo is created on each build, so a changed filter takes effect only
        // after buildChart runs again.
        this.expandedFilter = new FilterExpandedInfo();
        FilterInfo info = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.HARMONICS);

        expandedFilter.setFilters(info.getGraphFilter().getFilters());

        List<String> varNames = expandedFilter.getVarNameFilter();
        // One adapter and one series are made per variable name. An empty list gives a chart with
        // no series and a zero-length adapter array.
        int groupLen = varNames.size();

        BaseChartDataAdapter []adapters = new BaseChartDataAdapter[groupLen];

        ShinobiChart chart1 = getChart();

        for(int i = 0; i < groupLen; i++){
            adapters[i] = new BaseChartDataAdapter<>();

            int color;
            String var = varNames.get(i);

            ColorsHelper colorsHelper = ServiceLocator.getServiceLocator().getColorsHelper();
            // L1, L2 and L3 each get their own color; any other name falls back to the LN color.
            if (var.equals("L1")) {
                color = colorsHelper.getL1Color();
            } else if (var.equals("L2")) {
                color = colorsHelper.getL2Color();
            } else if (var.equals("L3")) {
                color = colorsHelper.getL3Color();
            } else {
                color = colorsHelper.getLNColor();
            }

            Series series = createSeries(color,
                    var,
                    adapters[i]);

            // Series are added in the same order as the adapters are stored, which updateData
            // relies on when it pairs series i with adapters[i].
            chart1.addSeries(series);
        }
        setAdapters(adapters);
    }


    @SuppressWarnings({"deprecation"})
    protected void configureCrosshair() {
        Resources res = getResources();
        Crosshair crosshair =   getChart().getCrosshair();
        CrosshairStyle style = crosshair.getStyle();

        // The color int 0 is fully transparent, so the tooltip shows no border or background.
        style.setTooltipBorderColor(0);
        style.setTooltipBackgroundColor(0);
        style.setLineColor(res.getColor(R.color.chart_crosshair_line_color));
        style.setLineWidth(res.getDimension(R.dimen.crosshair_vertical_line_width));
        crosshair.setLineSeriesInterpolationEnabled(false);
    }

    protected ColumnSeries createSeries(@ColorInt int color, String title, BaseChartDataAdapter dataAdapter) {
        // The adapter starts with updates suspended; updateData fills it and then calls
        // forceUpdate to publish the points.
        dataAdapter.setSuspendUpdates(true);

        ColumnSeries series = new ColumnSeries();
        series.setDataAdapter(dataAdapter);

        ColumnSeriesStyle seriesStyle = (ColumnSeriesStyle) series.getStyle();

        // Area and outline use the same color, so each column is one flat color.
        seriesStyle.setAreaColor(color);
        seriesStyle.setFillStyle( SeriesStyle.FillStyle.FLAT);
        seriesStyle.setLineColor(color);
        series.setCrosshairEnabled(true);
        series.setTitle(title);
        return series;
    }

    /**
     * Shared tick-label look: labels shown, major and minor ticks hidden, text size from
     * labelTextSize. buildChart sets that field before calling this.
     */
    private TickStyle styleAxis(Axis axis) {
        Resources res = getResources();
        TickStyle style = axis.getStyle().getTickStyle();
        style.setLabelsShown(true);
        style.setMajorTicksShown(false);
        style.setLabelTextSize(labelTextSize);
        style.setLabelColor(res.getColor(R.color.font_color_type_15));
        style.setMinorTicksShown(false);

        style.setLabelTypeface(ResourcesCompat.getFont(getContext(), R.font.fontfont_netto_pro_bold));
        return style;
    }

    protected void configureAxes(NumberAxis xAxis, NumberAxis yAxis) {
        // The initial x window is -1.0 to 10.0. Gesture and momentum panning and zooming on both
        // axes let the user reach the remaining harmonics.
        xAxis.setDefaultRange(new NumberRange(-1.0, 10.0));

        xAxis.enableGestureZooming(true);
        xAxis.enableGesturePanning(true);
        xAxis.enableGestureZooming(true);
        xAxis.enableMomentumPanning(true);
        xAxis.enableMomentumZooming(true);

        yAxis.enableGestureZooming(true);
        yAxis.enableGesturePanning(true);
        yAxis.enableMomentumPanning(true);
        yAxis.enableMomentumZooming(true);
    }


    public void onRealtimeDownloaded(HarmonicRealtimeDownloadedEvent event) {
        ShinobiChart chart = getChart();
        // Incoming data is dropped while the crosshair is shown, so the values under it stay
        // fixed. The first download after the crosshair hides repaints the chart.
        if (!chart.getCrosshair().isShown()) {
            updateData(event.getGraphData());
        }
    }

    /**
     * A null dataset is ignored. Otherwise each series has its adapter emptied and refilled with
     * up to 49 points chosen by the even/odd filter.
     */
    public void updateData(ChartDataset dataset) {

        if (dataset != null) {

            BaseChartDataAdapter[]adapters = getAdapters();
            ShinobiChart chart = getChart();

            for(int i = 0; i < chart.getSeries().size(); i++) {
                ColumnSeries series = (ColumnSeries) chart.getSeries().get(i);
                // The series' adapter is the same object as adapters[i] from buildChart, so this
                // empties da before it is refilled.
                series.getDataAdapter().clear();

                BaseChartDataAdapter da = adapters[i];

                // j runs from 0 to 48, and each point's x label is j + 2, so the labels run from
                // "2" to "50".
                for(int j = 0; j < 49; j++) {
                    // pairHarmonic is true when the label j + 2 is even, e.g. j = 0 gives label
                    // "2".
                    boolean pairHarmonic = (j%2 == 0);

                    // With neither even nor odd selected every harmonic is shown
                    if ((expandedFilter.isEvenSelected() && expandedFilter.isOddSelected()) ||
                            ((!expandedFilter.isEvenSelected() || pairHarmonic) &&
                                    (!expandedFilter.isOddSelected() || !pairHarmonic))) {
                        // The branch is entered when both flags are set, or when the parity
                        // matches the single selected flag. With only even selected, j = 0 (label
                        // "2") passes and j = 1 (label "3") is skipped.
                        HarmonicsConfiguration hc = (HarmonicsConfiguration) getConfiguration();

                        String varGroup;
                        // The group key is "v" or "i" plus the series title, e.g. "vL1" when
                        // isTensionSelected is true. The group's list is indexed by j, so it must
                        // hold at least 49 entries.
                        if (expandedFilter.isTensionSelected()) {
                            varGroup = "v" + series.getTitle();
                        } else {
                            varGroup = "i" + series.getTitle();
                        }
                        List<DetailConfiguration> list = hc.getGroup(varGroup);

                        DetailConfiguration dc = list.get(j);
                        String code = dc.getCode();

                        String value = dataset.findValue(code);
                        Object parsedValue = value;
                        String xValue = String.valueOf(j + 2);

                        // "--" plots as 0.0. An unparsable value also plots as 0.0 and is logged
                        // as a warning.
                        if (!value.equals("--")) {
                            try {
                                parsedValue = Double.valueOf(value);
                            } catch (NumberFormatException nfe) {
                                Log.w(TAG, "Incorrect value " + value, nfe);
                                parsedValue = 0.0;
                            }

                        } else {
                            parsedValue = 0.0;
                        }

                        // The x value is the label string and the y value is a Double, or the raw
                        // string if it was never replaced.
                        da.add(new DataPoint(xValue, parsedValue));
                    }
                }
                // The refilled points are published once per series, after the inner loop.
                da.forceUpdate();
            }
        }
    }
}
