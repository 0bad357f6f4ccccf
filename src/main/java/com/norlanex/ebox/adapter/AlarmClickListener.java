/*
 * Forwards a tap on an alarm row to the adapter's listener with the alarm captured when this
 * listener was built; no position is looked up.
 */
package com.norlanex.ebox.adapter;

import android.util.Log;
import android.view.View;

import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;

class AlarmClickListener implements View.OnClickListener {

    final AlarmsRecyclerAdapter adapter;
    final AlarmEntity entity;

    AlarmClickListener(final AlarmsRecyclerAdapter adapter, final AlarmEntity entity) {

        super();

        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {

        Log.i("AlarmsRecyclerAdapter", "Onclick");

        // No null check here, so the adapter's listener must be set before a tap arrives.
        this.adapter.listener.onAlarmClicked(entity);
    }
}
