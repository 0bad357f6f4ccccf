/*
 * Labels x-axis values as times, reading each value as whole seconds after a start time in
 * milliseconds that is fixed at construction.
 */
package com.norlanex.ebox.controller.graph.axis;

import com.norlanex.ebox.util.DateUtils;
import com.rentavan.charts.NumberAxis;

import java.util.Date;

public class RealtimeDateLabelAxis extends NumberAxis {

    long startTime;

    public RealtimeDateLabelAxis(long startTime) {
        this.startTime = startTime;
        setExpectedLongestLabel("HH:mm:ss");
    }

    @Override
    public String getFormattedString(Double val) {
        Long startTime = getStartTime();
        Date date = new Date();
        // Example: value 90.7 truncates to 90 and lands 90000 ms after the start.
        date.setTime((val.longValue() * 1000) + startTime);
        return DateUtils.formatTime(date);
    }

    public Long getStartTime() {
        return startTime;
    }
}
