/*
 * Binds the four NeedHelpDialog text views and gives each a click listener that calls the matching
 * dialog method; unbind reverses both steps. Each view is found once, cast into its field, and
 * kept in a private field so its listener can be detached later. Only the forgot-password handler
 * receives the clicked view, which restorePassword needs in order to resolve its URL string.
 */
package com.norlanex.ebox.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class NeedHelpDialog_ViewBinding implements Unbinder {
  private NeedHelpDialog target;

  /**
   * These views are kept only so that unbind can remove their click listeners after the target's
   * fields have been cleared.
   */
  private View helpCenterView;
  private View forgotPasswordView;
  private View helpMenuView;
  private View onBoardingView;

  public NeedHelpDialog_ViewBinding(final NeedHelpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // TextView; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.help_center, "field 'mHelpCenterTextView' and method 'goToAboutUs'");
    target.mHelpCenterTextView = Utils.castView(view, R.id.help_center, "field 'mHelpCenterTextView'", TextView.class);
    helpCenterView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'mForgotPasswordTextView' and method 'restorePassword'");
    target.mForgotPasswordTextView = Utils.castView(view, R.id.forgot_password, "field 'mForgotPasswordTextView'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restorePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_menu, "field 'mHelpMenuTextView' and method 'goToHelpMenu'");
    target.mHelpMenuTextView = Utils.castView(view, R.id.help_menu, "field 'mHelpMenuTextView'", TextView.class);
    helpMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHelpMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.on_boarding_text_view, "field 'mOnBoardingTextView' and method 'showOnBoarding'");
    target.mOnBoardingTextView = Utils.castView(view, R.id.on_boarding_text_view, "field 'mOnBoardingTextView'", TextView.class);
    onBoardingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOnBoarding();
      }
    });
  }

  @Override
  public void unbind() {
    NeedHelpDialog target = this.target;
    // A second unbind throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpCenterTextView = null;
    target.mForgotPasswordTextView = null;
    target.mHelpMenuTextView = null;
    target.mOnBoardingTextView = null;

    // Clearing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener classes.
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    helpMenuView.setOnClickListener(null);
    helpMenuView = null;
    onBoardingView.setOnClickListener(null);
    onBoardingView = null;
  }
}
