/*
 * Connects the fragment's mValue field to the et_value EditText in the dialog layout, and clears
 * it on unbind. findRequiredViewAsType throws if the view is absent or has another type.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class SimpleTextDialogFragment_ViewBinding implements Unbinder {
  private SimpleTextDialogFragment target;

  @UiThread
  public SimpleTextDialogFragment_ViewBinding(SimpleTextDialogFragment target, View source) {
    this.target = target;

    target.mValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTextDialogFragment target = this.target;
    // The first unbind drops the target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValue = null;
  }
}
