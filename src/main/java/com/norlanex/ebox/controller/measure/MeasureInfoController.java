/*
 * Keeps a chart's filter label and measure end date text in step with the filter state of one
 * chart type. The filter text comes from the global application info's filter for that chart type.
 * The end date comes from FilterRepository's measure info, as a start time plus an offset at the
 * current granularity. The constructor registers on the event bus, so offset changes and filter
 * changes for the same chart type update the views until release unregisters.
 */
package com.norlanex.ebox.controller.measure;

import android.view.View;
import android.widget.TextView;

import ebox.data.filter.repository.FilterRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.measure.MeasureOffsetChangedEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MeasureInfoController {
    /**
     * One formatter is shared by every instance; dates show as day/month/year with 24-hour time in
     * the default locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

    @BindView(R.id.filter_text)
    TextView mFilterText;
    @BindView(R.id.measure_end_date)
    TextView mMeasureEndDate;
    private ChartType chartType;

    public MeasureInfoController(View view, ChartType chartType) {
        this.chartType = chartType;
        ButterKnife.bind(this, view);
        EboxEventBus.register(this);
    }

    private void updateFilterText() {
        GraphFilter graphFilter = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType)
                .getGraphFilter();

        mFilterText.setText(graphFilter.getSelectedFilterText(mFilterText.getContext()));
    }

    /**
     * Leaves the end date text unchanged when the granularity has no start time or the offset is
     * null.
     */
    private void updateEndDate(Long offset) {
        MeasureInfo measureInfo = FilterRepository.getMeasureInfo();
        GRANULARITY granularity = measureInfo.loadFilterInfo(chartType).getGranularity();

        Long measureStartDate = measureInfo.getStartMilliseconds(granularity);

        if (measureStartDate != null && offset != null) {
            Date endDate = measureInfo.getTimeOffset(granularity, measureStartDate, offset);
            mMeasureEndDate.setText(dateFormat.format(endDate));
        }
    }

    /**
     * Outside real-time state the end date is recomputed from the stored offset. In real time it
     * is left to showRealTimeEndDate, which shows the current measure's own end date.
     */
    public void refresh() {
        if (ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure().getState() != MEASURE_STATE.REAL_TIME) {
            updateEndDate(FilterRepository.getMeasureInfo().loadFilterInfo(chartType).getOffset());
        }

        updateFilterText();
    }

    /**
     * Unregisters so bus events stop reaching the cleared views.
     */
    public void release() {
        chartType = null;
        mFilterText = null;
        mMeasureEndDate = null;
        EboxEventBus.unregister(this);
    }

    public void showRealTimeEndDate() {
        mMeasureEndDate.setText(dateFormat.format(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure().getEndDate()));
    }

    public void onEventMainThread(MeasureOffsetChangedEvent event) {
        updateEndDate(event.getOffset());
    }

    public void onEventMainThread(FilterInfoChangeEvent event) {
        if (event.getChartType() == chartType) {
            // Builds a log message that is not used.
            FilterRepository.newBuilder("onEventMainThread. FilterInfoChangeEvent ").append(chartType).toString();
            updateFilterText();
        }
    }
}
