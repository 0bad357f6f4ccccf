/*
 * Connects CommunicationsSettings3GActivity's row fields to views in a given root and forwards
 * clicks: the user and APN rows call showDialog, password calls showDialogInputType, and PIN calls
 * showPinDialog. The 3G switch row is only looked up and gets no click listener. The constructor
 * keeps each clicked view so unbind can remove its listener and clear every field. unbind may run
 * only once.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.customviews.settings.SettingsElementSwitch;

public class CommunicationsSettings3GActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
    /**
     * Null after unbind, which is also what the guard in unbind checks.
     */
    private CommunicationsSettings3GActivity target;
    /**
     * This and the next three views are kept only so unbind can detach their click listeners.
     */
    private View userView;
    private View passwordView;
    private View apnView;
    private View pinView;

    public CommunicationsSettings3GActivity_ViewBinding(CommunicationsSettings3GActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if se_3g_enabled is missing or is not a SettingsElementSwitch; the text names the
        // field in that error.
        target.m3G = Utils.findRequiredViewAsType(source, R.id.se_3g_enabled, "field 'm3G'", SettingsElementSwitch.class);
        View view;
        // One view serves both as the mUser field and as the click source, so the description
        // names both for any error.
        view = Utils.findRequiredView(source, R.id.se_user, "field 'mUser' and method 'showDialog'");
        target.mUser = Utils.castView(view, R.id.se_user, "field 'mUser'", SettingsElement.class);
        userView = view;
        // The debouncing listener filters out repeated clicks in quick succession and passes the
        // clicked view to the activity.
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
        view = Utils.findRequiredView(source, R.id.se_apn, "field 'mApn' and method 'showDialog'");
        target.mApn = Utils.castView(view, R.id.se_apn, "field 'mApn'", SettingsElement.class);
        apnView = view;
        // The APN row reuses showDialog, the same handler as the user row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDialog(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_pin, "field 'mPin' and method 'showPinDialog'");
        target.mPin = Utils.castView(view, R.id.se_pin, "field 'mPin'", SettingsElement.class);
        pinView = view;
        // The PIN row goes to showPinDialog, which fixes a numeric masked input rather than using
        // the row's own type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPinDialog(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunicationsSettings3GActivity target = this.target;
        // A second unbind throws rather than acting on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.m3G = null;
        target.mUser = null;
        target.mPassword = null;
        target.mApn = null;
        target.mPin = null;
        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        this.userView.setOnClickListener(null);
        this.userView = null;
        this.passwordView.setOnClickListener(null);
        this.passwordView = null;
        this.apnView.setOnClickListener(null);
        this.apnView = null;
        this.pinView.setOnClickListener(null);
        this.pinView = null;
        // The superclass releases its own bindings last, after this class's fields are cleared.
        super.unbind();
    }
}
