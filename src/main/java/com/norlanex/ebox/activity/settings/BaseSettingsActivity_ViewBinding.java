/*
 * Connects the three optional menu rows of a settings layout to the activity's handlers and undoes
 * those connections on unbind. Debouncing click listeners are used, and each row found is kept in
 * a field so that unbind can detach exactly what was attached.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity_ViewBinding;

public class BaseSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseSettingsActivity target;

  private View biosMenuView;
  private View installationMenuView;
  private View communicationsMenuView;

  /**
   * Each row is looked up and null-checked separately because the layout may lack it; the single
   * view variable is reused for all three lookups.
   */
  public BaseSettingsActivity_ViewBinding(final BaseSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.rl_menu_bios);
    if (view != null) {
      biosMenuView = view;
      // ButterKnife's debouncing listener drops a repeat click that arrives in the same frame, so
      // a double tap posts only one task.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getMenuBios();
        }
      });
    }
    view = source.findViewById(R.id.rl_menu_installation);
    if (view != null) {
      installationMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openMenuInstallation();
        }
      });
    }
    view = source.findViewById(R.id.rl_menu_communications);
    if (view != null) {
      communicationsMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openMenuCommunications();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only rows found at bind time are detached, and dropping the listeners releases the views'
    // references to the activity.
    if (biosMenuView != null) {
      biosMenuView.setOnClickListener(null);
      biosMenuView = null;
    }
    if (installationMenuView != null) {
      installationMenuView.setOnClickListener(null);
      installationMenuView = null;
    }
    if (communicationsMenuView != null) {
      communicationsMenuView.setOnClickListener(null);
      communicationsMenuView = null;
    }

    // The base binding is released after this class has cleared its own references.
    super.unbind();
  }
}
