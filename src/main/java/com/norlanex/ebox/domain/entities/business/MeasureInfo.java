/*
 * Represents one measurement session: id, start and end milliseconds, state, the FilterInfo
 * registered for each ChartType, per-granularity start dates and a name-to-int granularity map.
 * calculateMaxOffset bounds paging as the number of granularity steps between the granularity's
 * start date (or the measure start) and the end. The time helpers delegate to the FilterInfo
 * static methods. A null end is read as "now" by getEndDate.
 */
package com.norlanex.ebox.domain.entities.business;

import com.norlanex.ebox.domain.entities.ChartType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MeasureInfo {
    private Long mId;
    /**
     * Both bounds are null after the no-argument constructor, which makes calculateMaxOffset
     * return 0.
     */
    private Long mStartMilliseconds;
    private Long mEndMilliseconds;
    private MEASURE_STATE mState = MEASURE_STATE.REAL_TIME;
    private Map<ChartType, FilterInfo> mCurrentFilterInfo = new HashMap<ChartType, FilterInfo>();
    private GranularityInitDates mGranularityInitDates = new GranularityInitDates();
    /**
     * Kept apart from the GRANULARITY enum and null until setGranularity is called.
     */
    private Map<String, Integer> granularity;

    public MeasureInfo() {
    }

    public MeasureInfo(Long aMeasId, Long aStartDate, Long aEndDate) {
        mId = aMeasId;
        mStartMilliseconds = aStartDate;
        mEndMilliseconds = aEndDate;
    }

    public static long calculateMaxPoints(long aStartMilliseconds, long anEndMilliseconds, GRANULARITY aGranularity) {
        return FilterInfo.calculateMaxPoints(aStartMilliseconds, anEndMilliseconds, aGranularity);
    }

    /**
     * Returns 0 if any input is missing. Example: with a ONE_HOUR start date at 0 and an end of
     * 7,200,000 ms, the result is 2.
     */
    public Long calculateMaxOffset(GRANULARITY anEbox) {
        if (anEbox == null || mStartMilliseconds == null || mEndMilliseconds == null)
            return 0L;
        // Unboxing is safe here because of the null check just above.
        final long dateTime = mEndMilliseconds;
        // falls back to the measure start when no init date is set for the granularity
        final long milliseconds = getStartMilliseconds(anEbox);
        GRANULARITY granularity = anEbox;
        return calculateMaxPoints(milliseconds, dateTime, granularity);
    }

    public Map<ChartType, FilterInfo> getCurrentFilterInfo() {
        return mCurrentFilterInfo;
    }

    /**
     * A running measure with no end reads as ending at the current moment on each call.
     */
    public Date getEndDate() {
        if (mEndMilliseconds == null)
            return new Date(System.currentTimeMillis());
        else
            return new Date(mEndMilliseconds);
    }

    public Long getEndMilliseconds() {
        return mEndMilliseconds;
    }

    public Map<String, Integer> getGranularity() {
        return granularity;

    }

    public GranularityInitDates getGranularityInitDates() {
        return mGranularityInitDates;
    }

    public Long getId() {
        return mId;
    }

    /**
     * A start date set for the granularity wins over the measure's own start.
     */
    public Long getStartMilliseconds(GRANULARITY aGranularity) {
        Date aDate = mGranularityInitDates.getInitDate(aGranularity);
        if (aDate == null)
            return mStartMilliseconds;
        else
            return aDate.getTime();
    }

    public MEASURE_STATE getState() {
        return mState;
    }

    public Date getTimeOffset(GRANULARITY aGranularity, long anOffset, long aStartMillis) {
        return FilterInfo.getTimeOffset(aGranularity, anOffset, aStartMillis);
    }

    public boolean hasFilterInfo() {
        // Also guards against a null map.
        return mCurrentFilterInfo != null && mCurrentFilterInfo.size() > 0;
    }

    public FilterInfo loadFilterInfo(ChartType aGraphType) {
        // Returns null when no filter has been registered for that chart type.
        return mCurrentFilterInfo.get(aGraphType);
    }

    public void registerFilterInfo(ChartType aChartType, FilterInfo aFilterInfo) {
        // Replaces any FilterInfo already registered for the chart type.
        mCurrentFilterInfo.put(aChartType, aFilterInfo);
    }

    /**
     * Freezes the end at the moment of this call, so getEndDate stops following the clock.
     */
    public void setEndMillisecondsToNow() {
        mEndMilliseconds = System.currentTimeMillis();
    }

    public void setGranularity(Map<String, Integer> granularity) {
        this.granularity = granularity;
    }

    public void setGranularityInitDates(GranularityInitDates aGranularityInitDates) {
        mGranularityInitDates = aGranularityInitDates;
    }

    public void setState(MEASURE_STATE mState) {
        this.mState = mState;
    }
}
