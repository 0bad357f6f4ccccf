/*
 * Binds InstallationSettingsEVQActivity's seven settings views into its fields and wires click
 * handling. The dip, interrupt and swell rows share showPercentDialog, while the vdt row goes to
 * showBasicDialog. The nominal-tension row and the two switch rows are bound as fields only, with
 * no click listener here; the activity sets the switches' check listeners itself. Views that get
 * listeners are held in fields so unbind can remove them, and unbind is allowed only once.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.customviews.settings.SettingsElementSwitch;

public class InstallationSettingsEVQActivity_ViewBinding extends BaseSettingsActivity_ViewBinding
{
    private InstallationSettingsEVQActivity target;

    private View viewSobretension;

    private View viewHole;

    private View viewCut;

    private View viewVdt;

    public InstallationSettingsEVQActivity_ViewBinding(final InstallationSettingsEVQActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a SettingsElement,
        // so a layout change that drops or retypes a row fails at bind time rather than later.
        target.mNominalTension = Utils.findRequiredViewAsType(source, R.id.se_nominal_tension, "field 'mNominalTension'", SettingsElement.class);
        view = Utils.findRequiredView(source, R.id.se_sobretension, "field 'mSobretension' and method 'showPercentDialog'");
        target.mSobretension = Utils.castView(view, R.id.se_sobretension, "field 'mSobretension'", SettingsElement.class);
        viewSobretension = view;
        // The clicked view is passed through, which is how showPercentDialog knows which of the
        // three rows to edit before casting it back to SettingsElement.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.showPercentDialog(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_hole, "field 'mHole' and method 'showPercentDialog'");
        target.mHole = Utils.castView(view, R.id.se_hole, "field 'mHole'", SettingsElement.class);
        viewHole = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.showPercentDialog(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_cut, "field 'mCut' and method 'showPercentDialog'");
        target.mCut = Utils.castView(view, R.id.se_cut, "field 'mCut'", SettingsElement.class);
        viewCut = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.showPercentDialog(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_vdt, "field 'mVdt' and method 'showBasicDialog'");
        target.mVdt = Utils.castView(view, R.id.se_vdt, "field 'mVdt'", SettingsElement.class);
        viewVdt = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.showBasicDialog(clickedView);
            }
        });
        target.mQualityEventsSwitch = Utils.findRequiredViewAsType(source, R.id.se_quality_events_button, "field 'mQualityEventsSwitch'",
                                                                   SettingsElementSwitch.class);
        target.mTransientsSwitch = Utils.findRequiredViewAsType(source, R.id.se_transients_button, "field 'mTransientsSwitch'",
                                                                SettingsElementSwitch.class);
    }

    @Override public void unbind()
    {
        // Throws on a second call, because the first one already cleared target.
        InstallationSettingsEVQActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields and detaching the listeners drops the references between
        // the activity and its views once binding ends.
        target.mNominalTension = null;
        target.mSobretension = null;
        target.mHole = null;
        target.mCut = null;
        target.mVdt = null;
        target.mQualityEventsSwitch = null;
        target.mTransientsSwitch = null;

        viewSobretension.setOnClickListener(null);
        viewSobretension = null;
        viewHole.setOnClickListener(null);
        viewHole = null;
        viewCut.setOnClickListener(null);
        viewCut = null;
        viewVdt.setOnClickListener(null);
        viewVdt = null;

        super.unbind();
    }
}
