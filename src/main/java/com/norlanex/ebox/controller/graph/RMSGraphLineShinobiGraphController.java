/*
 * Drives a line chart of RMS measurements in one of two modes, chosen in buildChart from the
 * global measure state. In real-time mode the x-axis counts seconds since the axis was created. In
 * history mode the chart is fed by downloaded measures and both axes can be panned and zoomed.
 * buildChart creates one line series per filter variable, each with its own BaseChartDataAdapter,
 * and keys them in seriesMap by variable code; setMeasure, onMeasureDownloaded and
 * appendRealtimeValues look incoming values up in that map by variable id. Adapters are created
 * with updates suspended, so every path that changes points ends with forceUpdate, and running
 * min/max values set the y-axis padding.
 */
package com.norlanex.ebox.controller.graph;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.controller.RMSGraphController;
import com.norlanex.ebox.controller.graph.axis.MeasureDateLabelAxis;
import com.norlanex.ebox.controller.graph.axis.RealtimeDateLabelAxis;
import com.norlanex.ebox.controller.graph.axis.UnitLabelNumberAxis;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.Variables;
import com.norlanex.ebox.domain.event.graphic.RMSMeasureDownloadedEvent;
import com.rentavan.charts.ChartStyle;
import com.rentavan.charts.Crosshair;
import com.rentavan.charts.CrosshairStyle;
import com.rentavan.charts.Data;
import com.rentavan.charts.DataPoint;
import com.rentavan.charts.GridlineStyle;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.LineSeriesStyle;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.PointStyle;
import com.rentavan.charts.Series;
import com.rentavan.charts.ShinobiChart;
import com.rentavan.charts.TickMark;
import com.rentavan.charts.TickStyle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RMSGraphLineShinobiGraphController extends ShinobiGraphBaseController implements RMSGraphController {
    private RMSGraphFilterInfo filterInfo;
    /**
     * Width of the visible x window used by seekToOffset; in real-time mode it is also the number
     * of appended batches after which the oldest point of each series starts being dropped.
     * Default 60.
     */
    private double rangeWidth = 60.0;
    /**
     * Series keyed by variable code; filled by addVariableSeries and emptied by clearSeries.
     */
    private Map<String,Series> seriesMap = new HashMap<>();
    private NumberAxis xAxis = null;
    private NumberAxis yAxis = null;
    /**
     * Counts calls to appendRealtimeValues since the last build, not individual points.
     */
    private Long pointCount =0l;
    /**
     * Extremes of every value added since start; they are reset only in start, so they carry over
     * across downloads.
     */
    private double minValue,maxValue;
    /**
     * True except while seekToOffset is requesting a new x range; isRealTime reports it.
     */
    private boolean xRangeReady = true;

    public RMSGraphLineShinobiGraphController(Context context,
                                              View view, Configuration configuration){
        super(context,view,configuration);

    }
    @Override
    public void start(){
        // Starting from opposite extremes makes the first value both min and max; until then max -
        // min is negative and the padding step is skipped.
        maxValue = -Double.MAX_VALUE;
        minValue = Double.MAX_VALUE;
        // Unlike the base start, this builds the chart on every call.
        buildChart();

    }
    @Override
    public void setVisibleRange(int offset, int width){
        if( offset < 0 ){
            offset = 0;
        }
        for (Series aSeries: seriesMap.values())
        {
            BaseChartDataAdapter dataAdapter = (BaseChartDataAdapter) aSeries.getDataAdapter();

            Iterator dataPointIterator = dataAdapter.iterator();
            List<Data> aList = new ArrayList<Data>();
            while (dataPointIterator.hasNext())
            {

                Data dataPoint = (Data) dataPointIterator.next();
                // Width is compared with x directly, so it acts as an upper x bound rather than a
                // length: offset 10 and width 50 remove the points with x from 10 to 50 and keep
                // the rest.
                if( ((Long)dataPoint.getX() > width
                    || (Long)dataPoint.getX() < offset))
                {   // keep only the points outside the range
                    aList.add(dataPoint);
                }

            }
            // The adapter is emptied and refilled from the collected list, sorted with
            // DataXComparator.
            dataAdapter.clear();
            Collections.sort(aList, new DataXComparator(this));
            dataAdapter.addAll(aList);
        }
        // Updates are suspended on each adapter, so nothing is drawn until forceUpdate.
        for (Series aSeries: seriesMap.values())
        {
            BaseChartDataAdapter<Long, Double> adapter = (BaseChartDataAdapter<Long, Double>) aSeries.getDataAdapter();
            adapter.forceUpdate();
        }
    }
    @Override
    public boolean isRealTime(){
        return xRangeReady;
    }
    @Override
    public void seekToOffset(Long value){
        try{
            String str = "requestXAxisCurrentDisplayRange init: " + value;
            // While the range request runs, isRealTime returns false; the finally block sets it
            // back even if the request throws.
            xRangeReady = false;
            // Shows x from value to value + rangeWidth; for example, 300 gives 300 to 360 with the
            // default width.
            xAxis.requestCurrentDisplayedRange(value+0., value+rangeWidth, false, true);
        }finally {
            xRangeReady = true;
        }
    }

    @Override
    public ChartType getCharType() {
        return ChartType.RMS_GRAPH;
    }

    @Override
    public NumberAxis getxAxis(){
        return xAxis;
    }

    @Override
    public void setMeasure(GraphicMeasure graphicMeasure) {
        // With null data nothing is added, but the sort, padding and redraw below still run.
        if (graphicMeasure.getData() != null)
        for (com.norlanex.ebox.domain.entities.json.ebox.input.graphic.Data data: graphicMeasure.getData())
        {
            for (Variables m: data.getVariables())
            {
                // Values whose id has no series are dropped.
                Series aSeries = seriesMap.get(m.getId());
                if (aSeries != null){
                    BaseChartDataAdapter<Long, Double> adapter = (BaseChartDataAdapter<Long, Double>) aSeries.getDataAdapter();
                    // The x value is the data entry's offset, shared by every variable in that
                    // entry.
                    DataPoint dataPoint = new DataPoint(data.getOffset(), m.getValue());
                    adapter.add(dataPoint);
                    // Update min/max values.
                    if (maxValue < m.getValue())
                    {
                        maxValue = m.getValue();
                    }
                    if (minValue > m.getValue())
                    {
                        minValue = m.getValue();
                    }
                }
            }
        }
        // Points are added in arrival order, so each adapter is rebuilt sorted with
        // DataXComparator before drawing.
        for (Series aSeries: seriesMap.values())
        {
            BaseChartDataAdapter dataAdapter = (BaseChartDataAdapter) aSeries.getDataAdapter();

            Iterator dataPointIterator = dataAdapter.iterator();
            List<Data> aList = new ArrayList<Data>();
            while (dataPointIterator.hasNext())
            {

                Data dataPoint = (Data) dataPointIterator.next();
                aList.add(dataPoint);

            }
            dataAdapter.clear();
            Collections.sort(aList, new DataXComparator(this));
            dataAdapter.addAll(aList);
        }
        // Calculate axis padding.
        double padding = (maxValue - minValue) * 0.15;
        // Pads 15% of the spread on each side; for example, min 20 and max 120 give 15. Before any
        // value arrives, max - min is negative infinity, so the check leaves the padding
        // untouched.
        if (padding >= 0) {
            yAxis.setRangePaddingHigh(padding);
            yAxis.setRangePaddingLow(padding);
        }
        // Redraws each series once all points are in place.
        for (Series aSeries: seriesMap.values())
        {
            BaseChartDataAdapter<Long, Double> adapter = (BaseChartDataAdapter<Long, Double>) aSeries.getDataAdapter();
            adapter.forceUpdate();
        }

    }


    @Override
    protected void buildChart() {
        // Loaded first because createSeries reads its graph filter options and both branches read
        // its unit converter.
        filterInfo = (RMSGraphFilterInfo)
                ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
                        .loadFilterInfo(ChartType.RMS_GRAPH);
        MEASURE_STATE curState = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState();
        // Real time gets a live axis with y gestures off; any other state gets a measure axis with
        // gestures on both axes.
        if (curState == MEASURE_STATE.REAL_TIME)
        {
            // Removes the series of a previous build before new ones are added, so rebuilding does
            // not stack series.
            clearSeries();
            configureCrosshair();

            pointCount = 0l;

            // The axis keeps the current time as its start, and appendRealtimeValues computes each
            // x as whole seconds since then.
            xAxis = new RealtimeDateLabelAxis(
                    System.currentTimeMillis());
            styleTickLabels(xAxis);
            xAxis.getStyle().getGridlineStyle().setGridlinesShown(false);
            ShinobiChart chart = getChart();
            // Sample string used to size the label space.
            xAxis.setExpectedLongestLabel("00/00/00");
            chart.setXAxis(xAxis);


            yAxis = new UnitLabelNumberAxis(filterInfo.getGraphFilter().getFilterUnityConverter());

            yAxis.setExpectedLongestLabel("12312 kW");
            styleTickLabels(yAxis);
            chart.setYAxis(yAxis);
            GridlineStyle gridStyle = yAxis.getStyle().getGridlineStyle();
            gridStyle.setGridlinesShown(true);
            gridStyle.setLineColor(Color.WHITE);

            // The y-axis cannot be dragged or pinched in real time; its range moves with the
            // padding set from min/max.
            yAxis.enableGestureZooming(false);
            yAxis.enableGesturePanning(false);
            yAxis.setTickMarkClippingModeHigh(TickMark.ClippingMode.TICKS_PERSIST);
            yAxis.setTickMarkClippingModeLow(TickMark.ClippingMode.TICKS_AND_LABELS_PERSIST);

            // Series follow the variables of the real-time filter, while the history branch uses
            // those of the current measure's filter info.
            addVariableSeries(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadRealtimeFilter(
                    ChartType.RMS_GRAPH).getVariables());

            styleChart();
            chart.redrawChart();
        }
        else
        {
            clearSeries();
            configureCrosshair();
            pointCount = 0l;
            xAxis = new MeasureDateLabelAxis(ChartType.RMS_GRAPH);

            styleTickLabels(xAxis);
            xAxis.getStyle().getGridlineStyle().setGridlinesShown(false);
            xAxis.setExpectedLongestLabel("dd/MM/yy\nHH:mm:ss");
            ShinobiChart chart = getChart();
            chart.setXAxis(xAxis);

            yAxis = new UnitLabelNumberAxis(filterInfo.getGraphFilter().getFilterUnityConverter());
            yAxis.setExpectedLongestLabel("12312 kW");
            styleTickLabels(yAxis);
            GridlineStyle gridStyle = yAxis.getStyle().getGridlineStyle();
            gridStyle.setGridlinesShown(true);
            gridStyle.setLineColor(Color.WHITE);
            chart.setYAxis(yAxis);

            enableAxisGestures(xAxis, yAxis);

            addVariableSeries(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure()
                    .loadFilterInfo(ChartType.RMS_GRAPH).getVariables());

            styleChart();

            // Keeps the user's panned or zoomed window when data is updated, and turns off
            // bouncing at the axis limits.
            xAxis.setCurrentDisplayedRangePreservedOnUpdate(true);
            xAxis.enableBouncingAtLimits(false);
            chart.redrawChart();
        }

    }

    /**
     * Converts a pixel dimension to sp by dividing by scaledDensity (for example, 30 px at 2.0
     * gives 15) and hides major and minor ticks so that only labels show.
     */
    protected void styleTickLabels(NumberAxis axis) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.scaledDensity;
        float textSizeInPixels = resources.getDimensionPixelSize(R.dimen.text_type_15_size);
        float textSizeInSp = textSizeInPixels / density;
        TickStyle tickStyle = axis.getStyle().getTickStyle();
        tickStyle.setLabelTypeface(ResourcesCompat.getFont(getContext(), R.font.fontfont_netto_pro));

        tickStyle.setLabelsShown(true);
        tickStyle.setMajorTicksShown(false);
        tickStyle.setLabelColor(resources.getColor(R.color.chart_tick_label));
        tickStyle.setLabelTextSize(textSizeInSp);
        tickStyle.setTickGap(10);
        tickStyle.setMinorTicksShown(false);
    }

    /**
     * Gives the plot area and the surrounding chart the same background color.
     */
    protected void styleChart() {

        ShinobiChart chart = getChart();
        ChartStyle chartStyle = chart.getStyle();
        Resources resources = getResources();
        chartStyle.setPlotAreaBackgroundColor(resources.getColor(R.color.chart_plot_background));
        chartStyle.setBackgroundColor(resources.getColor(R.color.chart_plot_background));
        chart.setStyle(chartStyle);
    }
    /**
     * Removes every mapped series from the chart before the map is emptied, since once the map is
     * cleared those series can no longer be found here to remove.
     */
    protected void clearSeries() {
        ShinobiChart chart = getChart();
        Iterator<Series> seriesIterator = seriesMap.values().iterator();
        while( seriesIterator.hasNext() ){
            Series series = seriesIterator.next();
            chart.removeSeries(series);
        }
        // clear out old series cache
        seriesMap.clear();
    }
    /**
     * Styles the chart's crosshair line from resources.
     */
    protected void configureCrosshair() {
        ShinobiChart chart = getChart();
        Crosshair crosshair = chart.getCrosshair();
        CrosshairStyle crosshairStyle = crosshair.getStyle();

        // Tooltip is not used.
        crosshairStyle.setTooltipBorderColor(Color.TRANSPARENT);
        crosshairStyle.setTooltipBackgroundColor(Color.TRANSPARENT);


        Resources resources = getResources();
        crosshairStyle.setLineColor(resources.getColor(R.color.chart_crosshair_line_color));
        crosshairStyle.setLineWidth(resources.getDimension(R.dimen.crosshair_vertical_line_width));
        // Perform no interpolation between line series points.
        crosshair.setLineSeriesInterpolationEnabled(false);
    }

    /**
     * Builds a line series titled and colored by the group of the configuration detail for code,
     * so a detail must exist for that code. When the graph filter has options for the code, max
     * and min variants get shifted shades of the group color.
     */
    protected Series createSeries(BaseChartDataAdapter<Long, Double> adapter, String code) {
        DetailConfiguration wc = getConfiguration().getDetailFromCode(code);
        Series aSeries;

        aSeries = new LineSeries();// defaults to LineSeriesStyle
        aSeries.setDataAdapter(adapter);
        aSeries.setTitle(wc.getGroup());
        FilterOptions filterOption =filterInfo.getGraphFilter().getFilterOptions(code);
        ColorsHelper colorsHelper = ServiceLocator.getServiceLocator().getColorsHelper();
        if( filterOption!=null){
            int colorValue = colorsHelper.getColor2(wc.getGroup());
            if( "max".equals(wc.getInternalType())){
                float[] hsv = new float[3];
                Color.colorToHSV(colorValue,hsv );

                // Max lines are darker: the HSV value is multiplied by 0.85, so 0.8 becomes 0.68.
                hsv[2] *=0.85f;
                ((LineSeriesStyle) aSeries.getStyle()).setLineColor( Color.HSVToColor(hsv));

            }else
            if( "min".equals(wc.getInternalType())){
                float[] hsv = new float[3];
                Color.colorToHSV(colorValue,hsv );

                hsv[2] *=0.85f;
                // Min lines take the same darkening plus 0.2, so 0.8 becomes 0.88, lighter than
                // the matching max line.
                hsv[2] +=.2f;

                ((LineSeriesStyle) aSeries.getStyle()).setLineColor( Color.HSVToColor(hsv));

            }else
                ((LineSeriesStyle) aSeries.getStyle()).setLineColor(colorsHelper.getColor2(wc.getGroup()));
        }else
            ((LineSeriesStyle) aSeries.getStyle()).setLineColor(colorsHelper.getColor2(wc.getGroup()));
        Resources resources = getResources();
        DisplayMetrics displaymetrics = resources.getDisplayMetrics();
        // getDimension returns pixels, and dividing by density gives a dp figure; for example, 6
        // px at density 3 gives 2.
        float lineWidth = resources.getDimension(R.dimen.chart_wave_line_width);
        ((LineSeriesStyle) aSeries.getStyle()).setLineWidth(lineWidth / displaymetrics.density);
        aSeries.setShownInLegend(false);
        aSeries.setCrosshairEnabled(true);
        // Point marked under the crosshair: radius 5, inner color from resources, outline in the
        // group color.
        PointStyle selectedPointStyle = ((LineSeriesStyle) aSeries.getStyle()).getSelectedPointStyle();
        selectedPointStyle.setRadius(5);
        selectedPointStyle.setPointsShown(true);
        selectedPointStyle.setInnerColor(resources.getColor(R.color.chart_selected_point_inner_color));
        selectedPointStyle.setColor(ServiceLocator.getServiceLocator().getColorsHelper().getColor2(wc.getGroup()));
        return aSeries;
    }
    /**
     * Each variable gets its own adapter named after its code and a series registered under that
     * code. setMeasure and appendRealtimeValues look values up by incoming variable id, so ids
     * must equal these codes for values to be drawn.
     */
    protected void addVariableSeries(List<EBOXVariableInfo> variables) {
        ShinobiChart chart = getChart();
        for (EBOXVariableInfo m: variables)
        {
            BaseChartDataAdapter<Long, Double> adapter;
            adapter = new BaseChartDataAdapter<Long,Double>();
            adapter.setName(m.getCode());
            adapter.setSuspendUpdates(true); // We will update the adapter once all values are in

            Series aSeries = createSeries(adapter, m.getCode());
            // Add series to the chart
            chart.addSeries(aSeries);
            seriesMap.put(m.getCode(), aSeries);

        }
    }
    /**
     * Turns on drag, pinch and momentum for both axes; buildChart calls it only in history mode.
     */
    protected void enableAxisGestures(NumberAxis xAxis, NumberAxis yAxis) {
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
     * Replaces rather than appends: every adapter is emptied before setMeasure adds the downloaded
     * points. min/max are not reset here, so the padding also reflects earlier values.
     */
    public void onMeasureDownloaded(RMSMeasureDownloadedEvent event) {
        GraphicMeasure graphData = event.getGraphData();
        for (Series aSeries: seriesMap.values())
        {
            BaseChartDataAdapter<Long, Double> adapter = (BaseChartDataAdapter<Long, Double>) aSeries.getDataAdapter();
            adapter.clear();
        }

        setMeasure(graphData);
        // Seeks to the offset of the first entry as received, which sets the window to that offset
        // plus rangeWidth.
        if( graphData.getData()!=null
                && graphData.getData().size()>0 ) {
            // adjust the chart window
            seekToOffset(event.getGraphData().getData().get(0).getOffset());
        }
        // if no data, add a placeholder point to each series
        if( graphData.getData()!=null
                && graphData.getData().size()==0 ){

            // An empty list gets a single (0, 0) point per series, each redrawn at once; a null
            // list takes neither branch and leaves the series empty.
            for (Series aSeries: seriesMap.values() )
            {
                BaseChartDataAdapter<Long, Double> adapter = (BaseChartDataAdapter<Long, Double>) aSeries.getDataAdapter();
                DataPoint dataPoint = new DataPoint(0l, 0.);
                adapter.add(dataPoint);
                adapter.forceUpdate();
            }
            // In the empty case, skip ranges on both axes are dropped as well.
            xAxis.removeAllSkipRanges();
            yAxis.removeAllSkipRanges();
        }

    }

    /**
     * Requires the real-time build, since xAxis is cast to RealtimeDateLabelAxis.
     */
    public void appendRealtimeValues(ChartDataset recievedValues){
        // Add to existing points:

        for(com.norlanex.ebox.domain.entities.json.ebox.input.Variables m: recievedValues.getChartValues())
        {
            Series aSeries = seriesMap.get(m.getId());
            if( aSeries!=null ){
                BaseChartDataAdapter<Long, Double> adapter = (BaseChartDataAdapter<Long, Double>) aSeries.getDataAdapter();
                // Whole seconds since the axis start; for example, 125,400 ms later gives 125.
                long elapsedSeconds = (Calendar.getInstance().getTime().getTime() -
                        ((RealtimeDateLabelAxis) xAxis).getStartTime())/1000;
                DataPoint dataPoint = new DataPoint(elapsedSeconds, m.getValue());
                adapter.add(dataPoint);

                // Update min/max values.
                if (maxValue < m.getValue())
                {
                    maxValue = m.getValue();
                }
                if (minValue > m.getValue())
                {
                    minValue = m.getValue();
                }
            }
        }

        // Counted once per call, whatever the number of values received.
        pointCount++;

        // While the crosshair is shown, series are neither trimmed nor redrawn, so new points wait
        // until a call made after it hides.
        if (!getChart().getCrosshair().isShown()) {
            for (Series aSeries: seriesMap.values())
            {
                BaseChartDataAdapter<Long, Double> adapter = (BaseChartDataAdapter<Long,Double>)aSeries.getDataAdapter();
                // Remove data points that are no longer visible.
                if (pointCount > rangeWidth && adapter.size() > 0)
                {
                    // Only one point per series is dropped per call, and only after more than
                    // rangeWidth calls; with the default 60, the 61st call starts trimming.
                    adapter.remove(adapter.get(0));
                }

                adapter.forceUpdate();
            }
        }

        // Calculate axis padding.
        double padding = (maxValue - minValue) * 0.15;
        // Same 15% padding rule as in setMeasure.
        if (padding >= 0) {
            yAxis.setRangePaddingHigh(padding);
            yAxis.setRangePaddingLow(padding);
        }
    }

    /**
     * Changes both the seek window and the real-time trim threshold.
     */
    protected void setRangeWidth(double value) {
        rangeWidth = value;
    }
}
