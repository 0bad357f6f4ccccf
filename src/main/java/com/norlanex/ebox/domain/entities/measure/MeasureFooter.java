/*
 * A measure row whose constructor sets the MEASURE_FOOTER row type; it adds no state of its own.
 */
package com.norlanex.ebox.domain.entities.measure;

public class MeasureFooter extends MeasureItem
{
    public MeasureFooter()
    {
        setRowType(MeasureRowType.MEASURE_FOOTER);
    }
}
