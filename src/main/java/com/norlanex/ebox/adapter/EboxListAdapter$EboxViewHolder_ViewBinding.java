/*
 * Wires an EboxListAdapter.EboxViewHolder to the views of its row layout by id, and releases those
 * references again in unbind(). The constructor fills the holder's fields through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. The
 * holder's constructor runs this binding through ButterKnife.bind.
 */
package com.norlanex.ebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class EboxListAdapter$EboxViewHolder_ViewBinding implements Unbinder {
  private EboxListAdapter.EboxViewHolder target;

  public EboxListAdapter$EboxViewHolder_ViewBinding(EboxListAdapter.EboxViewHolder target,
      View source) {
    this.target = target;

    // The quoted field descriptions are used only to build the error message when a lookup fails.
    target.mEboxName = Utils.findRequiredViewAsType(source, R.id.tv_ebox_status, "field 'mEboxName'", TextView.class);
    target.tvEboxIp = Utils.findRequiredViewAsType(source, R.id.tv_ebox_ip, "field 'tvEboxIp'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.my_ebox_info, "field 'info'", ImageView.class);
    target.connectionDate = Utils.findRequiredViewAsType(source, R.id.last_connection_date, "field 'connectionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EboxListAdapter.EboxViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind() finds null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEboxName = null;
    target.tvEboxIp = null;
    target.icon = null;
    target.info = null;
    target.connectionDate = null;
  }
}
