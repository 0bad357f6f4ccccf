/*
 * Shows the about screen under the base toolbar, with a close icon in place of the up arrow and
 * the installed version name filled into the R.string.about_version text.
 */
package com.norlanex.ebox.activity;

import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlanex.ebox.R;

/**
 * About the app, with its version; opened from the need-help dialog. Close finishes it.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.about_us));
        // Set after setToolbarTitle, which turns on the up arrow, so this icon and listener
        // replace it.
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        // mutate gives this screen its own drawable state, so the tint does not reach other users
        // of the same icon.
        mToolbar.getNavigationIcon().mutate().setColorFilter(getColor(R.color.help_help_text), PorterDuff.Mode.MULTIPLY);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version still fills the format, so the label shows with no number.
            version = "";
        }
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
    }
}
