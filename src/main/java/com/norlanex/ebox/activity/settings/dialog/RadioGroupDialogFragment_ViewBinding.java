/*
 * Connects the fragment's mContainer field to the rg_container view of the inflated dialog layout,
 * and clears it again on unbind. findRequiredViewAsType throws if that view is missing or is not a
 * RadioGroup.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class RadioGroupDialogFragment_ViewBinding implements Unbinder {
  private RadioGroupDialogFragment target;

  @UiThread
  public RadioGroupDialogFragment_ViewBinding(RadioGroupDialogFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rg_container, "field 'mContainer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioGroupDialogFragment target = this.target;
    // The target reference is dropped on the first unbind, so any later call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
