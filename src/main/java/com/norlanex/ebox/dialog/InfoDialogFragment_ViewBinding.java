/*
 * Binds InfoDialogFragment's six text view fields to views found under a given root, and nulls
 * them again on unbind. Unbind works once per binding; a second call throws.
 */
package com.norlanex.ebox.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class InfoDialogFragment_ViewBinding implements Unbinder {
  private InfoDialogFragment target;

  @UiThread
  public InfoDialogFragment_ViewBinding(InfoDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing from the layout
    // or is not a TextView.
    target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.battery, "field 'mBatteryText'", TextView.class);
    target.mModelText = Utils.findRequiredViewAsType(source, R.id.model, "field 'mModelText'", TextView.class);
    target.mSerialText = Utils.findRequiredViewAsType(source, R.id.serial, "field 'mSerialText'", TextView.class);
    target.mBastidorText = Utils.findRequiredViewAsType(source, R.id.bastidor, "field 'mBastidorText'", TextView.class);
    target.mSdFreeText = Utils.findRequiredViewAsType(source, R.id.sd_free, "field 'mSdFreeText'", TextView.class);
    target.mFirmwareText = Utils.findRequiredViewAsType(source, R.id.firmware, "field 'mFirmwareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDialogFragment target = this.target;
    // Guards against double unbinding: the target reference is cleared immediately after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree after the view is
    // destroyed.
    target.mBatteryText = null;
    target.mModelText = null;
    target.mSerialText = null;
    target.mBastidorText = null;
    target.mSdFreeText = null;
    target.mFirmwareText = null;
  }
}
