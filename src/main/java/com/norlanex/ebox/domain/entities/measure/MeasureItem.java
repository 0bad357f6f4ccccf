/*
 * Represents one listed measure: a name, start and stop dates, per-variable granularity values and
 * granularity init dates, on top of the id and row type held by MeasureRow. It overrides the
 * recording test, so only a row with an id other than the real-time id, a start date and no stop
 * date counts as recording.
 */
package com.norlanex.ebox.domain.entities.measure;

import com.norlanex.ebox.domain.entities.business.GranularityInitDates;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MeasureItem extends MeasureRow
{
    /**
     * Keyed by variable name; both this map and the init dates start non-null, and the setters
     * replace them.
     */
    protected Map<String, Integer> granularity = new HashMap<>();
    protected GranularityInitDates granularityInitDates = new GranularityInitDates();
    private String mName;
    private Date mStart;
    private Date mStop;

    /**
     * Measures may overwrite this type with MEASURE_RECORDING after construction.
     */
    public MeasureItem()
    {
        setRowType(MeasureRowType.MEASURE_ITEM);
    }

    public Map<String, Integer> getGranularity()
    {
        return granularity;
    }

    public GranularityInitDates getGranularityInitDates()
    {
        return granularityInitDates;
    }

    /**
     * A variable with no entry yields null from the map, and unboxing that to int throws
     * NullPointerException.
     */
    public int getMinimumGranularity(String variable)
    {
        return granularity.get(variable);
    }

    public String getName()
    {
        return mName;
    }

    public Date getStart()
    {
        return mStart;
    }

    public Date getStop()
    {
        return mStop;
    }

    @Override
    public boolean isRecordingState()
    {
        // Example: id 7 with a start and no stop gives true; the same row after setStop gives
        // false, and id -1 gives false whatever the dates are.
        return getId() != null && !getId().equals(REALTIME_ID) && getStart() != null && getStop() == null;
    }

    public void setGranularity(Map<String, Integer> granularity)
    {
        this.granularity = granularity;
    }

    public void setGranularityInitDates(GranularityInitDates granularityInitDates)
    {
        this.granularityInitDates = granularityInitDates;
    }

    public void setName(String mName)
    {
        this.mName = mName;
    }

    public void setStart(Date mStart)
    {
        this.mStart = mStart;
    }

    public void setStop(Date mStop)
    {
        this.mStop = mStop;
    }
}
