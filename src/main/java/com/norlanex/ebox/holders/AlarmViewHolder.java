/*
 * Holds the views of one alarm row in a RecyclerView. The constructor keeps the row view and the
 * adapter's click listener, then lets ButterKnife fill the public view fields, which the adapter
 * sets directly when binding data.
 */
package com.norlanex.ebox.holders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.adapter.AlarmsRecyclerAdapter;

public class AlarmViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_phase_variable_unit)
    public TextView tvPhaseVariableUnit;
    @BindView(R.id.tv_alarm_name)
    public TextView tvAlarmName;
    @BindView(R.id.tv_min_max)
    public TextView tvMinMax;
    @BindView(R.id.tv_action)
    public TextView tvAction;
    @BindView(R.id.switch_compat)
    public SwitchCompat switchCompat;

    public View rootView;
    /**
     * Package-private and only stored here; no code in this class invokes it.
     */
    AlarmsRecyclerAdapter.AlarmRecyclerOnClickListener clickListener;


    public AlarmViewHolder(View itemView, AlarmsRecyclerAdapter.AlarmRecyclerOnClickListener onClickListener) {
        super(itemView);
        this.rootView = itemView;
        this.clickListener = onClickListener;
        // Runs last, so the view fields are null until the constructor finishes; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, itemView);
    }
}
