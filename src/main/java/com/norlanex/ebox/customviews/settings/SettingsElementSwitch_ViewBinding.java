/*
 * Assigns SettingsElementSwitch's switch from a source view and nulls it on unbind, which may run
 * only once.
 */
package com.norlanex.ebox.customviews.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class SettingsElementSwitch_ViewBinding implements Unbinder {
    private SettingsElementSwitch target;

    public SettingsElementSwitch_ViewBinding(SettingsElementSwitch target, View source) {
        this.target = target;

        // Throws if sc_activate is absent or is not a SwitchCompat.
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.sc_activate, "field 'switchCompat'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SettingsElementSwitch target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchCompat = null;
    }
}
