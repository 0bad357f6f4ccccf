/*
 * ButterKnife binding for DateTimeDialogFragment. The constructor assigns the date label, both NTP
 * server fields and the checkbox from the dialog view, and unbind clears them.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class DateTimeDialogFragment_ViewBinding implements Unbinder {
    private DateTimeDialogFragment target;

    public DateTimeDialogFragment_ViewBinding(DateTimeDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent or its view is
        // of another type.
        target.mCurrentDate =
                Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'mCurrentDate'", TextView.class);
        target.mNtp = Utils.findRequiredViewAsType(source, R.id.tv_ntp_server, "field 'mNtp'", EditText.class);
        target.mNtp2 = Utils.findRequiredViewAsType(source, R.id.tv_ntp_server_2, "field 'mNtp2'", EditText.class);
        target.mChkSynchronizeDate =
                Utils.findRequiredViewAsType(source, R.id.chk_syncronize_date, "field 'mChkSynchronizeDate'",
                        CheckBox.class);
    }

    @Override
    public void unbind() {
        DateTimeDialogFragment target = this.target;
        // Guards against a double unbind; target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these references stops the fragment from holding on to views after unbinding.
        target.mCurrentDate = null;
        target.mNtp = null;
        target.mNtp2 = null;
        target.mChkSynchronizeDate = null;
    }
}
