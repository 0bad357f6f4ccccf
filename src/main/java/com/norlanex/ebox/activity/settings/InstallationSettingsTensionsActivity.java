/*
 * Edits the per-phase voltage and current values of an installation. onCreate unwraps the
 * InstallationDataEntity passed under "json" and copies the six config-phase values into rows: mT*
 * hold V1–V3 and mV* hold I1–I3. Clicking a row opens a radio list built from Tension or Current
 * descriptions through the base class. Back press calls saveSettings, which writes all six rows
 * back, returns the whole entity under "json" with RESULT_OK and finishes.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.business.Current;
import com.norlanex.ebox.domain.entities.business.Tension;
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity;

import org.parceler.Parcels;

import java.util.ArrayList;

public class InstallationSettingsTensionsActivity extends BaseSettingsActivity {

    /**
     * The whole entity travels through this screen, so the caller gets back every section, not
     * just the phases. It is set only when the intent has extras.
     */
    private InstallationDataEntity installationData;

    @BindView(R.id.se_tension_L1) SettingsElement mTL1;
    @BindView(R.id.se_tension_L2) SettingsElement mTL2;
    @BindView(R.id.se_tension_L3) SettingsElement mTL3;

    @BindView(R.id.se_current_L1) SettingsElement mVL1;
    @BindView(R.id.se_current_L2) SettingsElement mVL2;
    @BindView(R.id.se_current_L3) SettingsElement mVL3;

    @Override
    public boolean hasSaveMenu() {
        // No save menu is shown; saving happens on back press.
        return false;
    }

    @Override
    protected void saveSettings() {
        InstallationDataEntity.ConfigPhasesEntity configPhases = installationData.getConfigPhases();

        // All six values are copied exactly as the rows hold them, empty strings included, with no
        // parsing.
        configPhases.setI1(mVL1.getValue());
        configPhases.setI2(mVL2.getValue());
        configPhases.setI3(mVL3.getValue());
        configPhases.setV1(mTL1.getValue());
        configPhases.setV2(mTL2.getValue());
        configPhases.setV3(mTL3.getValue());

        Intent intent = new Intent();
        intent.putExtra("json", Parcels.wrap(installationData));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always saves, so leaving the screen this way cannot discard edits.
        saveSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_installation_tensions);
        ButterKnife.bind(this);

        setToolbarTitle(getResources().getString(R.string.action_installation_settings_sequences_config));

        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            installationData = Parcels.unwrap(extra.getParcelable("json"));
            InstallationDataEntity.ConfigPhasesEntity configPhases = installationData.getConfigPhases();

            mVL1.setValue(configPhases.getI1());
            mVL2.setValue(configPhases.getI2());
            mVL3.setValue(configPhases.getI3());
            mTL1.setValue(configPhases.getV1());
            mTL2.setValue(configPhases.getV2());
            mTL3.setValue(configPhases.getV3());
        }

        getEboxApplication().trackScreen("Voltages Installation settings Screen");
    }

    @OnClick({R.id.se_tension_L1, R.id.se_tension_L2, R.id.se_tension_L3})
    public void onClickTension(View v) {
        SettingsElement element = (SettingsElement) v;
        ArrayList<OptionData<?>> options = new ArrayList<>();
        // Adds one option per Tension constant in declaration order, using its description for
        // both parts of the option.
        for (Tension tension : Tension.values())
            options.add(
                    new OptionData(tension.getDescription(), tension.getDescription()));

        showRadioGroupDialog(element, element.getTitle(), options);
    }

    @OnClick({R.id.se_current_L1, R.id.se_current_L2, R.id.se_current_L3})
    public void onClickCurrent(View v) {
        // Same scheme as onClickTension, using the Current constants.
        SettingsElement element = (SettingsElement) v;

        ArrayList<OptionData<?>> options = new ArrayList<>();

        for (Current current : Current.values())
            options.add(new OptionData(current.getDescription(), current.getDescription()));

        showRadioGroupDialog(element, element.getTitle(), options);
    }
}
