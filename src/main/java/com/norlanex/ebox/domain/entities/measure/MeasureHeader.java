/*
 * A measure row whose constructor sets the MEASURE_HEADER row type; it adds no state of its own.
 */
package com.norlanex.ebox.domain.entities.measure;

public class MeasureHeader extends MeasureItem
{
    public MeasureHeader()
    {
        setRowType(MeasureRowType.MEASURE_HEADER);
    }
}
