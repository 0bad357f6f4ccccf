/*
 * Shows the help menu. After the layout and view binding, it gives the toolbar title, the back
 * icon and all five menu icons one help text color, shows the version line and tracks the screen.
 * Each menu row opens a different help screen: three start HelpWizardActivity with a wizard name
 * built by newWizardIntent, and two open their own activities. Launches from inside the app should
 * use createIntent, which marks them as not coming from login; any other intent runs
 * setupFromLogin.
 */
package com.norlanex.ebox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;

public class HelpMenuActivity extends BaseWifiConnectedActivity {
    @BindView(R.id.tv_title) TextView titleText;
    @BindView(R.id.version_text) TextView versionText;
    @BindView(R.id.menu_icon_connection) ImageView menuIconConnection;
    @BindView(R.id.menu_icon_installation) ImageView menuIconInstallation;
    @BindView(R.id.menu_icon_configuration) ImageView menuIconConfiguration;
    @BindView(R.id.menu_icon_graphics) ImageView menuIconGraphics;
    @BindView(R.id.menu_icon_faqs) ImageView menuIconFaqs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // Intents not built by createIntent() are treated as coming from the login screen
        if (getIntent().getBooleanExtra("fromLogin", true)) {
            setupFromLogin();
        }

        getEboxApplication().trackScreen("Help Screen");
        // Binding must follow setContentView, because it looks the views up in that layout. It
        // must also come before the lines below, which would otherwise use null fields.
        ButterKnife.bind(this);

        // Produces the text "MYeBOX v3.0.0".
        versionText.setText(String.format("MYeBOX v%s", "3.0.0"));

        setToolbarTitle(getResources().getString(R.string.menu_help));
        titleText.setTextColor(getResources().getColor(R.color.help_help_text));
        mToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.help_help_text), PorterDuff.Mode.MULTIPLY);

        menuIconConnection.setColorFilter(getResources().getColor(R.color.help_help_text));
        menuIconInstallation.setColorFilter(getResources().getColor(R.color.help_help_text));
        menuIconConfiguration.setColorFilter(getResources().getColor(R.color.help_help_text));
        menuIconGraphics.setColorFilter(getResources().getColor(R.color.help_help_text));
        menuIconFaqs.setColorFilter(getResources().getColor(R.color.help_help_text));
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HelpMenuActivity.class);
        // False here is what keeps setupFromLogin from running when another screen of the app
        // opens this menu.
        intent.putExtra("fromLogin", false);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar's home arrow behaves like the back button, so both ways of leaving the
            // menu act the same.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.rl_help_connection)
    public void openConnectionHelp() {
        // The string must match a wizard name HelpWizardActivity checks, because that screen picks
        // its colors, its tracked screen name and the pages it requests from this value.
        startActivity(HelpWizardActivity.newWizardIntent(this, "help_wizard_connection"));
    }

    @OnClick(R.id.rl_help_installation)
    public void openInstallationHelp() {
        startActivity(HelpWizardActivity.newWizardIntent(this, "help_wizard_installation"));
    }

    @OnClick(R.id.rl_help_graphics)
    public void openGraphHelp() {
        startActivity(HelpWizardActivity.newWizardIntent(this, "help_wizard_graph"));
    }

    @OnClick(R.id.rl_help_configuration)
    public void openSettignsHelp() {
        startActivity(new Intent(this, SettingsHelpActivity.class));
    }

    @OnClick(R.id.rl_help_faqs)
    public void openFaqs() {
        startActivity(new Intent(this, FaqsActivity.class));
    }
}
