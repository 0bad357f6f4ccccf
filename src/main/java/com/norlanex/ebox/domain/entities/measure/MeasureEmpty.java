/*
 * A measure row whose constructor sets the MEASURE_EMPTY row type; it adds no state of its own.
 */
package com.norlanex.ebox.domain.entities.measure;

public class MeasureEmpty extends MeasureItem
{
    public MeasureEmpty()
    {
        setRowType(MeasureRowType.MEASURE_EMPTY);
    }
}
