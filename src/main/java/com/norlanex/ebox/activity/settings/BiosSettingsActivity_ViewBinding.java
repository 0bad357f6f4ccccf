/*
 * Binds the four required settings elements of the BIOS screen to their fields and their click
 * handlers, then releases them in unbind. The base binding has already connected the optional menu
 * rows. Each view is required, so a layout missing any of them fails as soon as the binding is
 * constructed.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class BiosSettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
  private BiosSettingsActivity target;

  private View nameView;
  private View colorView;
  private View dateView;
  private View costView;

  public BiosSettingsActivity_ViewBinding(final BiosSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method in that error. castView then checks that the view is a SettingsElement.
    view = Utils.findRequiredView(source, R.id.se_name, "field 'mName' and method 'showNameDialog'");
    target.mName = Utils.castView(view, R.id.se_name, "field 'mName'", SettingsElement.class);
    nameView = view;
    // Debouncing listeners drop a repeat click in the same frame, so a double tap opens only one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNameDialog();
      }
    });
    // A click on the colour element opens the colour picker activity rather than a dialog.
    view = Utils.findRequiredView(source, R.id.se_color, "field 'mColor' and method 'startBiosSettingsColorsActivity'");
    target.mColor = Utils.castView(view, R.id.se_color, "field 'mColor'", SettingsElement.class);
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBiosSettingsColorsActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.se_date, "field 'mDate' and method 'showDateTimeDialog'");
    target.mDate = Utils.castView(view, R.id.se_date, "field 'mDate'", SettingsElement.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDateTimeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.se_cost, "field 'mCost' and method 'onCostClick'");
    target.mCost = Utils.castView(view, R.id.se_cost, "field 'mCost'", SettingsElement.class);
    costView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCostClick();
      }
    });
  }

  @Override
  public void unbind() {
    BiosSettingsActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. The listeners are then detached without null checks, because every
    // view here was required at bind time.
    target.mName = null;
    target.mColor = null;
    target.mDate = null;
    target.mCost = null;

    nameView.setOnClickListener(null);
    nameView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    costView.setOnClickListener(null);
    costView = null;

    // The base binding is released last and detaches its optional menu rows.
    super.unbind();
  }
}
