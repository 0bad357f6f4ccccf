/*
 * EVQ configuration sub-screen. It unwraps the installation data from the "json" extra and shows
 * nominal tension (read-only), dip, interrupt, swell and vdtdt, which the user edits through
 * numeric dialogs. Two switches, seeded from intent extras, enable the percent fields and the vdt
 * field or blank them out. Pressing back runs saveSettings, which parses the displayed text back
 * into the config entity and returns it with both switch states under RESULT_OK, so the caller
 * always receives the edits.
 */
package com.norlanex.ebox.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.settings.dialog.NumericDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.customviews.settings.SettingsElementSwitch;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity;
import com.norlanex.ebox.util.StringUtils;

import org.parceler.Parcels;

public class InstallationSettingsEVQActivity extends BaseSettingsActivity
{

    @BindView(R.id.se_nominal_tension) SettingsElement mNominalTension;
    @BindView(R.id.se_sobretension) SettingsElement mSobretension;
    @BindView(R.id.se_hole) SettingsElement mHole;
    @BindView(R.id.se_cut) SettingsElement mCut;
    @BindView(R.id.se_vdt) SettingsElement mVdt;
    @BindView(R.id.se_quality_events_button) SettingsElementSwitch mQualityEventsSwitch;
    @BindView(R.id.se_transients_button) SettingsElementSwitch mTransientsSwitch;

    /**
     * Mirror the switch states; the check listeners keep them in step, and saveSettings returns
     * them to the caller.
     */
    private boolean evqSwitchChecked;
    private boolean transientSwitchChecked;

    private InstallationDataEntity installationData;

    /**
     * Turning EVQ off disables dip, interrupt and swell and overwrites them with a zero percent,
     * so a later save writes zeros for them rather than the earlier values; turning it back on
     * does not restore the old text.
     */
    private void updateEvqFieldsEnabled()
    {
        if (evqSwitchChecked)
        {
            mHole.setEnabled(true);
            mCut.setEnabled(true);
            mSobretension.setEnabled(true);
        }
        else
        {
            mHole.setEnabled(false);
            mCut.setEnabled(false);
            mSobretension.setEnabled(false);

            mHole.setValue(StringUtils.formatIntPercent(0));
            mCut.setValue(StringUtils.formatIntPercent(0));
            mSobretension.setValue(StringUtils.formatIntPercent(0));
        }
    }

    /**
     * Same pattern for vdtdt: switching off sets the text to "0", so saving stores 0.0.
     */
    private void updateVdtEnabled()
    {
        if (transientSwitchChecked)
        {
            mVdt.setEnabled(true);
        }
        else
        {
            mVdt.setValue("0");
            mVdt.setEnabled(false);
        }
    }

    /**
     * Turns display text back into a number. " 12,5 %" trims to "12,5 %", loses the " %" suffix to
     * give "12,5", and the comma becomes a dot, giving 12.5. Text that is still not numeric after
     * this makes Double.valueOf throw NumberFormatException.
     */
    private Double parsePercent(String percent)
    {
        return Double.valueOf(percent.trim().replace(" %", "").replace(",", "."));
    }

    @Override protected void saveSettings()
    {
        InstallationDataEntity.ConfigEvqEntity config = installationData.getConfigEvq();

        // A field holding exactly " %" carries no number, so the stored dip is left unchanged
        // instead of failing to parse.
        if (!mHole.getValue().equals(" %"))
        {
            config.setDip(parsePercent(mHole.getValue()));
        }

        if (!mCut.getValue().equals(" %"))
        {
            config.setInterrupt(parsePercent(mCut.getValue()));
        }

        if (!mSobretension.getValue().equals(" %"))
        {
            config.setSwell(parsePercent(mSobretension.getValue()));
        }

        // An empty vdt field keeps the stored value; otherwise a decimal comma is accepted, so
        // "2,5" is saved as 2.5.
        if (!mVdt.getValue().equals(""))
        {
            config.setVdtdt(Double.valueOf(mVdt.getValue().replace(',', '.')));
        }

        // The whole entity goes back, including fields this screen never touched, because the
        // caller replaces its copy with it.
        Intent returnIntent = new Intent();
        Parcelable parcelable = Parcels.wrap(installationData);
        returnIntent.putExtra("json", parcelable);
        returnIntent.putExtra("extraEvqSwitchChecked", evqSwitchChecked);
        returnIntent.putExtra("extraTransientSitchChecked", transientSwitchChecked);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_installation_evq);
        ButterKnife.bind(this);

        // The switch is checked before its listener is attached, so this setChecked does not fire
        // the listener; updateEvqFieldsEnabled is called by hand instead.
        this.evqSwitchChecked = getIntent().getBooleanExtra("extraEvqSwitchChecked", true);
        mQualityEventsSwitch.switchCompat.setChecked(evqSwitchChecked);
        updateEvqFieldsEnabled();
        mQualityEventsSwitch.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                evqSwitchChecked = b;
                updateEvqFieldsEnabled();
            }
        });

        this.transientSwitchChecked = getIntent().getBooleanExtra("extraTransientSitchChecked", true);
        mTransientsSwitch.switchCompat.setChecked(transientSwitchChecked);
        updateVdtEnabled();
        mTransientsSwitch.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                transientSwitchChecked = b;
                updateVdtEnabled();
            }
        });

        setToolbarTitle(getResources().getString(R.string.action_installation_settings_evq));

        mToolbar.getNavigationIcon()
                .setColorFilter(getResources().getColor(R.color.settings_back_arrow), PorterDuff.Mode.MULTIPLY);

        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            Parcelable parcelable = extras.getParcelable("json");
            installationData = Parcels.unwrap(parcelable);

            InstallationDataEntity.ConfigEvqEntity config = installationData.getConfigEvq();

            // Nominal tension is display-only here and is never written back in saveSettings.
            mNominalTension.setValue(String.valueOf(config.getVnominal()));
            mNominalTension.setEnabled(false);

            mCut.setValue(StringUtils.formatPercent(config.getInterrupt()));

            mSobretension.setValue(StringUtils.formatPercent(config.getSwell()));

            mVdt.setValue(formatNumber(config.getVdtdt()));

            mHole.setValue(StringUtils.formatPercent(config.getDip()));

            // Re-applied after the values are loaded, because with a switch off the loaded numbers
            // would otherwise replace the zeros set by the earlier calls.
            updateEvqFieldsEnabled();
            updateVdtEnabled();
        }

        getEboxApplication().trackScreen("EVQ Installation settings Screen");
    }

    /**
     * Back navigation saves rather than cancels; no path leaves this screen without RESULT_OK and
     * the data.
     */
    @Override public void onBackPressed()
    {
        saveSettings();
    }

    @Override public boolean hasSaveMenu()
    {
        return false;
    }

    @OnClick({ R.id.se_sobretension, R.id.se_hole, R.id.se_cut }) public void showPercentDialog(View view)
    {
        SettingsElement currentElement = (SettingsElement) view;
        // Strips a trailing two-character " %" so the dialog gets the bare number; for example "15
        // %" becomes "15".
        String value = currentElement.getValue().endsWith(" %") ?
                currentElement.getValue().substring(0, currentElement.getValue().length() - 2) :
                currentElement.getValue();
        // Percent fields accept whole steps from 0 to 200.
        double step = 1;
        int min = 0;
        int max = 200;

        currentElement.getTitle();
        NumericDialogFragment coinDialogFragment = NumericDialogFragment.newInstance(currentElement.getTitle(), value, min, max, step);

        // The listener is given the step and the clicked row, which ties the dialog's result to
        // that one field.
        coinDialogFragment.setNumericDialogListener(new NumericPercentListener(this, step, currentElement));

        coinDialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
    }

    /**
     * vdt uses the inherited range dialog, with 0 to 100 in steps of 1.
     */
    @OnClick(R.id.se_vdt) public void showBasicDialog(View view)
    {
        double step = 1;
        double min = 0;
        double max = 100;

        showNumericDialogWithRange(view, min, max, step);
    }
}
