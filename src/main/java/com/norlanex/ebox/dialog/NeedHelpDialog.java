/*
 * Shows a title-less help dialog with four text entries, each of which closes the dialog and then
 * opens a different destination through the context given at construction. The destinations are an
 * about screen, an external password-recovery link, the help menu and the on-boarding wizard.
 * ButterKnife binds the views and click handlers only after setContentView, because it looks the
 * ids up in that layout.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.AboutUsActivity;
import com.norlanex.ebox.activity.HelpMenuActivity;
import com.norlanex.ebox.activity.HelpWizardActivity;

public class NeedHelpDialog extends Dialog {

  private Context context;

  @BindView(R.id.help_center) TextView mHelpCenterTextView;
  @BindView(R.id.forgot_password) TextView mForgotPasswordTextView;
  @BindView(R.id.help_menu) TextView mHelpMenuTextView;
  @BindView(R.id.on_boarding_text_view) TextView mOnBoardingTextView;


  public NeedHelpDialog(Context context) {
    super(context, R.style.NeedHelpTheme);
    this.context = context;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_need_help);
    ButterKnife.bind(this);
    Window window = getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();

    // Edits the window's attributes object so the dialog is anchored to the top-left corner, spans
    // the full width and is only as tall as its content.
    wlp.gravity = Gravity.TOP | Gravity.LEFT;
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @OnClick(R.id.help_center) void goToAboutUs() {
    dismiss();
    context.startActivity(new Intent(context, AboutUsActivity.class));
  }

  @OnClick(R.id.forgot_password) void restorePassword(View view) {
    dismiss();
    Intent i = new Intent(Intent.ACTION_VIEW);
    // The URL is a string resource resolved through the clicked view's context, and the view
    // intent lets the system choose an app that can open it.
    i.setData(Uri.parse(view.getContext().getString(R.string.forgot_password_url)));
    context.startActivity(i);
  }

  @OnClick(R.id.help_menu) void goToHelpMenu() {
    dismiss();
    // Not createIntent: opened from the login screen, the help menu has no eBox session.
    context.startActivity(new Intent(context, HelpMenuActivity.class));
  }

  @OnClick(R.id.on_boarding_text_view) void showOnBoarding() {
    dismiss();
    Intent intent = new Intent(context, HelpWizardActivity.class);
    // Passes the wizard name and a boolean flag as extras to the wizard screen, so this entry
    // opens the on-boarding wizard specifically.
    intent.putExtra("wizardName", "help_wizard_on_boarding");
    intent.putExtra("booleanActivity", true);
    context.startActivity(intent);
  }
}
