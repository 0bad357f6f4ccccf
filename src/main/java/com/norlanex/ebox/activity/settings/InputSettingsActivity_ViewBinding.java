/*
 * Binds the eight SettingsElement views of the input screen into the activity and gives each one a
 * debounced click listener. Names and units call openBasicDialog, factors call
 * openBasicDialogInputType, and modes call openRadioGroupDialog. Each view is also kept in a field
 * of its own, so that unbind() can detach its listener after clearing the activity's fields.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class InputSettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind() clears it and throws if it is already null.
   */
  private InputSettingsActivity activity;

  /**
   * These view fields exist only so that unbind() can detach the listeners.
   */
  private View name1View;
  private View name2View;
  private View factor1View;
  private View factor2View;
  private View mode1View;
  private View mode2View;
  private View unit1View;
  private View unit2View;

  public InputSettingsActivity_ViewBinding(final InputSettingsActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // SettingsElement. Both messages name the field and the bound method.
    View nameViewName1 = Utils.findRequiredView(source, R.id.se_name_1, "field 'mName1' and method 'openBasicDialog'");
    activity.mName1 = Utils.castView(nameViewName1, R.id.se_name_1, "field 'mName1'", SettingsElement.class);
    name1View = nameViewName1;
    // The clicked view is passed on, so the shared handler can tell which of the two inputs was
    // tapped.
    nameViewName1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openBasicDialog(p0);
      }
    });
    View nameViewName2 = Utils.findRequiredView(source, R.id.se_name_2, "field 'mName2' and method 'openBasicDialog'");
    activity.mName2 = Utils.castView(nameViewName2, R.id.se_name_2, "field 'mName2'", SettingsElement.class);
    name2View = nameViewName2;
    nameViewName2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openBasicDialog(p0);
      }
    });
    // The two factor rows share openBasicDialogInputType and its numeric range.
    View viewFactor1 = Utils.findRequiredView(source, R.id.se_factor_1, "field 'mFactor1' and method 'openBasicDialogInputType'");
    activity.mFactor1 = Utils.castView(viewFactor1, R.id.se_factor_1, "field 'mFactor1'", SettingsElement.class);
    factor1View = viewFactor1;
    viewFactor1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openBasicDialogInputType(p0);
      }
    });
    View viewFactor2 = Utils.findRequiredView(source, R.id.se_factor_2, "field 'mFactor2' and method 'openBasicDialogInputType'");
    activity.mFactor2 = Utils.castView(viewFactor2, R.id.se_factor_2, "field 'mFactor2'", SettingsElement.class);
    factor2View = viewFactor2;
    viewFactor2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openBasicDialogInputType(p0);
      }
    });
    // Both mode rows call openRadioGroupDialog, which uses the row's tag to pick the factor row it
    // toggles.
    View viewMode1 = Utils.findRequiredView(source, R.id.se_mode_1, "field 'mMode1' and method 'openRadioGroupDialog'");
    activity.mMode1 = Utils.castView(viewMode1, R.id.se_mode_1, "field 'mMode1'", SettingsElement.class);
    mode1View = viewMode1;
    viewMode1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openRadioGroupDialog(p0);
      }
    });
    View viewMode2 = Utils.findRequiredView(source, R.id.se_mode_2, "field 'mMode2' and method 'openRadioGroupDialog'");
    activity.mMode2 = Utils.castView(viewMode2, R.id.se_mode_2, "field 'mMode2'", SettingsElement.class);
    mode2View = viewMode2;
    viewMode2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openRadioGroupDialog(p0);
      }
    });
    // The unit rows use the same text dialog handler as the name rows.
    View viewUnit1 = Utils.findRequiredView(source, R.id.se_unity_1, "field 'mUnit1' and method 'openBasicDialog'");
    activity.mUnit1 = Utils.castView(viewUnit1, R.id.se_unity_1, "field 'mUnit1'", SettingsElement.class);
    unit1View = viewUnit1;
    viewUnit1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openBasicDialog(p0);
      }
    });
    View viewUnit2 = Utils.findRequiredView(source, R.id.se_unity_2, "field 'mUnit2' and method 'openBasicDialog'");
    activity.mUnit2 = Utils.castView(viewUnit2, R.id.se_unity_2, "field 'mUnit2'", SettingsElement.class);
    unit2View = viewUnit2;
    viewUnit2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.openBasicDialog(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputSettingsActivity activity = this.activity;
    // A second call to unbind() throws here, before any field is touched.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // The activity's fields are cleared first, then the listeners are detached.
    activity.mName1 = null;
    activity.mName2 = null;
    activity.mFactor1 = null;
    activity.mFactor2 = null;
    activity.mMode1 = null;
    activity.mMode2 = null;
    activity.mUnit1 = null;
    activity.mUnit2 = null;

    // Each anonymous listener captures the activity, so detaching it drops that reference from the
    // view.
    name1View.setOnClickListener(null);
    name1View = null;
    name2View.setOnClickListener(null);
    name2View = null;
    factor1View.setOnClickListener(null);
    factor1View = null;
    factor2View.setOnClickListener(null);
    factor2View = null;
    mode1View.setOnClickListener(null);
    mode1View = null;
    mode2View.setOnClickListener(null);
    mode2View = null;
    unit1View.setOnClickListener(null);
    unit1View = null;
    unit2View.setOnClickListener(null);
    unit2View = null;

    // The base class is unbound last, after this class has released everything it set.
    super.unbind();
  }
}
