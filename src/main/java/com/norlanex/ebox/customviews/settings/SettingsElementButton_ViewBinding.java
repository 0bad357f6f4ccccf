/*
 * Fills SettingsElementButton's two text fields from a source view, and clears them again on
 * unbind.
 */
package com.norlanex.ebox.customviews.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class SettingsElementButton_ViewBinding implements Unbinder {
    private SettingsElementButton target;

    public SettingsElementButton_ViewBinding(SettingsElementButton target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view found is not a TextView.
        target.mOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mOption'", TextView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'mButton'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsElementButton target = this.target;
        // Each instance unbinds once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOption = null;
        target.mButton = null;
    }
}
