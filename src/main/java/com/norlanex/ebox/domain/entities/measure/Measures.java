/*
 * Builds and reorders the list of measure rows to show. The array constructor turns history
 * entries into MeasureItem rows, remembering the first entry's id and either dropping that entry
 * when it has no start or marking it as the recording row. orderMeasures must then be called to
 * wrap those rows with a header, the recording row, a title, an empty placeholder when there are
 * no rows, and a footer.
 */
package com.norlanex.ebox.domain.entities.measure;

import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.MeasureHistoryList;

import java.util.ArrayList;
import java.util.List;

public class Measures
{
    protected static final long REALTIME_ID = -1L;
    protected List<MeasureRow> mMeasures = new ArrayList<>();
    /**
     * Id of the first history entry, whether it was the dropped real-time entry or the recording
     * one; null for the no-argument constructor or an empty array.
     */
    protected Long realTimeOrRecordMeasureId;

    public void add(MeasureRow measureRow)
    {
        mMeasures.add(measureRow);
    }

    public MeasureRow get(int position)
    {
        return mMeasures.get(position);
    }

    public List<MeasureRow> getMeasures()
    {
        return mMeasures;
    }

    public Long getRealTimeOrRecordMeasureId()
    {
        return realTimeOrRecordMeasureId;
    }

    /**
     * Example: rows [R (recording, id 9), H (id 5)] become header (-1), R, title (-2), H, footer
     * (-4); with no rows the result is header, title, empty (-3), footer.
     */
    public void orderMeasures()
    {
        Measures orderedMeasures = new Measures();
        orderedMeasures.realTimeOrRecordMeasureId = realTimeOrRecordMeasureId;
        MeasureHeader measureHeader = new MeasureHeader();
        measureHeader.setId(REALTIME_ID);
        orderedMeasures.add(measureHeader);

        // Only the first row is checked, matching the array constructor, which can mark only the
        // first entry as recording.
        if (size() > 0 && get(0).getRowType().equals(MeasureRow.MeasureRowType.MEASURE_RECORDING))
        {
            orderedMeasures.add(get(0));
        }

        MeasureTitle measureTitle = new MeasureTitle("Histórico");
        // EMPTY_ID + 1 gives -2, so the title id differs from the empty (-3) and real-time (-1)
        // ids.
        measureTitle.setId(MeasureRow.EMPTY_ID + 1);
        orderedMeasures.add(measureTitle);

        if (size() < 1)
        {
            MeasureEmpty measureEmpty = new MeasureEmpty();
            measureEmpty.setId(MeasureRow.EMPTY_ID);
            orderedMeasures.add(measureEmpty);
        }

        // Skips rows whose state is REAL_TIME and the recording row already placed under the
        // header, so neither appears twice.
        for (int i = 0; i < size(); i++)
        {
            MeasureRow item = get(i);
            if (item.getState() != MEASURE_STATE.REAL_TIME && !item.getRowType().equals(MeasureRow.MeasureRowType.MEASURE_RECORDING))
            {
                orderedMeasures.add(item);
            }
        }

        MeasureFooter measureFooter = new MeasureFooter();
        measureFooter.setId(MeasureRow.EMPTY_ID - 1);
        orderedMeasures.add(measureFooter);

        // Swaps in the new list instead of editing the old one, so a list obtained earlier from
        // getMeasures keeps the previous order.
        this.mMeasures = orderedMeasures.mMeasures;
    }

    public void remove(MeasureRow measureRow)
    {
        mMeasures.remove(measureRow);
    }

    public int size()
    {
        return mMeasures.size();
    }

    public void remove(int position)
    {
        mMeasures.remove(position);
    }

    public Measures()
    {
    }

    public Measures(MeasureHistoryList[] measuresHistoryList)
    {
        // Stays true until the first entry is handled, so only that entry sets
        // realTimeOrRecordMeasureId or can become the recording row.
        boolean recordMeasureId = true;
        for (MeasureHistoryList measure : measuresHistoryList)
        {
            MeasureItem item = new MeasureItem();
            if (recordMeasureId)
            {
                realTimeOrRecordMeasureId = measure.getId();
                // A first entry without start is the real-time measure and is not listed
                if (measure.getStart() == null)
                {
                    recordMeasureId = false;
                    continue;
                }
                // A first entry that has a start becomes the row orderMeasures places directly
                // under the header.
                item.setRowType(MeasureRow.MeasureRowType.MEASURE_RECORDING);
                recordMeasureId = false;
            }
            item.setId(measure.getId());
            item.setName(measure.getName());
            item.setStart(measure.getStart());
            item.setStop(measure.getStop());
            item.setGranularityInitDates(measure.getGranularityInitDates());
            item.setGranularity(measure.getGranularity());

            add(item);
        }
    }
}
