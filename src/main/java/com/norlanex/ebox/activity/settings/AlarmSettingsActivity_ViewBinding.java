/*
 * Binds the recycler_view view into AlarmSettingsActivity.recyclerView on top of the base
 * bindings, and clears it again on unbind.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class AlarmSettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
    private AlarmSettingsActivity target;

    public AlarmSettingsActivity_ViewBinding(AlarmSettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout lacks a RecyclerView with this id, so a layout change fails at bind
        // time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AlarmSettingsActivity target = this.target;
        // A second unbind call fails here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
