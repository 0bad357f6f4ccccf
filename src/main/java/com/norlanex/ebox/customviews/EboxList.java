/*
 * Vertical RecyclerView list of eboxes that owns its EboxListAdapter and passes click listeners
 * straight to it.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.adapter.EboxListAdapter;
import com.norlanex.ebox.adapter.EboxSelectionPagerAdapter;
import com.norlanex.ebox.domain.entities.Ebox;

import java.util.List;

public class EboxList extends RecyclerView {
    private EboxListAdapter adapter;
    private Context context;

    public EboxList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setAdapter(adapter = new EboxListAdapter());
        this.setLayoutManager(new LinearLayoutManager(this.context));

    }

    @Override
    public boolean canScrollVertically(int direction) {
        // For upward checks, it also reports scrollable when the first visible child's top sits
        // above the list's top edge, as when that child is partly pushed out of view; downward
        // checks use the default.
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }
        return super.canScrollVertically(direction);

    }

    public void setOnEboxClickListener(EboxListAdapter.OnEboxClickListener onEboxClickListener) {
        adapter.setOnEboxClickListener(onEboxClickListener);
    }

    public void setOnEboxInfoClickListener(EboxListAdapter.OnEboxClickListener.OnInfoClickListener onEboxInfoClickListener) {
        adapter.setOnEboxInfoClickListener(onEboxInfoClickListener);
    }

    public void setEboxes(List<Ebox> eboxes, EboxSelectionPagerAdapter.Page page, EboxSelectionFrom from) {
        // Installs a new adapter, so click listeners set before this call stay on the old adapter
        // and are not given to the new one.
        this.setAdapter(adapter = new EboxListAdapter(eboxes, page, from));
    }
}
