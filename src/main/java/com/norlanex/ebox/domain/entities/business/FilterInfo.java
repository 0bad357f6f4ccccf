/*
 * Holds the filter settings of one chart: chart type, granularity (FIVE_MINUTE by default), the
 * plain and EVQ variable lists, a paging offset and a GraphFilter. Some mutators post events
 * through EboxEventBus: inc, dec, setOffsetAndSendEvent, setEVQVariables and the AndFireEvent
 * setters. The plain setters change the field without posting anything. Two static helpers convert
 * a time span into a count of granularity steps, and a step offset back into a Date. The
 * createFilterInfoFrom methods build a derived FilterInfo from a Configuration and copy this one's
 * granularity, graph filter and offset into it; createFilterInfo and createEBOXVariableInfo are
 * the hooks a subclass can override to change what gets built.
 */
package com.norlanex.ebox.domain.entities.business;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.measure.MeasureOffsetChangedEvent;

import common.util.collections.lists.wrappers.WrappedList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FilterInfo {
    private static final String TAG = "FilterInfo";
    private ChartType chartType;
    private GRANULARITY granularity = GRANULARITY.FIVE_MINUTE;
    private List<EBOXVariableInfo> variables = new ArrayList<EBOXVariableInfo>();
    /**
     * Counts granularity steps from a start time, as getTimeOffset interprets it; every offset
     * event carries this value.
     */
    private Long offset = 0L;
    private List<EBOXEVQVariableInfo> evqVariables = new ArrayList<EBOXEVQVariableInfo>();
    private GraphFilter graphFilter;

    /**
     * Returns how many whole granularity intervals fit in the span, truncating any remainder, and
     * treats an end of 0 as the current time. Example: start 0 and end 3,600,000 ms gives 3600
     * seconds, which is 12 at FIVE_MINUTE and 4 at FIFTEEN_MINUTES.
     */
    public static long calculateMaxPoints(long aStartMilliseconds, long anEndMilliseconds,
                                          GRANULARITY aGranularity) {
        if (anEndMilliseconds == 0)
            anEndMilliseconds = System.currentTimeMillis();
        // An empty or reversed span yields zero points rather than a negative count.
        if (aStartMilliseconds >= anEndMilliseconds) return 0;
        // Integer division drops the sub-second remainder before the span is scaled to the
        // granularity.
        long seconds = (anEndMilliseconds - aStartMilliseconds) / 1000;
        switch (aGranularity) {
            case ONE_DAY:
                seconds = (long) ((double) seconds / (24. * 60. * 60.));
                break;
            case ONE_HOUR:
                seconds = (long) ((double) seconds / (60. * 60.));
                break;
            case ONE_MINUTE:
                seconds = (long) ((double) seconds / 60.);
                break;
            case FIFTEEN_MINUTES:
                seconds = (long) ((double) seconds / (60. * 15.));
                break;
            case FIVE_MINUTE:
                seconds = (long) ((double) seconds / (60. * 5.));
                break;
            case ONE_SECOND:
                seconds = (int) seconds;
                break;
            default:
                return 0;
        }
        return seconds;

    }

    /**
     * Computes start plus offset times the interval length. Example: FIVE_MINUTE, start 0 and
     * offset 3 give 3 × 300,000, which is 900,000 ms.
     */
    public static Date getTimeOffset(GRANULARITY aGranularity,
                                     long aStartMillis, long anOffset) {
        // Starts from one second, so ONE_SECOND leaves the step length unchanged.
        long millis = 1000;
        switch (aGranularity) {
            case ONE_DAY:
                millis *= (24 * 60 * 60);
                break;
            case ONE_HOUR:
                millis *= (60 * 60);
                break;
            case ONE_MINUTE:
                millis *= 60;
                break;
            case FIFTEEN_MINUTES:
                millis *= (60 * 15);
                break;
            case FIVE_MINUTE:
                millis *= (60 * 5);
                break;
            case ONE_SECOND:
                break;
        }
        return new Date(aStartMillis + millis * anOffset);
    }

    public FilterInfo(ChartType aChartType) {
        chartType = aChartType;
    }

    public FilterInfo(ChartType aChartType, List<EBOXVariableInfo> aVariableList) {
        chartType = aChartType;
        // Stores the caller's list reference as given.
        variables = aVariableList;
    }

    /**
     * Never lets the offset go below 0, yet it posts an event on every call, even when the offset
     * was already 0.
     */
    public void dec() {
        offset--;
        if (offset <= 0) {
            offset = 0L;
        }
        EboxEventBus.postEvent(new MeasureOffsetChangedEvent(offset));
    }

    public ChartType getChartType() {
        return chartType;
    }

    public List<EBOXEVQVariableInfo> getEVQVariables() {
        return evqVariables;
    }

    public GRANULARITY getGranularity() {
        return granularity;
    }

    public GraphFilter getGraphFilter() {
        return graphFilter;
    }

    public Long getOffset() {
        return offset;
    }

    public List<EBOXVariableInfo> getVariables() {
        return variables;
    }

    /**
     * Has no upper clamp, unlike the zero floor in dec.
     */
    public void inc() {
        offset++;
        EboxEventBus.postEvent(new MeasureOffsetChangedEvent(offset));
    }

    /**
     * Resets the offset silently, unlike setOffsetAndSendEvent.
     */
    public void initOffset() {
        offset = 0L;
    }

    /**
     * Posts a VARIABLES change, the same kind the plain variable list uses.
     */
    public void setEVQVariables(List<EBOXEVQVariableInfo> anEvqVariables) {
        evqVariables = anEvqVariables;
        EboxEventBus.postEvent(new FilterInfoChangeEvent(chartType, ChangeType.VARIABLES));
    }

    public void setGranularity(GRANULARITY aGranularity) {
        granularity = aGranularity;
    }

    /**
     * Same as setGranularity, but listeners also receive a GRANULARITY change.
     */
    public void setGranularityAndFireEvent(GRANULARITY aGranularity) {
        granularity = aGranularity;
        EboxEventBus.postEvent(new FilterInfoChangeEvent(chartType, ChangeType.GRANULARITY));
    }

    public void setGraphFilter(GraphFilter graphFilter) {
        chartType.name();
        this.graphFilter = graphFilter;
    }

    public void setOffset(Long anOffset) {
        offset = anOffset;
    }

    public void setOffsetAndSendEvent(Long anOffset) {
        offset = anOffset;
        EboxEventBus.postEvent(new MeasureOffsetChangedEvent(offset));
    }

    public void setVariables(List<EBOXVariableInfo> aVariables) {
        this.variables = aVariables;
    }

    public void setVariablesAndFireEvent(List<EBOXVariableInfo> aVariableList) {
        // Stores the list inside a WrappedList instead of the bare reference, then notifies
        // listeners.
        variables = new WrappedList<EBOXVariableInfo>(aVariableList);
        EboxEventBus.postEvent(new FilterInfoChangeEvent(chartType, ChangeType.VARIABLES));
    }

    /**
     * Does a linear scan using exact equals on each variable's code, so a null argument matches
     * nothing.
     */
    public boolean containsVariable(String code) {
        List<EBOXVariableInfo> vars = getVariables();
        for (EBOXVariableInfo var : vars) {
            if (var.getCode().equals(code)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true on the first variable whose code matches any given code; with no codes it
     * returns false.
     */
    public boolean containsAnyVariable(String... codes) {
        List<EBOXVariableInfo> vars = getVariables();
        for (EBOXVariableInfo var : vars) {
            for (String code : codes) {
                if (var.getCode().equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected EBOXVariableInfo createEBOXVariableInfo(String aCode) {
        return new EBOXVariableInfo(aCode);
    }

    /**
     * HarmonicFilterInfo overrides this so that derived filters keep its subclass type.
     */
    protected FilterInfo createFilterInfo(
            List<EBOXVariableInfo> aExtraVariableList) {
        return new FilterInfo(chartType, aExtraVariableList);
    }

    /**
     * Builds one variable per DetailConfiguration code, in configuration order. The EVQ variables
     * are not carried over, so the new instance starts with an empty EVQ list.
     */
    public FilterInfo createFilterInfoFrom(
            Configuration aConfiguration) {
        ArrayList<EBOXVariableInfo> extraVariableList = new ArrayList<EBOXVariableInfo>();
        for (DetailConfiguration config : aConfiguration.getConfig())
            extraVariableList.add(createEBOXVariableInfo(config.getCode()));
        FilterInfo tableVariablesFilterInfo = createFilterInfo(extraVariableList);
        // Writing the fields directly avoids posting any change or offset events on the new
        // instance.
        tableVariablesFilterInfo.granularity = granularity;
        tableVariablesFilterInfo.graphFilter = graphFilter;
        tableVariablesFilterInfo.offset = offset;
        return tableVariablesFilterInfo;
    }

    public FilterInfo createTableVariablesFilterInfoFrom(

            Configuration aConfiguration) {
        return null;
    }

    /**
     * Puts the caller's variables first, followed by the configuration ones, and does not remove
     * duplicates.
     */
    public FilterInfo createFilterInfoFrom(List<EBOXVariableInfo> aVarList, Configuration aConfiguration) {
        ArrayList<EBOXVariableInfo> extraVariableList = new ArrayList<EBOXVariableInfo>();
        extraVariableList.addAll(aVarList);
        for (DetailConfiguration config : aConfiguration.getConfig())
            extraVariableList.add(createEBOXVariableInfo(config.getCode()));
        FilterInfo tableVariablesFilterInfo = createFilterInfo(extraVariableList);
        tableVariablesFilterInfo.granularity = granularity;
        tableVariablesFilterInfo.graphFilter = graphFilter;
        tableVariablesFilterInfo.offset = offset;
        return tableVariablesFilterInfo;
    }

    /**
     * The kind of change a FilterInfoChangeEvent reports, so listeners can tell a variable change
     * from a granularity change.
     */
    public enum ChangeType {
        VARIABLES, GRANULARITY
    }
}
