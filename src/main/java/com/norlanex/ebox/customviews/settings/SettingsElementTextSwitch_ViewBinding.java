/*
 * Assigns SettingsElementTextSwitch's package-visible switch field from a source view and nulls it
 * on unbind.
 */
package com.norlanex.ebox.customviews.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class SettingsElementTextSwitch_ViewBinding implements Unbinder {
    private SettingsElementTextSwitch target;

    public SettingsElementTextSwitch_ViewBinding(SettingsElementTextSwitch target, View source) {
        this.target = target;

        // Throws if sc_activate is absent or is not a SwitchCompat.
        target.switchActivate = Utils.findRequiredViewAsType(source, R.id.sc_activate, "field 'switchActivate'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SettingsElementTextSwitch target = this.target;
        // Each instance unbinds once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchActivate = null;
    }
}
