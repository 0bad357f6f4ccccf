/*
 * Wires LoginActivity to its layout. The close icon and both text fields are stored in the
 * activity's fields. Four views get debouncing click listeners that call closeLoginActivity,
 * clickAccessButton, clickSignUp and clickNeedHelp with the clicked view. A missing id or wrong
 * view type makes the constructor fail at once. unbind clears the fields and listeners, then the
 * parent, and throws if called twice.
 */
package com.norlanex.ebox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View closeView;

  private View accessView;

  private View signUpView;

  private View needHelpView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The close icon is both a field and a click target, so one lookup feeds both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'closeLoginActivity'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLoginActivity(p0);
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    // The buttons and the help link are kept only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_access, "method 'clickAccessButton'");
    accessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccessButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signup, "method 'clickSignUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_help, "method 'clickNeedHelp'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view matters here, because clickNeedHelp places its dialog from that
        // view's y.
        target.clickNeedHelp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mEmail = null;
    target.mPassword = null;

    closeView.setOnClickListener(null);
    closeView = null;
    accessView.setOnClickListener(null);
    accessView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;

    super.unbind();
  }
}
