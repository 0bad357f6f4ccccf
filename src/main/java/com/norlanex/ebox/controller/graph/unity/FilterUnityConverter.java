/*
 * Unit-conversion setup for one filter: an ordered list of amount ranges, each with its own factor
 * and unit. The default range is used by UnityConverter when no list entry matches.
 */
package com.norlanex.ebox.controller.graph.unity;

import java.util.List;

public class FilterUnityConverter {

    protected String filterName;
    protected RangeConversion rangeConversionDefault;
    /**
     * Scanned in list order and the first range containing the amount wins, so overlapping entries
     * resolve to the earlier one.
     */
    protected List<RangeConversion> ranges;

    public String getFilterName() {
        return filterName;
    }

    public RangeConversion getRangeConversionDefault() {
        return rangeConversionDefault;
    }

    public List<RangeConversion> getRanges() {
        return ranges;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setRangeConversionDefault(RangeConversion rangeConversionDefault) {
        this.rangeConversionDefault = rangeConversionDefault;
    }

    public void setRanges(List<RangeConversion> ranges) {
        this.ranges = ranges;
    }
}
