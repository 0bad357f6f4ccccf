/*
 * Labels x-axis values as dates for measure charts, reading each value as a count of whole
 * granularity steps after a start time in milliseconds. The constructor reads that start time from
 * the filter info for the chart type and hands it to RealtimeDateLabelAxis, where getStartTime
 * returns it. Each label shows the date and the time on two lines.
 */
package com.norlanex.ebox.controller.graph.axis;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;

import ebox.data.filter.repository.FilterRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MeasureDateLabelAxis extends RealtimeDateLabelAxis {

    protected ChartType chartType;

    public MeasureDateLabelAxis(ChartType chartType) {
        super(FilterRepository.getMeasureInfo().getStartMilliseconds(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(chartType).getGranularity()));
        this.chartType = chartType;

        setExpectedLongestLabel("dd/MM/yy\nHH:mm:ss");
    }

    @Override
    public String getFormattedString(Double val) {
        Long startTime = getStartTime();
        Date date = new Date();
        GRANULARITY granularity = FilterRepository.getMeasureInfo().loadFilterInfo(chartType).getGranularity();
        // milliseconds covered by one step of the granularity
        long millis = 1000;
        // Ordinal 0, or any ordinal above 5, keeps the one-second step. Example: ordinal 3 and
        // value 4 give 4 × 900000 = 3600000 ms, one hour after the start.
        switch (granularity.ordinal()) {
            case 1:
                millis = 1000 * 60;
                break;
            case 2:
                millis = 1000 * 60 * 5;
                break;
            case 3:
                millis = 1000 * 60 * 15;
                break;
            case 4:
                millis = 1000 * 60 * 60;
                break;
            case 5:
                millis = 1000 * 60 * 60 * 24;
                break;
            default:
                break;
        }

        // longValue drops any fraction, so a value of 2.9 counts as two steps.
        millis *= val.longValue();
        millis += startTime;
        date.setTime(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy\nHH:mm:ss", Locale.getDefault());
        return dateFormat.format(date);
    }

}
