/*
 * Binds the name EditText of NewRecordDialogFragment from the dialog's inflated view and sets it
 * to null on unbind, which may run only once. The constructor throws if the id is missing or the
 * view is not an EditText.
 */
package com.norlanex.ebox.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class NewRecordDialogFragment_ViewBinding implements Unbinder {
  private NewRecordDialogFragment target;

  public NewRecordDialogFragment_ViewBinding(NewRecordDialogFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
  }

  @Override
  public void unbind() {
    NewRecordDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
