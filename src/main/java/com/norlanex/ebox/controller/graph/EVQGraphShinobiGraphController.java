/*
 * Builds and refreshes a one-line waveform chart whose data comes from EVQ data events. start
 * calls buildChart, which removes any earlier axes and series, then creates a waveform x axis, a
 * unit-label y axis and one adapter bound to one line series. updateWaveform later refills that
 * single adapter, picks the line title and color from the event's channel, and writes the duration
 * in milliseconds under the x axis. The series at index 0, adapters[0] and both axis fields are
 * shared between the two methods, so buildChart must have run before any update arrives.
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
import com.norlanex.ebox.controller.graph.unity.FilterUnityConverter;
import com.norlanex.ebox.controller.graph.waveform.WaveformLabelAxis;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQDataJson;
import com.norlanex.ebox.domain.event.graphic.EVQDataEvent;
import com.rentavan.charts.Axis;
import com.rentavan.charts.ChartStyle;
import com.rentavan.charts.Crosshair;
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Implementacion de un controlador que construye #Series y #DataAdapter para el grafico de tipo.
 */
public class EVQGraphShinobiGraphController extends ShinobiGraphBaseController implements ShinobiGraphController {


    /**
     * Set by EVQGraphShinobiGraphController_ViewBinding from R.id.x_axis_label; updateWaveform
     * writes the formatted waveform duration into it.
     */
    @BindView(R.id.x_axis_label)
    TextView xAxisLabel;
    /**
     * Both axes are kept so that a later buildChart can remove them from the chart; they stay null
     * until the first build.
     */
    private WaveformLabelAxis waveformAxis = null;
    private UnitLabelNumberAxis unitLabelAxis = null;
    /**
     * Chosen once per build and applied again to the y axis on every updateWaveform call.
     */
    private FilterUnityConverter filterUnityConverter;

    /**
     * Instantiates a new EVQ graph shinobi graph controller.
     *
     * @param context       the context
     * @param mainActivity  the main activity
     * @param configuration the configuration
     */
    public EVQGraphShinobiGraphController(Context context, View mainActivity, Configuration configuration) {
        super(context, mainActivity, configuration);
    }

    @Override
    public void start() {
        // Building the chart is the whole start-up work; the data arrives later through
        // updateWaveform.
        buildChart();
    }

    /**
     * Construye todos los componentes necesarios para hacer el grafico, asi como templates, adaptadores, series
     * axes, crosshair. Parte principal para la construccion del grafico a partir de un codigo de Grupo
     * detalle de la informacion en Aplication info.
     */
    @Override
    protected void buildChart() {
        // Both axes are assigned together in buildChart, so a non-null unitLabelAxis means an
        // earlier build left axes and a series that must be removed first.
        if (unitLabelAxis != null) {
            getChart().removeYAxis(unitLabelAxis);
            getChart().removeXAxis(waveformAxis);
            List<Series<?>> chartSeries = getChart().getSeries();
            // Removes series from the head until none remain, so a rebuild does not leave a second
            // series next to the one that createAdapters adds.
            while (chartSeries != null && chartSeries.size() > 0)
                getChart().removeSeries(chartSeries.get(0));
        }
        // The portrait subclass overrides this with an empty method, so it keeps the chart's
        // default crosshair style.
        styleCrosshair();
        // BUILD THE CHART
        waveformAxis = new WaveformLabelAxis();
        styleAxis(waveformAxis);
        waveformAxis.getStyle().getGridlineStyle().setGridlinesShown(false);
        getChart().setXAxis(waveformAxis);
        List<FilterUnityConverter> filterUnityConverters = ServiceLocator.getServiceLocator().getFilterUnityConverters();
        // Only the first converter in the service locator's list is used for the y-axis labels.
        filterUnityConverter = filterUnityConverters.get(0);
        unitLabelAxis = new UnitLabelNumberAxis(filterUnityConverter);
        // Ticks persist at the high end, and both ticks and labels persist at the low end, when
        // they reach the edge of the axis.
        unitLabelAxis.setTickMarkClippingModeHigh(TickMark.ClippingMode.TICKS_PERSIST);
        unitLabelAxis.setTickMarkClippingModeLow(TickMark.ClippingMode.TICKS_AND_LABELS_PERSIST);
        styleAxis(unitLabelAxis);
        // Only the y axis draws gridlines, in white; the x-axis gridlines were hidden just above.
        unitLabelAxis.getStyle().getGridlineStyle().setGridlinesShown(true);
        unitLabelAxis.getStyle().getGridlineStyle().setLineColor(Color.WHITE);
        getChart().setYAxis(unitLabelAxis);
        // The portrait subclass changes this step: it turns off x-axis panning and zooming and
        // does not touch the y axis.
        enableGestures(waveformAxis, unitLabelAxis);
        // createAdapters also adds the new series to the chart, so it must run after both axes are
        // set.
        setAdapters(createAdapters());
        ChartStyle chartStyle = getChart().getStyle();
        Resources resources = getResources();
        int plotAreaColor = resources.getColor(R.color.chart_plot_background);
        chartStyle.setPlotAreaBackgroundColor(plotAreaColor);
        // The plot area and the whole chart share one color, so no border shows between them.
        chartStyle.setBackgroundColor(plotAreaColor);
        getChart().setStyle(chartStyle);
        getChart().redrawChart();
    }

    /**
     * Style axis.
     *
     * @param axis the axis
     */
    protected void styleAxis(Axis axis) {
        TickStyle tickStyle = axis.getStyle().getTickStyle();
        Resources resources = getResources();
        float scale = resources.getDisplayMetrics().scaledDensity;
        // Set the labels text size based on the resource value for the config
        float textFileSize = resources.getDimensionPixelSize(R.dimen.text_type_15_size) / scale;
        tickStyle.setLabelsShown(true);
        tickStyle.setMajorTicksShown(false);
        tickStyle.setLabelColor(resources.getColor(R.color.font_color_type_15));
        tickStyle.setLabelTextSize(textFileSize);
        // With major and minor ticks hidden and a zero gap, only the labels are drawn, placed
        // right at the axis line.
        tickStyle.setTickGap(0);
        tickStyle.setMinorTicksShown(false);
        tickStyle.setLabelTypeface(ResourcesCompat.getFont(getContext(), R.font.fontfont_netto_pro_bold));
    }

    /**
     * Style the crosshair.
     */
    protected void styleCrosshair() {
        ShinobiChart chart = getChart();
        Crosshair crosshair = chart.getCrosshair();
        CrosshairStyle crosshairStyle = crosshair.getStyle();
        // A transparent border and background leave only the tooltip text and the crosshair line
        // visible.
        crosshairStyle.setTooltipBorderColor(Color.TRANSPARENT);
        crosshairStyle.setTooltipBackgroundColor(Color.TRANSPARENT);
        int lineColor = getResources().getColor(R.color.chart_crosshair_line_color); // FIXME: constant!!!
        crosshairStyle.setLineColor(lineColor);
        float lineWidth = getResources().getDimension(R.dimen.crosshair_vertical_line_width); // FIXME: constant!!!
        crosshairStyle.setLineWidth(lineWidth);
        // With interpolation off, the crosshair stays on real data points and does not slide to
        // values between them.
        chart.getCrosshair().setLineSeriesInterpolationEnabled(false);
    }

    /**
     * Crea e instancia una nueva serie con los datos que coincidan con el adaptador y codigo de grupo de
     * detalle seleccionado.
     *
     * @param adapter     the adapter
     * @param detailGroup the detail group
     * @return the line series
     */
    protected LineSeries createSeries(BaseChartDataAdapter<Long, Double> adapter, String detailGroup) {

        // A detail code with no configuration returns null; the series then gets the title "-" and
        // keeps the library's default line color.
        DetailConfiguration detailConfiguration = getConfiguration().getDetailFromCode(detailGroup);

        LineSeries lineSeries = new LineSeries();
        lineSeries.setDataAdapter(adapter);
        Resources resources = getResources();
        float lineWidth = resources.getDimension(R.dimen.chart_wave_line_width);
        float densityDpi = resources.getDisplayMetrics().density;
        ((LineSeriesStyle) lineSeries.getStyle()).setLineWidth(lineWidth / densityDpi);
        lineSeries.setShownInLegend(false);
        lineSeries.setCrosshairEnabled(true);
        // Make selected points visible
        PointStyle selectedPointStyle = ((LineSeriesStyle) lineSeries.getStyle()).getSelectedPointStyle();
        // Points are drawn only when selected, with a radius of 5 and a fill color from the
        // resources.
        selectedPointStyle.setRadius(5);
        selectedPointStyle.setPointsShown(true);
        selectedPointStyle.setInnerColor(resources.getColor(R.color.chart_selected_point_inner_color)); // FIXME: needs a constant!!!
        if (detailConfiguration != null) {
            lineSeries.setTitle(detailConfiguration.getGroup());
            // The line and the selected-point outline both use the group's color, so a selected
            // point matches its line.
            int colorDetail = ServiceLocator.getServiceLocator().getColorsHelper().getColor2(detailConfiguration.getGroup());
            ((LineSeriesStyle) lineSeries.getStyle()).setLineColor(colorDetail);
            selectedPointStyle.setColor(ServiceLocator.getServiceLocator().getColorsHelper().getColor2(detailConfiguration.getGroup()));
        } else {
            lineSeries.setTitle("-");
        }
        return lineSeries;
    }

    /**
     * Crea el adaptador de datos, lo asocia a una nueva serie y la añade al grafico.
     *
     * @return the adapters
     */
    protected BaseChartDataAdapter[] createAdapters() {
        // There is exactly one adapter, with an empty name and an empty detail code;
        // updateWaveform later sets the series title and color from the channel.
        BaseChartDataAdapter[] adapters = new BaseChartDataAdapter[1];
        BaseChartDataAdapter<Long, Double> adapter = new BaseChartDataAdapter<>();
        adapter.setName("");
        adapter.setEnabled(true);
        adapters[0] = adapter;
        getChart().addSeries(createSeries(adapter, ""));
        return adapters;
    }


    /**
     * Enable gestures.
     *
     * @param xAxis the x axis
     * @param yAxis the y axis
     */
    protected void enableGestures(NumberAxis xAxis, NumberAxis yAxis) {
        // Panning and zooming are turned on for both axes, with momentum, so the user can scroll
        // and scale the waveform in both directions.
        xAxis.enableGesturePanning(true);
        xAxis.enableGestureZooming(true);
        xAxis.enableMomentumPanning(true);
        xAxis.enableMomentumZooming(true);
        yAxis.enableGestureZooming(true);
        yAxis.enableGesturePanning(true);
        yAxis.enableMomentumPanning(true);
        yAxis.enableMomentumZooming(true);
    }


    /**
     * View and refresh the graph.
     */
    public void updateWaveform(EVQDataEvent evqDataEvent) {

        // With no data entity, the else branch below resets every series to a single point at (0,
        // 0).
        EVQDataJson.DataEntity evqDataJson = evqDataEvent.getEvqDataJson().getData();
        if (evqDataJson != null) {
            // Configuramos el tiempo:
            Double wfDuration = evqDataJson.getWfDuration();
            // Formats with the app's locale and at most two decimals; for example, a wfDuration of
            // 0.0166667 s gives "16.67 ms", and a locale that uses a comma gives "16,67 ms".
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());
            decimalFormat.applyPattern("0.##");
            String duration = (decimalFormat.format(wfDuration * 1000)) + " ms";
            xAxisLabel.setText(duration);
            // Set the labels text size based on the resource value for the config
            float scale = getResources().getDisplayMetrics().scaledDensity;
            float textFileSize = (float) getResources().getDimensionPixelSize(R.dimen.text_type_15_size) / scale;
            xAxisLabel.setTextSize(textFileSize);
            // Sets the converter chosen in buildChart on the y axis again before the new values
            // are drawn.
            unitLabelAxis.setFilterUnityConverter(filterUnityConverter);
            LineSeries seriesL = (LineSeries) getChart().getSeries().get(0);
            int channel = evqDataEvent.getEvqDataJson().getData().getChannel();
            String detailGroup;

            // Channel 1 maps to L2 and channel 2 maps to L3; channel 0 and any other value map to
            // L1.
            switch (channel) {
                case 1:
                    detailGroup = "L2";
                    break;
                case 2:
                    detailGroup = "L3";
                    break;
                case 0:
                default:
                    detailGroup = "L1";
                    break;
            }

            seriesL.setTitle(detailGroup);
            // The title and color are taken again on each update, because the series was built
            // with an empty detail code.
            int colorDetail = ServiceLocator.getServiceLocator().getColorsHelper().getColor2(detailGroup);
            ((LineSeriesStyle) seriesL.getStyle()).setLineColor(colorDetail);
            ((LineSeriesStyle) seriesL.getStyle()).getSelectedPointStyle().setColor(ServiceLocator
                    .getServiceLocator().getColorsHelper().getColor2(detailGroup));

            List<EVQDataJson.DataEntity.WaveformValuesEntity> detailList = evqDataJson.getWaveformValues();
            BaseChartDataAdapter[] adapters = getAdapters();
            ShinobiChart chart = getChart();
            BaseChartDataAdapter baseChartDataAdapter0;

            // These start as opposite extremes, so the first value sets both; if no values arrive,
            // yMax stays below yMin.
            double yMin = Double.MAX_VALUE;
            double yMax = -Double.MAX_VALUE;
            baseChartDataAdapter0 = adapters[0];
            // The adapter is cleared once, before the loop, so points from every entry in
            // detailList go into the same adapter.
            baseChartDataAdapter0.clear();
            {
                for (EVQDataJson.DataEntity.WaveformValuesEntity waveform : detailList) {
                    baseChartDataAdapter0 = adapters[0];
                    Series seriesS = chart.getSeries().get(0);
                    // The x value is the sample index, which restarts at 0 for each waveform
                    // entry; the real time span is shown only by the duration label.
                    Long idx = 0L;
                    for (Double value : waveform.getValues()) {
                        if (value > yMax) yMax = value;
                        if (value < yMin) yMin = value;
                        baseChartDataAdapter0.add(new DataPoint(idx++, value));
                    }
                    seriesS.setHidden(false);
                    seriesS.setShownInLegend(true);
                }
                // The chart is told about the new points only once, after every value has been
                // added.
                baseChartDataAdapter0.forceUpdate();
            }

            // Adds 15% of the data range as padding at both ends; for example, values from -300 to
            // 300 give a range of 600 and padding of 90 on each side, while no data gives 0.
            double yRange = yMax >= yMin ? yMax - yMin : 0;
            final double rangePadding = yRange * 0.15;
            unitLabelAxis.setRangePaddingLow(rangePadding);
            unitLabelAxis.setRangePaddingHigh(rangePadding);
            chart.redrawChart();
        } else {
            for (Series<?> chartSerie : getChart().getSeries()) {
                BaseChartDataAdapter<Long, Double> dataAdapter = (BaseChartDataAdapter<Long, Double>) chartSerie.getDataAdapter();
                dataAdapter.clear();
                // A single point at (0, 0) keeps each series non-empty while there is no waveform.
                dataAdapter.add(new DataPoint(0L, 0.0));
            }
            waveformAxis.removeAllSkipRanges();
            unitLabelAxis.removeAllSkipRanges();
        }
    }
}
