/*
 * Vertical RecyclerView of historic measure rows whose HistoricMeasuresListAdapter holds the rows,
 * the click listeners and the selection flags that this view changes and then redraws.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.adapter.HistoricMeasuresListAdapter;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.domain.entities.measure.Measures;

public class HistoricMeasuresList extends RecyclerView {
    private HistoricMeasuresListAdapter adapter;
    private Context context;

    public HistoricMeasuresList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new HistoricMeasuresListAdapter();
        this.setAdapter(adapter);
        this.setLayoutManager(new LinearLayoutManager(this.context));

    }

    public Long getHigherMeasureId() {
        return adapter.getHigherMeasureId();
    }

    public void setHistoricMeasuresList(Measures measures) {
        adapter.setItemList(measures);
    }

    public void setOnHistoricMeasuresClickListener(HistoricMeasuresListAdapter.OnHistoricMeasuresClickListener onHistoricMeasureClickListener) {
        adapter.setOnHistoricMeasuresClickListener(onHistoricMeasureClickListener);
    }

    public void setOnHistoricMeasuresMenuButtonClickListener(HistoricMeasuresListAdapter.OnHistoricMeasuresMenuButtonClickListener onHistoricMeasureClickListener) {
        adapter.setOnHistoricMeasuresMenuButtonClickListener(onHistoricMeasureClickListener);
    }

    public void markAsSelected(MeasureRow measureRow) {
        // A null row leaves the current selection unchanged.
        if (measureRow == null) return;
        new StringBuilder("markAsSelected ").append(measureRow.getRowType()).toString();
        int itemCount = adapter.getItemCount();
        // Clears every row's flag first so that only rows matching the given id end up selected.
        for (int i = 0; i < itemCount; i++) {
            adapter.getRow(i).setSelected(false);
        }
        for (int i = 0; i < itemCount; i++) {
            MeasureRow currentMeasureRow = adapter.getRow(i);
            // Matches by id rather than by instance; if several rows share the id, all are
            // selected and the list ends scrolled to the last of them.
            if (currentMeasureRow.getId().equals(measureRow.getId())) {
                currentMeasureRow.setSelected(true);
                scrollToPosition(i);
            }
        }
        // Rebinds all rows so the changed selection flags are drawn.
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        // Redraws rows from the adapter's current items without loading new ones.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
