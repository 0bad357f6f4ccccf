/*
 * A list row that carries a display title; the constructor stores the title and sets the
 * MEASURE_TITLE type.
 */
package com.norlanex.ebox.domain.entities.measure;

public class MeasureTitle extends MeasureRow
{
    private String mTitle;

    public MeasureTitle(String title)
    {
        setTitle(title);
        setRowType(MeasureRowType.MEASURE_TITLE);
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }
}
