/*
 * Wires the seven menu rows of the settings screen to SettingsActivity. The input row is both
 * stored in rlMenuInput and made clickable; the other six only get listeners that call the
 * matching menu method. Each listener is a DebouncingOnClickListener, and each view is kept in a
 * field so unbind can detach it. unbind clears the activity field, removes the listeners and then
 * runs the base unbind; a second call throws IllegalStateException.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class SettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
  /**
   * Activity being bound; null after unbind, which marks the binding as cleared.
   */
  private SettingsActivity target;

  private View viewMenuInput;

  private View viewMenuBios;

  private View viewMenuInstallation;

  private View viewMenuCommunications;

  private View viewMenuMeasure;

  private View viewMenuAlarm;

  private View viewMenuFirmware;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only the input row is cast and stored, because onCreate toggles its visibility; the
    // description is what gets reported if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_menu_input, "field 'rlMenuInput' and method 'openMenuInput'");
    target.rlMenuInput = Utils.castView(view, R.id.rl_menu_input, "field 'rlMenuInput'", RelativeLayout.class);
    viewMenuInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMenuInput();
      }
    });
    // Rows bound only for clicks still go through findRequiredView, so a missing row fails at bind
    // time rather than silently losing its handler.
    view = Utils.findRequiredView(source, R.id.rl_menu_bios, "method 'getMenuBios'");
    viewMenuBios = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getMenuBios();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_installation, "method 'openMenuInstallation'");
    viewMenuInstallation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMenuInstallation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_communications, "method 'openMenuCommunications'");
    viewMenuCommunications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMenuCommunications();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_measure, "method 'openMenuMeasure'");
    viewMenuMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMenuMeasure();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_alarm, "method 'openMenuAlarm'");
    viewMenuAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMenuAlarm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_firmware, "method 'openMenuFirmware'");
    viewMenuFirmware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMenuFirmware();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Guards against a second unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only activity field this binding set, so it is the only one cleared here.
    target.rlMenuInput = null;

    // The anonymous listeners capture the activity, so each is removed to stop the views from
    // keeping it reachable.
    viewMenuInput.setOnClickListener(null);
    viewMenuInput = null;
    viewMenuBios.setOnClickListener(null);
    viewMenuBios = null;
    viewMenuInstallation.setOnClickListener(null);
    viewMenuInstallation = null;
    viewMenuCommunications.setOnClickListener(null);
    viewMenuCommunications = null;
    viewMenuMeasure.setOnClickListener(null);
    viewMenuMeasure = null;
    viewMenuAlarm.setOnClickListener(null);
    viewMenuAlarm = null;
    viewMenuFirmware.setOnClickListener(null);
    viewMenuFirmware = null;

    // Base unbind runs after this class's own references are released.
    super.unbind();
  }
}
