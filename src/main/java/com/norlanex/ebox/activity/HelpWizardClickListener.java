/*
 * Handles the help wizard's button. The onboarding wizard records that the first run is done and
 * closes, while any other wizard just goes back.
 */
package com.norlanex.ebox.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class HelpWizardClickListener implements View.OnClickListener {

    final HelpWizardActivity activity;

    HelpWizardClickListener(final HelpWizardActivity wizardActivity) {
        activity = wizardActivity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.wizardName.equals("help_wizard_on_boarding")) {

            // Opens the selection screen only when the wizard's booleanActivity flag is false;
            // otherwise no new screen is started here.
            if (!activity.booleanActivity) {
                activity.startActivity(EboxSelectionActivity.newIntent(v.getContext(), EboxSelectionFrom.SPLASH_SCREEN));
            }

            final Boolean firstRunPassed = Boolean.TRUE;
            final SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
            if (firstRunPassed != null) {
                mEditor.putBoolean("first.run.passed", true);
            } else {
                mEditor.remove("first.run.passed");
            }
            // commit writes synchronously before finish, so SplashActivity's check of
            // first.run.passed on the next launch skips the onboarding wizard.
            mEditor.commit();

            activity.finish();

        } else {

            activity.onBackPressed();

        }
    }

}
