/*
 * Holds one measure's id, name, start and stop dates, a map from variable code to granularity, and
 * a GranularityInitDates value, all through getter and setter pairs. A null start or stop date is
 * meaningful rather than an error, so code reading these dates must handle null.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.measure;

import com.norlanex.ebox.domain.entities.business.GranularityInitDates;

import java.util.Date;
import java.util.Map;

/**
 * One measure of the eBox: the realtime one (id -1, no start), a recording one (no stop) or a
 * recorded one. granularity maps variable codes to their sample (1..6).
 */
public class MeasureHistoryList {
    /**
     * Boxed Long, so it can hold -1 for the realtime measure as well as null when unset.
     */
    private Long id;
    private String name;
    private Date start;
    /**
     * Null while the measure is still recording, so durations computed from stop need a null check
     * first.
     */
    private Date stop;
    /**
     * Keyed by variable code; a code absent from the map gives null from get, not a default
     * sample.
     */
    private Map<String, Integer> granularity;
    private GranularityInitDates granularityInitDates;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getStop() {
        return stop;
    }

    public void setStop(Date stop) {
        this.stop = stop;
    }

    public Map<String, Integer> getGranularity() {
        return granularity;
    }

    public void setGranularity(Map<String, Integer> granularity) {
        this.granularity = granularity;
    }

    public GranularityInitDates getGranularityInitDates() {
        return granularityInitDates;
    }

    public void setGranularityInitDates(GranularityInitDates granularityInitDates) {
        this.granularityInitDates = granularityInitDates;
    }
}
