/*
 * Binds EboxIpAddressEntryDialog's input field and error view to views looked up under a given
 * root, and clears them again on unbind. A binding can be unbound only once; a second call throws.
 */
package com.norlanex.ebox.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class EboxIpAddressEntryDialog_ViewBinding implements Unbinder {
  private EboxIpAddressEntryDialog target;

  @UiThread
  public EboxIpAddressEntryDialog_ViewBinding(EboxIpAddressEntryDialog target, View source) {
    this.target = target;

    // Lookup fails with an exception naming the field if the layout lacks R.id.ip_address or it is
    // not an EditText.
    target.mIpAddress = Utils.findRequiredViewAsType(source, R.id.ip_address, "field 'mIpAddress'", EditText.class);
    target.mErrorMessage = Utils.findRequiredView(source, R.id.error_message, "field 'mErrorMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EboxIpAddressEntryDialog target = this.target;
    // target is cleared right after, so repeat unbinding is detected instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIpAddress = null;
    target.mErrorMessage = null;
  }
}
