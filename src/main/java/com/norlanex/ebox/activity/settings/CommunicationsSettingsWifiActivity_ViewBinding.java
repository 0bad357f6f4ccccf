/*
 * Binds CommunicationsSettingsWifiActivity's four rows from a root view. Only the SSID and
 * password rows get click listeners, calling showDialog and showDialogInputType; the wifi
 * text-switch and WPS switch rows are only looked up. unbind clears all four fields, detaches the
 * two listeners, then unbinds the superclass, and it throws on a second call.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.customviews.settings.SettingsElementSwitch;
import com.norlanex.ebox.customviews.settings.SettingsElementTextSwitch;

public class CommunicationsSettingsWifiActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
    /**
     * Null after unbind, which the guard in unbind checks.
     */
    private CommunicationsSettingsWifiActivity target;
    /**
     * Only the two views with click listeners are kept, for unbind to detach.
     */
    private View ssidView;
    private View passwordView;

    public CommunicationsSettingsWifiActivity_ViewBinding(CommunicationsSettingsWifiActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Throws if se_wifi_enabled is missing or is not a SettingsElementTextSwitch.
        target.mWifi = Utils.findRequiredViewAsType(source, R.id.se_wifi_enabled, "field 'mWifi'", SettingsElementTextSwitch.class);
        view = Utils.findRequiredView(source, R.id.se_ssid, "field 'mSsid' and method 'showDialog'");
        target.mSsid = Utils.castView(view, R.id.se_ssid, "field 'mSsid'", SettingsElement.class);
        ssidView = view;
        // The debouncing listener filters out quick repeated clicks before calling showDialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDialog(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_password, "field 'mPassword' and method 'showDialogInputType'");
        target.mPassword = Utils.castView(view, R.id.se_password, "field 'mPassword'", SettingsElement.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDialogInputType(v);
            }
        });
        // The WPS row is only looked up; its switch is driven by the activity, not by a click
        // listener here.
        target.mWpsEnabled = Utils.findRequiredViewAsType(source, R.id.se_wps_enabled, "field 'mWpsEnabled'", SettingsElementSwitch.class);
    }

    @Override
    public void unbind() {
        CommunicationsSettingsWifiActivity target = this.target;
        // A second unbind throws rather than acting on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWifi = null;
        target.mSsid = null;
        target.mPassword = null;
        target.mWpsEnabled = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        this.ssidView.setOnClickListener(null);
        this.ssidView = null;
        this.passwordView.setOnClickListener(null);
        this.passwordView = null;
        // Superclass bindings are released last.
        super.unbind();
    }
}
