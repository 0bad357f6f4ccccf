/*
 * Base of every row in the measure list: it holds a row type and a selection flag and derives a
 * MEASURE_STATE from the id and the recording test. Subclasses set the row type in their
 * constructors, and MeasureItem overrides isRecordingState with a stricter rule.
 */
package com.norlanex.ebox.domain.entities.measure;

import com.norlanex.ebox.domain.entities.BaseEntity;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;

public abstract class MeasureRow extends BaseEntity
{
    /**
     * Reserved ids: -1 marks the real-time row and -3 the empty placeholder; Measures derives -2
     * and -4 from EMPTY_ID for its title and footer.
     */
    protected static final long EMPTY_ID = -3L;
    protected static final long REALTIME_ID = -1L;
    private MeasureRowType mRowType;
    private boolean mSelected;

    public MeasureRowType getRowType()
    {
        return mRowType;
    }

    /**
     * Tests in order recording, real-time id, empty id, then falls back to HISTORY; the id must be
     * non-null when the recording test is false, since equals is called on it.
     */
    public MEASURE_STATE getState()
    {
        MEASURE_STATE state;

        if (isRecordingState())
        {
            state = MEASURE_STATE.RECORDING;
        }
        else if (getId().equals(REALTIME_ID))
        {
            state = MEASURE_STATE.REAL_TIME;
        }
        else if (getId().equals(EMPTY_ID))
        {
            state = MEASURE_STATE.EMPTY_ROW;
        }
        else
        {
            state = MEASURE_STATE.HISTORY;
        }

        return state;
    }

    protected boolean isRecordingState()
    {
        // Any non-null id other than -1, or a MEASURE_RECORDING row type, counts as recording;
        // with a null id the row type must be set, or equals on it throws.
        return (getId() != null && !getId().equals(REALTIME_ID)) || mRowType.equals(MeasureRowType.MEASURE_RECORDING);
    }

    public boolean isSelected()
    {
        return mSelected;
    }

    public void setRowType(MeasureRowType rowType)
    {
        mRowType = rowType;
    }

    public void setSelected(boolean selected)
    {
        mSelected = selected;
    }

    public enum MeasureRowType
    {
        MEASURE_ITEM,
        MEASURE_HEADER,
        MEASURE_TITLE,
        MEASURE_RECORDING,
        MEASURE_EMPTY,
        MEASURE_FOOTER
    }
}
