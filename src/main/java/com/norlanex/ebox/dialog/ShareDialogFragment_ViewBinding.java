/*
 * Binds the share-options LinearLayout of ShareDialogFragment from the inflated dialog view and
 * sets it to null on unbind. Binding throws if the id is missing or the view is not a
 * LinearLayout, and a second unbind throws because target is already null.
 */
package com.norlanex.ebox.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    this.target = target;

    target.mOptionsContainer = Utils.findRequiredViewAsType(source, R.id.share_layout_options_id, "field 'mOptionsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsContainer = null;
  }
}
