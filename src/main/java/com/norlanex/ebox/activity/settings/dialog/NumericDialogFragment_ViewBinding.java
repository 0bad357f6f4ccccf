/*
 * ButterKnife binding for NumericDialogFragment. The constructor assigns the value field and the
 * error label from the dialog view, unbind nulls them, and a second unbind throws.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class NumericDialogFragment_ViewBinding implements Unbinder {
    private NumericDialogFragment target;

    public NumericDialogFragment_ViewBinding(NumericDialogFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if either id is missing from the layout or has the wrong view
        // type.
        target.mValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mValue'", EditText.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        NumericDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mValue = null;
        target.mErrorMessage = null;
    }
}
