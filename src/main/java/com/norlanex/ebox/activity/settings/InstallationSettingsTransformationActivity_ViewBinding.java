/*
 * Binds six SettingsElement rows of the transformation installation screen to the activity's
 * fields and sends their clicks to the activity's dialog methods, after the base binding has run.
 * The constructor looks up each view by id, casts it into the matching field and attaches a
 * DebouncingOnClickListener. unbind clears the fields, detaches the listeners and then calls the
 * base unbind. Views are also kept in private fields so that unbind can reach them to detach the
 * listeners.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class InstallationSettingsTransformationActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private InstallationSettingsTransformationActivity target;

  /**
   * Each view field holds a looked-up row so unbind can remove its click listener without
   * searching the layout again.
   */
  private View viewName;

  private View viewCircuitType;

  private View viewPrimary;

  private View viewSecondary;

  private View viewFrequency;

  private View viewNominalTension;

  public InstallationSettingsTransformationActivity_ViewBinding(
      final InstallationSettingsTransformationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, and
    // castView does the same if the view is not a SettingsElement, so a layout mismatch fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.se_name, "field 'mName' and method 'showNameDialogInputTypeText'");
    target.mName = Utils.castView(view, R.id.se_name, "field 'mName'", SettingsElement.class);
    viewName = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNameDialogInputTypeText(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_circuit_type, "field 'mCircuitType' and method 'showCircuitTypes'");
    target.mCircuitType = Utils.castView(view, R.id.se_circuit_type, "field 'mCircuitType'", SettingsElement.class);
    viewCircuitType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Circuit type and frequency handlers take no argument, while the name, tension and
        // nominal handlers receive the clicked view.
        target.showCircuitTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.se_primary_tension, "field 'mPrimary' and method 'showPrimaryTensionDialogInputTypeNumber'");
    target.mPrimary = Utils.castView(view, R.id.se_primary_tension, "field 'mPrimary'", SettingsElement.class);
    viewPrimary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPrimaryTensionDialogInputTypeNumber(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_secondary_tension, "field 'mSecondary' and method 'showSecondaryTensionDialogInputTypeNumber'");
    target.mSecondary = Utils.castView(view, R.id.se_secondary_tension, "field 'mSecondary'", SettingsElement.class);
    viewSecondary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSecondaryTensionDialogInputTypeNumber(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_frequency, "field 'mFrequency' and method 'showFrequencyTypes'");
    target.mFrequency = Utils.castView(view, R.id.se_frequency, "field 'mFrequency'", SettingsElement.class);
    viewFrequency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFrequencyTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.se_nominal_tension, "field 'mNominalTension' and method 'showNominalDialog'");
    target.mNominalTension = Utils.castView(view, R.id.se_nominal_tension, "field 'mNominalTension'", SettingsElement.class);
    viewNominalTension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNominalDialog(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstallationSettingsTransformationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    target.mName = null;
    target.mCircuitType = null;
    target.mPrimary = null;
    target.mSecondary = null;
    target.mFrequency = null;
    target.mNominalTension = null;

    // The anonymous listeners capture the target activity, so removing them stops the views from
    // keeping it reachable.
    viewName.setOnClickListener(null);
    viewName = null;
    viewCircuitType.setOnClickListener(null);
    viewCircuitType = null;
    viewPrimary.setOnClickListener(null);
    viewPrimary = null;
    viewSecondary.setOnClickListener(null);
    viewSecondary = null;
    viewFrequency.setOnClickListener(null);
    viewFrequency = null;
    viewNominalTension.setOnClickListener(null);
    viewNominalTension = null;

    // Base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
