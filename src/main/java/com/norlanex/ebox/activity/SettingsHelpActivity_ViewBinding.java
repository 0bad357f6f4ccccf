/*
 * ButterKnife view binding for SettingsHelpActivity. After the base binding runs, the constructor
 * looks up the seven help row layouts in the source view and stores them in the activity's fields.
 * unbind clears those fields again.
 */
package com.norlanex.ebox.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class SettingsHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsHelpActivity target;

  public SettingsHelpActivity_ViewBinding(SettingsHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent or is not a LinearLayout, and names the
    // field in its message, so a layout that lacks a row fails at bind time rather than later.
    target.mBios = Utils.findRequiredViewAsType(source, R.id.settings_help_bios, "field 'mBios'", LinearLayout.class);
    target.mInstallation = Utils.findRequiredViewAsType(source, R.id.settings_help_installation, "field 'mInstallation'", LinearLayout.class);
    target.mCommunications = Utils.findRequiredViewAsType(source, R.id.settings_help_communications, "field 'mCommunications'", LinearLayout.class);
    target.mMeasure = Utils.findRequiredViewAsType(source, R.id.settings_help_measure, "field 'mMeasure'", LinearLayout.class);
    target.mInputs = Utils.findRequiredViewAsType(source, R.id.settings_help_inputs, "field 'mInputs'", LinearLayout.class);
    target.mAlarms = Utils.findRequiredViewAsType(source, R.id.settings_help_alarms, "field 'mAlarms'", LinearLayout.class);
    target.mFirmware = Utils.findRequiredViewAsType(source, R.id.settings_help_firmware, "field 'mFirmware'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsHelpActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice; the
    // base bindings are released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBios = null;
    target.mInstallation = null;
    target.mCommunications = null;
    target.mMeasure = null;
    target.mInputs = null;
    target.mAlarms = null;
    target.mFirmware = null;

    super.unbind();
  }
}
