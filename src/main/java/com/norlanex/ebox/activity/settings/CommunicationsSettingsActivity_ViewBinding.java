/*
 * Binds CommunicationsSettingsActivity's three rows from a root view and forwards their clicks:
 * the wifi row opens the wifi sub-screen, and the 3G row opens the 3G sub-screen. The cloud URL
 * row calls showDialogInputType with the clicked view. Each clicked view is kept so unbind can
 * detach its listener. unbind clears the fields and then the superclass bindings, and it throws if
 * called twice.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class CommunicationsSettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
    /**
     * Null once unbound, which the guard in unbind relies on.
     */
    private CommunicationsSettingsActivity target;
    private View wifiView;
    private View threeGView;
    private View myCircutorView;

    public CommunicationsSettingsActivity_ViewBinding(CommunicationsSettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Throws if se_wifi is missing; the description names both the field and the method for
        // that error.
        view = Utils.findRequiredView(source, R.id.se_wifi, "field 'mWifi' and method 'openWifiSettingsActivity'");
        target.mWifi = Utils.castView(view, R.id.se_wifi, "field 'mWifi'", SettingsElement.class);
        wifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The wifi handler takes no view, so the clicked view is not passed on.
                target.openWifiSettingsActivity();
            }
        });
        // The 3G row is bound and listened to even for model "150", where onCreate later sets it
        // GONE.
        view = Utils.findRequiredView(source, R.id.se_3g, "field 'm3G' and method 'open3GSettingsActivity'");
        target.m3G = Utils.castView(view, R.id.se_3g, "field 'm3G'", SettingsElement.class);
        threeGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.open3GSettingsActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.se_mycircutor, "field 'mMyCircutor' and method 'showDialogInputType'");
        target.mMyCircutor = Utils.castView(view, R.id.se_mycircutor, "field 'mMyCircutor'", SettingsElement.class);
        myCircutorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The URL row passes the clicked view, which the dialog then edits.
                target.showDialogInputType(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunicationsSettingsActivity target = this.target;
        // A second unbind throws rather than acting on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWifi = null;
        target.m3G = null;
        target.mMyCircutor = null;
        // Listeners are detached before the references are dropped, so the views stop calling into
        // the released activity.
        this.wifiView.setOnClickListener(null);
        this.wifiView = null;
        this.threeGView.setOnClickListener(null);
        this.threeGView = null;
        this.myCircutorView.setOnClickListener(null);
        this.myCircutorView = null;
        // Superclass bindings are released last.
        super.unbind();
    }
}
