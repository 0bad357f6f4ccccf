/*
 * Forwards a toggle of an alarm row's switch to the adapter's listener. It passes the alarm
 * captured when the listener was created, the new checked state, and the row position.
 */
package com.norlanex.ebox.adapter;

import android.util.Log;
import android.widget.CompoundButton;

import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;
import com.norlanex.ebox.holders.AlarmViewHolder;

class AlarmCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AlarmsRecyclerAdapter adapter;
    final AlarmEntity entity;
    final AlarmViewHolder holder;

    AlarmCheckedChangeListener(
            final AlarmsRecyclerAdapter adapter, final AlarmEntity entity,
            final AlarmViewHolder holder) {

        super();

        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }


    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Log.i("AlarmsRecyclerAdapter", "onCheckedChanged");
        // The position is read from the holder when the toggle happens, not when the listener was
        // built, so it follows the row's current place. The adapter's listener is used without a
        // null check.
        this.adapter.listener.onSwitchChanged(entity, isChecked, holder.getAdapterPosition());
    }
}
