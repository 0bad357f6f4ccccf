/*
 * Table of EVQ entries in a TableFixHeaders view, with one row per entry showing its type, its
 * channel, its date and its duration. populateTable fills the rows from an EVQListJson and selects
 * the entry whose id matches the stored EVQ filter offset, or the first entry. It then stores that
 * id as the offset and posts an EVQDataTask event; a row click does the same for the clicked
 * entry. Type and channel texts come from a fixed map of keys to string resources, and in the
 * layout editor only that map is built.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.customviews.evqTableview.TableFixHeaders;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.EVQDataTask;
import com.norlanex.ebox.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EVQTableView extends FrameLayout implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    protected EVQTableViewAdapter<String> adapter;
    protected String[] headerRow;
    protected TableFixHeaders tableView;
    protected EVQListJson evqList;
    /**
     * Keys are type_ or evq_channel_ followed by the entity's value; only types 0, 1, 3 and 4 and
     * channels 0 to 2 are mapped.
     */
    protected Map<String, Integer> stringResIds;
    private OnRowClickListener rowClickListener;


    public EVQTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        stringResIds = new HashMap<>();
        stringResIds.put("type_3", R.string.evq_swell);
        stringResIds.put("type_1", R.string.evq_dip);
        stringResIds.put("type_0", R.string.evq_interrupt);
        stringResIds.put("type_4", R.string.evq_transitory);
        stringResIds.put("evq_channel_0", R.string.evq_channel_0);
        stringResIds.put("evq_channel_1", R.string.evq_channel_1);
        stringResIds.put("evq_channel_2", R.string.evq_channel_2);

        if (isInEditMode())
            return;

        // The first header column is blank, and the others are phase, date and length.
        headerRow = new String[4];
        headerRow[0] = "";
        headerRow[1] = getContext().getResources().getString(R.string.evq_phase);
        headerRow[2] = getContext().getResources().getString(R.string.evq_date);
        headerRow[3] = getContext().getResources().getString(R.string.evq_lenght);
        String[][] emptyMessage = new String[][]{headerRow};

        tableView = new TableFixHeaders(getContext());

        adapter = new EVQTableViewAdapter<String>(getContext(), this);
        // Until populateTable runs, the table shows only the header row.
        adapter.setInformation(emptyMessage);
        tableView.setAdapter(adapter);
        addView(tableView);

        // Dispatch a synthetic ACTION_UP touch event to the table
        long currentTimeMillis = SystemClock.uptimeMillis();
        long inTenMillis = currentTimeMillis + 170;
        // The event sits at 0,0 with its event time 170 ms after its down time, and it is
        // dispatched after the touch listener is installed.
        MotionEvent tableViewtouch = MotionEvent.obtain(
                currentTimeMillis, inTenMillis, MotionEvent.ACTION_UP, 0, 0, 0);
        tableView.setOnTouchListener(new EVQTableViewTouchListener(this));
        tableView.dispatchTouchEvent(tableViewtouch);
    }

    public void populateTable(EVQListJson evqList) {
        // Kept so that onClick can map a row index back to its entry.
        this.evqList = evqList;

        List<String[]> list = new ArrayList<>();

        list.add(headerRow);

        // index counts entries from 0, not counting the header; rowSelector defaults to the first
        // entry.
        int index = 0, rowSelector = DEFAULT_INDEX;
        //fill rows

        for (EVQListJson.DataEntity.EvqEntity evq : this.evqList.getData().getEvq()) {

            //channel field
            String typeMessage = getResources().getString(stringResIds.get(new StringBuilder().append("evq_channel_").append(evq.getChannel()).toString())) + "\n" + getContext().getResources().getString(R.string.evq_tension);

            //type field
            String message = getResources().getString(stringResIds.get(new StringBuilder().append("type_").append(evq.getType()).toString()));

            //Date field
            String dateUTC = evq.getVariables().get(0).getValue();
            Long globalOffsetParameter = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.EVQ).getOffset();
            // When several ids match the stored offset, the last one wins; when none match, entry
            // 0 stays selected.
            if (globalOffsetParameter != null && globalOffsetParameter.equals(evq.getId())) {
                rowSelector = index;
            }

            //Date field
            String dateValue = "";
            Date date = DateUtils.parseIsoUtc(dateUTC);
            // A date that does not parse leaves the cell empty.
            if (date != null)
                dateValue = DateUtils.formatDate(date) + "\n" + DateUtils.formatTime(date);

            //Duration field format
            String durationMessage = new StringBuilder().append("").append(evq.getVariables().get(2).getValue()).toString();

            String[] content = {message, typeMessage, dateValue, durationMessage};

            list.add(content);
            index++;
        }

        String[][] matrix = list.toArray(new String[list.size()][4]);

        // With no entries, the matrix holds only the header, and no offset is stored or data
        // requested.
        if (this.evqList.getData().getEvq().size() > 0) {
            ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.EVQ).setOffsetAndSendEvent(this.evqList.getData().getEvq().get(rowSelector).getId());
            EboxEventBus.postEvent(new EBOXEvent(new EVQDataTask()));

        }
        adapter.setSelectedRow(rowSelector);
        tableView.setSelectedRow(rowSelector);
        adapter.setInformation(matrix);
        // Scrolls to the selected row on the main thread 500 ms later, after the adapter has the
        // new data.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                tableView.scrollToRow(adapter.getSelectedRow());
            }
        }, 500);


    }

    @Override
    public void onClick(View clickedView) {
        // setOnRowClickListener must have been called before the first click.
        rowClickListener.onRowClick();
        // The clicked view's tag gives an index into the evq list, which also selects the entry
        // below.
        Integer rowIndex = (Integer) (clickedView.getTag(R.id.evq_selected_row_key));
        tableView.moveRowSelector(adapter.getRowSelector(), rowIndex);
        adapter.setSelectedRow(rowIndex);

        EVQListJson.DataEntity.EvqEntity selectedItem = evqList.getData().getEvq().get(rowIndex);
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.EVQ).setOffsetAndSendEvent(selectedItem.getId());
        EboxEventBus.postEvent(new EBOXEvent(new EVQDataTask()));

    }

    public void setOnRowClickListener(OnRowClickListener listener) {
        this.rowClickListener = listener;
    }

    public interface OnRowClickListener {
        void onRowClick();
    }
}
