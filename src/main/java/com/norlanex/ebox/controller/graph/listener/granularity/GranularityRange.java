/*
 * Decides whether a displayed x range is too narrow or too wide for one granularity by comparing
 * its span with minSpan and maxSpan.
 */
package com.norlanex.ebox.controller.graph.listener.granularity;

import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.rentavan.charts.NumberRange;

/**
 *Class that contains relationship values between offset visualized and granularity
 */
public class GranularityRange {

    protected GRANULARITY granularity;
    protected Double maxSpan;
    protected Double minSpan;

    public GranularityRange(GRANULARITY granularity, Double maxSpan, Double minSpan){
        this.maxSpan = maxSpan;
        this.minSpan = minSpan;
        this.granularity = granularity;
    }

    public GRANULARITY_CHANGE getChange(NumberRange range){
        Double span = range.getMaximum() - range.getMinimum();
        // The narrow check wins, and a non-positive limit disables its side: with minSpan 10 and
        // maxSpan 100, span 5 gives CHANGE_DOWN, 150 gives CHANGE_UP and 50 gives NO_CHANGE.
        if(minSpan>0&&span<minSpan){
            return GRANULARITY_CHANGE.CHANGE_DOWN;
        }
        else if(maxSpan>0&&span>maxSpan){
            return GRANULARITY_CHANGE.CHANGE_UP;
        }
        else{
            return GRANULARITY_CHANGE.NO_CHANGE;

        }
    }
}
