/*
 * Wires the views of a historic measure row holder by resource id and clears them again on unbind.
 * Each lookup is optional, so a layout without one of the ids leaves that field null instead of
 * failing. The adapter inflates several layouts into this one holder type, which is why
 * applyRowStyle checks each view for null.
 */
package com.norlanex.ebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class HistoricMeasuresListAdapter$HistoricMeasuresViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; once this is null, the bindings count as cleared.
   */
  private HistoricMeasuresListAdapter.HistoricMeasuresViewHolder target;

  public HistoricMeasuresListAdapter$HistoricMeasuresViewHolder_ViewBinding(HistoricMeasuresListAdapter.HistoricMeasuresViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is given its resource id and the expected view class; the text names the field
    // for error messages.
    target.historic_name = Utils.findOptionalViewAsType(source, R.id.tv_historic_measure_name, "field 'historic_name'", TextView.class);
    target.historic_date = Utils.findOptionalViewAsType(source, R.id.tv_historic_measure_date, "field 'historic_date'", TextView.class);
    target.sound_icon = Utils.findOptionalViewAsType(source, R.id.iv_sound, "field 'sound_icon'", ImageView.class);
    target.action_button = Utils.findOptionalViewAsType(source, R.id.iv_item_action, "field 'action_button'", ImageView.class);
    target.status = Utils.findOptionalViewAsType(source, R.id.tv_ebox_status, "field 'status'", TextView.class);
    target.statusText = Utils.findOptionalViewAsType(source, R.id.tv_ebox_status_text, "field 'statusText'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoricMeasuresListAdapter.HistoricMeasuresViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before nulling its fields makes the next unbind call hit the
    // check above.
    this.target = null;

    target.historic_name = null;
    target.historic_date = null;
    target.sound_icon = null;
    target.action_button = null;
    target.status = null;
    target.statusText = null;
  }
}
