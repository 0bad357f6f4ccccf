/*
 * Drives the chart crosshair tooltip. When the crosshair appears, it pauses the threaded EBOX
 * service pulse, builds a helper that fills a LinearLayout with one coloured label per series, and
 * registers on the event bus. When the crosshair disappears, or a PageChangedEvent arrives, the
 * helper's labels and selections are cleared and the pulse restarts. Tracking changes store the x
 * of the tracked point and refresh the labels, and each crosshair draw moves the label strip to
 * follow the line. The helper variant depends on the chart type: harmonics match by point index,
 * RMS also fills a date label, and all other charts show values only.
 */
package com.norlanex.ebox.controller.graph.listener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.controller.graph.axis.MeasureDateLabelAxis;
import com.norlanex.ebox.controller.graph.axis.RealtimeDateLabelAxis;
import com.norlanex.ebox.controller.graph.axis.UnitLabelNumberAxis;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.PageChangedEvent;
import com.norlanex.ebox.util.Date2String;
import com.rentavan.charts.ColumnSeries;
import com.rentavan.charts.ColumnSeriesStyle;
import com.rentavan.charts.DataAdapter;
import com.rentavan.charts.DataPoint;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.LineSeriesStyle;
import com.rentavan.charts.Series;
import com.rentavan.charts.ShinobiChart;
import com.rentavan.charts.Tooltip;

import java.util.Date;
import java.util.List;

public class CrosshairShinobiGraphListener implements ShinobiChart.OnTrackingInfoChangedForTooltipListener, ShinobiChart.OnCrosshairActivationStateChangedListener, ShinobiChart.OnCrosshairDrawListener {

    private CrosshairHelper helper;
    private LinearLayout layout;
    /**
     * Pixel shift added to the crosshair x before clampX centres the label strip on it.
     */
    private int offset;
    private ChartType chartType;
    /**
     * Last tracked x, kept between activations so that a new helper opens on the previously
     * tracked point; it is 0 before any tracking.
     */
    private long timestamp = 0;
    /**
     * Null when the three-argument constructor is used. In that case the series layout itself
     * follows the crosshair, and the RMS helper gets no date label.
     */
    private LinearLayout dateLayout;
    private TextView dateView;

    public CrosshairShinobiGraphListener(LinearLayout layout, int offset, ChartType chartType) {
        this.layout = layout;
        this.offset = offset;
        this.chartType = chartType;
    }

    public CrosshairShinobiGraphListener(LinearLayout layout, int offset, ChartType chartType, LinearLayout dateArea, TextView dateLabel) {
        this.layout = layout;
        this.offset = offset;
        this.chartType = chartType;
        this.dateLayout = dateArea;
        this.dateView = dateLabel;
    }

    /**
     * Does nothing while no helper exists, so the pulse is restarted only when a crosshair was
     * actually torn down. Only the point at selectedIndex is deselected here; for the harmonics
     * helper, that is the point it last selected.
     */
    protected void clearCrosshair() {
        if (helper != null) {
            for (int i = 0; i < helper.chart.getSeries().size(); i++) {
                Series series = helper.chart.getSeries().get(i);
                if (!series.isHidden()) {
                    series.setPointSelected(false, helper.selectedIndex);
                }
            }
            helper.layout.removeAllViews();
            if (null != helper.dateLabel) {
                helper.dateLabel.setVisibility(View.GONE);
            }
            for (int i = 0; i < helper.seriesLabels.length; i++) {
                helper.seriesLabels[i] = null;
            }
            helper = null;
            ServiceLocator.getServiceLocator().getThreadPooledEBOXService().startPulse();
        }
    }

    @Override
    public void onCrosshairActivationStateChanged(ShinobiChart chart) {
        if (chart.getCrosshair().isShown()) {
            clearCrosshair();
            // clearCrosshair runs first because it restarts the pulse when an old helper exists.
            // stopPulse must come after it so that the pulse stays stopped while the new crosshair
            // is shown.
            ServiceLocator.getServiceLocator().getThreadPooledEBOXService().stopPulse();
            // Only RMS charts receive the date area and date label. Harmonics and all other charts
            // get series labels alone.
            if (chartType == ChartType.HARMONICS) {
                helper = new CrosshairHelperHarmonics(layout, chart);
            } else {
                if (chartType == ChartType.RMS_GRAPH) {
                    helper = new CrosshairHelperRMS(layout, chart, dateLayout, dateView);
                } else {
                    helper = new CrosshairHelper(layout, chart);
                }
            }
            // Fills the labels right away from the stored timestamp instead of waiting for the
            // next tracking change.
            helper.setTextValues(timestamp);
            // Registering lets onEvent hear page changes. Both the hide path and onEvent
            // unregister.
            EboxEventBus.register(this);
        } else {
            clearCrosshair();
            EboxEventBus.unregister(this);
        }

    }

    @Override
    public void onDrawCrosshair(ShinobiChart shinobiChart, Canvas canvas, Rect rect, float x, float y, float deprecatedDimension, Paint crosshairPaint) {
        // The line starts 50 px above the clip top and runs to the clip bottom, whatever the
        // crosshair's y is.
        int top = (int) canvas.getClipBounds().top - 50;
        canvas.drawLine(x, top, x, canvas.getClipBounds().bottom, crosshairPaint);
        if (helper != null) {
            // Only one view is moved: the date area when one was given, otherwise the series
            // layout. clampX keeps the position within the helper's parent width.
            if (dateLayout != null) {
                dateLayout.setX(helper.clampX(x));
            } else {
                layout.setX(helper.clampX(x));
            }
        }
    }

    public void onEvent(PageChangedEvent event) {
        clearCrosshair();
        EboxEventBus.unregister(this);
    }

    @Override
    public void onTrackingInfoChanged(Tooltip tooltip, DataPoint<?, ?> dataPoint, DataPoint<?, ?> dataPoint1, DataPoint<?, ?> dataPoint2) {
        // The tooltip is centred on the last point argument when it is present, otherwise on the
        // middle one. The timestamp comes from the first point argument.
        if (dataPoint2 != null) {
            tooltip.setCenter(dataPoint2);
        } else {
            tooltip.setCenter(dataPoint1);
        }
        // The first point's x must be a Double, and its fraction is dropped. Example: x 12.8
        // stores timestamp 12, which setTextValues then compares with each point's x, or uses as a
        // point index for harmonics.
        timestamp = ((Double) dataPoint.getX()).longValue();
        if (helper != null) {
            helper.setTextValues(timestamp);
        }
    }

    /**
     * Owns the label views for one crosshair session: the constructor builds and styles them,
     * clampX positions the strip, and setTextValues writes the values for a timestamp. A new
     * helper is built on each activation, so styles and widths are read fresh every time.
     */
    protected class CrosshairHelper {
        protected int totalWidth = 0;
        protected int seriesWidth;
        protected ShinobiChart chart;
        protected LinearLayout layout;
        protected LinearLayout dateContainer;
        protected TextView dateLabel;
        /**
         * Point index that clearCrosshair deselects in every visible series.
         */
        protected int selectedIndex = 0;
        protected int paddingLeft;
        protected int paddingRight;
        protected int paddingBottom;
        protected int paddingTop;
        protected float textSize;
        protected int textColor;
        protected int dateTextColor;
        protected TextView[] seriesLabels;
        /**
         * Largest x for the strip's left edge: the parent's width at build time minus totalWidth.
         */
        protected float maxX;
        private Context context;

        public CrosshairHelper(LinearLayout layout, ShinobiChart chart) {
            this.chart = chart;
            this.layout = layout;
            this.context = layout.getContext();
            buildLabels(layout);
        }

        public CrosshairHelper(LinearLayout layout, ShinobiChart chart, LinearLayout dateLayout, TextView dateLabel) {
            this.chart = chart;
            this.layout = layout;
            this.context = layout.getContext();
            this.dateContainer = dateLayout;
            this.dateLabel = dateLabel;
            buildLabels(layout);
        }

        /**
         * buildLabels must load padding and text size before this runs, because it reads those
         * fields.
         */
        private void styleLabel(TextView label, LinearLayout.LayoutParams pm, String text, int color) {
            label.setLayoutParams(pm);
            label.setTextColor(color);
            label.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            label.setText(text);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            label.setTypeface(ResourcesCompat.getFont(context, R.font.fontfont_netto_pro_bold));
            label.setSingleLine();
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setLines(1);
            label.setMinHeight(17);
        }

        private void buildLabels(LinearLayout layout) {
            Resources res = context.getResources();
            textColor = context.getColor(R.color.font_color_type_17);
            textSize = res.getDimension(R.dimen.text_type_17_size);
            dateTextColor = context.getColor(R.color.dgrey);
            seriesWidth = res.getDimensionPixelSize(R.dimen.chart_tooltip_serie_width);
            paddingLeft = res.getDimensionPixelSize(R.dimen.chart_tooltip_serie_padding_left);
            paddingRight = res.getDimensionPixelSize(R.dimen.chart_tooltip_serie_padding_right);
            paddingBottom = res.getDimensionPixelSize(R.dimen.chart_tooltip_serie_padding_bottom);
            paddingTop = res.getDimensionPixelSize(R.dimen.chart_tooltip_serie_padding_top);
            // One slot per series, hidden ones included, so slot indexes line up with
            // chart.getSeries() indexes.
            seriesLabels = new TextView[chart.getSeries().size()];
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(seriesWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // i and ix always advance together, so ix always equals i.
            for (int i = 0, ix = 0; i < chart.getSeries().size(); i++, ix++) {
                totalWidth += seriesWidth;
                Series s = chart.getSeries().get(i);
                seriesLabels[ix] = new TextView(context);
                styleLabel(seriesLabels[ix], pm, chart.getSeries().get(i).getTitle(), textColor);
                GradientDrawable background = null;
                // Radii are given in corner pairs: top-left, top-right, bottom-right, bottom-left.
                // A lone label rounds all four corners, or only the bottom ones when a date area
                // is set. With several labels, the first rounds its left side and the last its
                // right side, again dropping the top corners when a date area is set. Middle
                // labels keep square corners and a plain colour.
                if (seriesLabels.length == 1) {
                    background = new GradientDrawable();
                    // dateLayout here is the outer listener's field, not a helper field, so the
                    // corner shape depends on whether the listener was given a date area.
                    if (dateLayout == null) {
                        background.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});
                    } else {
                        background.setCornerRadii(new float[]{0, 0, 0, 0, 8, 8, 8, 8});
                    }
                } else {
                    if (ix == 0) {
                        background = new GradientDrawable();
                        if (dateLayout == null) {
                            background.setCornerRadii(new float[]{8, 8, 0, 0, 0, 0, 8, 8});
                        } else {
                            background.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 8, 8});
                        }
                    } else {
                        if (ix == seriesLabels.length - 1) {
                            background = new GradientDrawable();
                            if (dateLayout == null) {
                                background.setCornerRadii(new float[]{0, 0, 8, 8, 8, 8, 0, 0});
                            } else {
                                background.setCornerRadii(new float[]{0, 0, 0, 0, 8, 8, 0, 0});
                            }
                        }
                    }
                }

                // The label background takes the series line colour. A series that is neither a
                // line nor a column series gets no background.
                if (s instanceof LineSeries) {
                    if (background != null) {
                        background.setColor(((LineSeriesStyle) ((LineSeries) s).getStyle()).getLineColor());
                        seriesLabels[ix].setBackground(background);
                    } else {
                        seriesLabels[ix].setBackgroundColor(((LineSeriesStyle) ((LineSeries) s).getStyle()).getLineColor());
                    }
                }
                if (s instanceof ColumnSeries) {
                    if (background != null) {
                        background.setColor(((ColumnSeriesStyle) ((ColumnSeries) s).getStyle()).getLineColor());
                        seriesLabels[ix].setBackground(background);
                    } else {
                        seriesLabels[ix].setBackgroundColor(((ColumnSeriesStyle) ((ColumnSeries) s).getStyle()).getLineColor());
                    }
                }
                layout.addView(seriesLabels[ix]);
            }
            // Only helpers built with a date label style it: full width, top corners rounded, and
            // empty until setTextValues fills it.
            if (dateLabel != null) {
                LinearLayout.LayoutParams lm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                styleLabel(dateLabel, lm, "", dateTextColor);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadii(new float[]{8, 8, 8, 8, 0, 0, 0, 0});
                background.setColor(context.getColor(R.color.crosshair_date_color));
                dateLabel.setBackground(background);
            }
            View parent;
            if (dateContainer != null) {
                parent = (View) dateContainer.getParent();
            } else {
                parent = (View) layout.getParent();
            }
            // Example: a parent 1000 px wide and three series at 120 px each give a maxX of 640.
            this.maxX = parent.getWidth() - totalWidth;
        }

        public float clampX(float x) {
            // Centres the strip of totalWidth on the shifted x. Example: x 100, offset 20 and
            // totalWidth 360 give -60, which is returned as 0. With x 900 the result is 740, which
            // is returned as a maxX of 640.
            float offsetX = x + offset - totalWidth / 2;
            if (offsetX < 0) {
                return 0f;
            }
            if (offsetX > maxX) {
                return maxX;
            }
            return offsetX;
        }

        public void setTextValues(long timestamp) {
            for (int i = 0, ix = 0; i < chart.getSeries().size(); i++, ix++) {
                Series series = chart.getSeries().get(i);
                DataAdapter<?, ?> adapter = series.getDataAdapter();

                // Series whose adapter is not a BaseChartDataAdapter are skipped and keep their
                // label text.
                if (adapter instanceof BaseChartDataAdapter) {
                    BaseChartDataAdapter dA = (BaseChartDataAdapter) adapter;
                    List<? extends DataPoint<?, ?>> points = dA.getDataPointsForDisplay();
                    for (int j = 0; j < points.size(); j++) {
                        DataPoint<?, ?> p = points.get(j);
                        // Every point is deselected first, so only points whose x equals the
                        // timestamp end up selected. The x values must be Long.
                        series.setPointSelected(false, j);
                        Long currentX = (Long) p.getX();
                        if (currentX.intValue() == timestamp) {
                            series.setPointSelected(true, j);
                            UnitLabelNumberAxis yAxis = (UnitLabelNumberAxis) chart.getYAxis();
                            // The y-axis must be a UnitLabelNumberAxis and the y values must be
                            // Double. A series with no matching point keeps its previous label
                            // text.
                            seriesLabels[ix].setText(series.getTitle().trim() + ":" + yAxis.getFormattedString((Double) p.getY()));
                        }
                    }
                }

            }
            // Reset to 0 because this helper selects by x, not by a remembered index.
            selectedIndex = 0;
        }
    }

    /**
     * Adds a date label for the matched point, formatted according to which x-axis the chart uses.
     */
    protected class CrosshairHelperRMS extends CrosshairHelper {
        public CrosshairHelperRMS(LinearLayout layout, ShinobiChart chart, LinearLayout dateLayout, TextView dateLabel) {
            super(layout, chart, dateLayout, dateLabel);
        }


        @Override
        public void setTextValues(long timestamp) {
            RealtimeDateLabelAxis xAxis;
            // Both branches cast to RealtimeDateLabelAxis, so the x-axis must be one or a subclass
            // of it.
            if (chart.getXAxis() instanceof MeasureDateLabelAxis) {
                xAxis = (MeasureDateLabelAxis) chart.getXAxis();
            } else {
                xAxis = (RealtimeDateLabelAxis) chart.getXAxis();
            }

            // Stays null when no series has a point at the timestamp. Otherwise the last matching
            // series sets it.
            String dateText = null;
            for (int i = 0, ix = 0; i < chart.getSeries().size(); i++, ix++) {
                Series series = chart.getSeries().get(i);
                DataAdapter<?, ?> adapter = series.getDataAdapter();
                if (adapter instanceof BaseChartDataAdapter) {
                    BaseChartDataAdapter dA = (BaseChartDataAdapter) adapter;
                    List<? extends DataPoint<?, ?>> points = dA.getDataPointsForDisplay();
                    for (int j = 0; j < points.size(); j++) {
                        DataPoint<?, ?> p = points.get(j);
                        series.setPointSelected(false, j);
                        Long currentX = (Long) p.getX();
                        if (currentX.intValue() == timestamp) {
                            // The measure axis reads x as granularity steps. In the other branch x
                            // is seconds after the start time, which is in milliseconds.
                            if (xAxis instanceof MeasureDateLabelAxis) {
                                dateText = ((MeasureDateLabelAxis) xAxis).getFormattedString(((Long)p.getX()).doubleValue());
                            } else {
                                long startTime = ((RealtimeDateLabelAxis) xAxis).getStartTime();
                                long time = ((Long)p.getX()) * 1000 + startTime;
                                dateText = Date2String.formatDisplayDate(new Date(time));
                            }
                            series.setPointSelected(true, j);
                            UnitLabelNumberAxis yAxis = (UnitLabelNumberAxis) chart.getYAxis();
                            seriesLabels[ix].setText(series.getTitle().trim() + ":" + yAxis.getFormattedString((Double) p.getY()));
                        }
                    }
                }

            }

            // Without a match, the date label keeps its previous text and visibility.
            if (dateText != null && this.dateLabel != null) {
                this.dateLabel.setVisibility(View.VISIBLE);
                this.dateLabel.setText(dateText);
            }
            selectedIndex = 0;
        }
    }

    /**
     * Treats the timestamp as a point index rather than an x value, and remembers the selected
     * index for clearCrosshair.
     */
    protected class CrosshairHelperHarmonics extends CrosshairHelper {

        public CrosshairHelperHarmonics(LinearLayout layout, ShinobiChart chart) {
            super(layout, chart);
        }


        @Override
        public void setTextValues(long timestamp) {
            int itemSelected = 0;


            for (int i = 0, ix = 0; i < chart.getSeries().size(); i++, ix++) {

                Series series = chart.getSeries().get(i);
                DataAdapter<?, ?> adapter = series.getDataAdapter();
                if (adapter instanceof BaseChartDataAdapter) {
                    BaseChartDataAdapter dA = (BaseChartDataAdapter) adapter;
                    List<? extends DataPoint<?, ?>> points = dA.getDataPointsForDisplay();
                    // This guard keeps the previous index inside this series' points before
                    // deselecting it.
                    if (selectedIndex < points.size()) {
                        series.setPointSelected(false, selectedIndex);
                    }
                    for (int j = 0; j < points.size(); j++) {
                        DataPoint<?, ?> p = points.get(j);
                        series.setPointSelected(false, j);
                        // Harmonic x values are Strings, so matching uses the index j instead of
                        // x.
                        String currentX = (String) p.getX();
                        // Example: timestamp 3 selects the fourth point of each series. The break
                        // then stops the loop, so points after it are not deselected in this pass.
                        if (j == timestamp) {
                            series.setPointSelected(true, j);
                            itemSelected = j;
                            UnitLabelNumberAxis yAxis = (UnitLabelNumberAxis) chart.getYAxis();
                            seriesLabels[ix].setText(series.getTitle().trim() + ":" + yAxis.getFormattedString((Double) p.getY()));
                            break;
                        }
                    }
                }
            }

            // Holds the timestamp when any series had a point at that index, and 0 otherwise.
            selectedIndex = itemSelected;
        }
    }

}
