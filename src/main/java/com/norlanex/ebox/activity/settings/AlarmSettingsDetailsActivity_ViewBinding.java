/*
 * Binds the eight SettingsElement fields of AlarmSettingsDetailsActivity from the layout and wires
 * each one's click to its handler. It keeps a reference to each view so unbind can detach the
 * listeners. Binding fails at construction if any id is missing or is not a SettingsElement.
 * unbind clears the fields, removes the listeners and then lets the base binding clear its own
 * views; calling it twice throws.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class AlarmSettingsDetailsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
    private AlarmSettingsDetailsActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first but still needs the
     * views to remove their listeners.
     */
    private View seNameView;
    private View seUnitView;
    private View seVariableView;
    private View sePhaseView;
    private View seHigherValueView;
    private View seLowerValueView;
    private View seDelayView;
    private View seActionView;

    public AlarmSettingsDetailsActivity_ViewBinding(AlarmSettingsDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The description names the field and method, and appears in the exception thrown when the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.se_name, "field 'seName' and method 'showBasicDialog'");
        // castView throws if the view exists but is not a SettingsElement.
        target.seName = Utils.castView(view, R.id.se_name, "field 'seName'", SettingsElement.class);
        seNameView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
        // re-enable, so a fast double tap opens only one dialog.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on to the activity's handler, which casts it to read the
                // element's input type.
                target.showBasicDialog(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_unit, "field 'seUnit' and method 'onClickUnitContainer'");
        target.seUnit = Utils.castView(view, R.id.se_unit, "field 'seUnit'", SettingsElement.class);
        seUnitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Opening the unit dialog here leads, on a pick, to the unit, variable and phase
                // cascade in the activity.
                target.onClickUnitContainer(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_variable, "field 'seVariable' and method 'onClickVariableContainer'");
        target.seVariable = Utils.castView(view, R.id.se_variable, "field 'seVariable'", SettingsElement.class);
        seVariableView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickVariableContainer(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_phase, "field 'sePhase' and method 'onClickPhaseContainer'");
        target.sePhase = Utils.castView(view, R.id.se_phase, "field 'sePhase'", SettingsElement.class);
        sePhaseView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPhaseContainer(clickedView);
            }
        });
        // The higher and lower limit views both route to showLimitsDialog, which passes the view
        // on, so one handler serves both fields.
        view = Utils.findRequiredView(source, R.id.se_higher_value, "field 'seHigherValue' and method 'showLimitsDialog'");
        target.seHigherValue = Utils.castView(view, R.id.se_higher_value, "field 'seHigherValue'", SettingsElement.class);
        seHigherValueView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showLimitsDialog(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_lower_value, "field 'seLowerValue' and method 'showLimitsDialog'");
        target.seLowerValue = Utils.castView(view, R.id.se_lower_value, "field 'seLowerValue'", SettingsElement.class);
        seLowerValueView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showLimitsDialog(clickedView);
            }
        });
        // The delay element gets its own handler because its range is fixed rather than taken from
        // the phase.
        view = Utils.findRequiredView(source, R.id.se_delay, "field 'seDelay' and method 'showDelayDialog'");
        target.seDelay = Utils.castView(view, R.id.se_delay, "field 'seDelay'", SettingsElement.class);
        seDelayView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showDelayDialog(clickedView);
            }
        });
        // The action element opens the action choice dialog.
        view = Utils.findRequiredView(source, R.id.se_action, "field 'seAction' and method 'onClickActionContainer'");
        target.seAction = Utils.castView(view, R.id.se_action, "field 'seAction'", SettingsElement.class);
        seActionView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickActionContainer(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AlarmSettingsDetailsActivity target = this.target;
        // A second unbind fails here, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first so the activity holds no view references once unbinding
        // finishes.
        target.seName = null;
        target.seUnit = null;
        target.seVariable = null;
        target.sePhase = null;
        target.seHigherValue = null;
        target.seLowerValue = null;
        target.seDelay = null;
        target.seAction = null;

        // Removing each listener drops the anonymous listener's hold on the activity before the
        // view reference is released.
        seNameView.setOnClickListener(null);
        seNameView = null;
        seUnitView.setOnClickListener(null);
        seUnitView = null;
        seVariableView.setOnClickListener(null);
        seVariableView = null;
        sePhaseView.setOnClickListener(null);
        sePhaseView = null;
        seHigherValueView.setOnClickListener(null);
        seHigherValueView = null;
        seLowerValueView.setOnClickListener(null);
        seLowerValueView = null;
        seDelayView.setOnClickListener(null);
        seDelayView = null;
        seActionView.setOnClickListener(null);
        seActionView = null;

        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
