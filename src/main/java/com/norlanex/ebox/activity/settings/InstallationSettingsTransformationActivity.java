/*
 * Edits an installation's transformation relation, plus the nominal voltage from its EVQ config.
 * onCreate unwraps the InstallationDataEntity from "json" and renders each number as text; the
 * frequency is shown with the locale's decimal separator and an " Hz" suffix. Row clicks open
 * text, numeric or radio dialogs provided by the base class. On back press, saveSettings parses
 * the rows back into the two sub-entities, returns the whole entity under "json" with RESULT_OK
 * and finishes, so the display format and the parsing must stay in step.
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
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity;
import com.norlanex.ebox.util.NumberUtils;

import org.parceler.Parcels;

import java.util.ArrayList;

public class InstallationSettingsTransformationActivity extends BaseSettingsActivity {

    /**
     * Received and returned whole; only its transformation relation and EVQ config are changed
     * here.
     */
    private InstallationDataEntity installationData;

    @BindView(R.id.se_name) SettingsElement mName;
    @BindView(R.id.se_frequency) SettingsElement mFrequency;
    @BindView(R.id.se_circuit_type) SettingsElement mCircuitType;
    @BindView(R.id.se_secondary_tension) SettingsElement mSecondary;
    @BindView(R.id.se_primary_tension) SettingsElement mPrimary;
    @BindView(R.id.se_nominal_tension) SettingsElement mNominalTension;

    @Override
    public boolean hasSaveMenu() {
        return false;
    }

    @Override
    protected void saveSettings() {
        InstallationDataEntity.TransformationRelationEntity transformationRelation =
                installationData.getTransformationRelation();

        transformationRelation.setName(mName.getValue());
        // Reverses the display format. For example, "50,0 Hz" loses "Hz" to give "50,0 ", the
        // comma becomes a dot, and Double.valueOf ignores the trailing space, giving 50.0.
        transformationRelation.setFrequency(Double.valueOf(mFrequency.getValue().replace("Hz", "").replace(",", ".")));
        transformationRelation.setConnection(mCircuitType.getValue());

        // An empty row keeps the value already in the entity. The secondary accepts a comma
        // decimal, e.g. "11,5" gives 11.5.
        if (!mSecondary.getValue().equals(""))
            transformationRelation.setVsecondary(Double.valueOf(mSecondary.getValue().replace(',', '.')));
        // The primary is parsed as a whole number, so its text must hold no decimal separator.
        if (!mPrimary.getValue().equals(""))
            transformationRelation.setVprimary(Integer.valueOf(mPrimary.getValue()));

        InstallationDataEntity.ConfigEvqEntity configEvqEntity = installationData.getConfigEvq();

        // Nominal voltage lives in the EVQ config rather than the transformation relation, but it
        // is edited on this screen.
        if (!mNominalTension.getValue().equals(""))
            configEvqEntity.setVnominal(Double.valueOf(mNominalTension.getValue().replace(',', '.')));

        Intent intent = new Intent();
        intent.putExtra("json", Parcels.wrap(installationData));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        saveSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_installation_transformation);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.action_installation_settings_transform_relation));

        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            installationData = Parcels.unwrap(extra.getParcelable("json"));

            InstallationDataEntity.TransformationRelationEntity transformationRelation =
                    installationData.getTransformationRelation();

            mName.setValue(transformationRelation.getName());
            mCircuitType.setValue(transformationRelation.getConnection());
            // The primary is shown as plain integer text, the form Integer.valueOf reads back in
            // saveSettings.
            mPrimary.setValue(String.valueOf(transformationRelation.getVprimary()));
            mSecondary.setValue(formatNumber(transformationRelation.getVsecondary()));
            // For example, 50.0 becomes "50.0", then "50,0 Hz" where the locale separator is a
            // comma; saveSettings turns the comma back into a dot.
            mFrequency.setValue(String.valueOf(transformationRelation.getFrequency()).
                    replace('.', NumberUtils.getDecimalSeparator()) + " Hz");

            InstallationDataEntity.ConfigEvqEntity configEvqEntity = installationData.getConfigEvq();

            mNominalTension.setValue(formatNumber(configEvqEntity.getVnominal()));
        }

        getEboxApplication().trackScreen("Transformation Installation settings Screen");
    }

    @OnClick({R.id.se_name})
    protected void showNameDialogInputTypeText(View view) {
        showSimpleTextDialog(view);
    }

    @OnClick({R.id.se_primary_tension})
    protected void showPrimaryTensionDialogInputTypeNumber(View view) {
        // On this screen, the second figure passed to showNumericDialog2 matches the decimal
        // places of the first: 0.0 with 500000.0, 1.0 with 999.9, and 2.0 with 999999.99.
        showNumericDialog2(view, 500000.0, 0.0);
    }

    @OnClick({R.id.se_secondary_tension})
    protected void showSecondaryTensionDialogInputTypeNumber(View view) {
        showNumericDialog2(view, 999.9, 1.0);
    }

    @OnClick({R.id.se_nominal_tension})
    protected void showNominalDialog(View view) {
        showNumericDialog2(view, 999999.99, 2.0);
    }

    @OnClick({R.id.se_circuit_type})
    protected void showCircuitTypes(){
        ArrayList<OptionData<?>> circuitTypeOptions = new ArrayList<>();
        // Adds one option per SettingsCircuitType, labelled with its description and given an
        // empty second part.
        for (SettingsCircuitType circuitType : SettingsCircuitType.values())
            circuitTypeOptions.add(
                    new OptionData(circuitType.getDescription(),""));
        showRadioGroupDialog(
                mCircuitType, getString(
                        R.string.action_installation_settings_transformation_circuit_type), circuitTypeOptions);
    }

    @OnClick({R.id.se_frequency})
    protected void showFrequencyTypes(){
        ArrayList<OptionData<?>> frequencyOptions = new ArrayList<>();
        // The labels get the same separator swap that onCreate applies, so a picked frequency
        // reads like the shown one and parses back in saveSettings.
        frequencyOptions.add(new OptionData(
                getString(R.string.frequency_50).replace('.', NumberUtils.getDecimalSeparator()), ""));
        frequencyOptions.add(new OptionData(
                getString(R.string.frequency_60).replace('.', NumberUtils.getDecimalSeparator()),
                        ""));

        showRadioGroupDialog(
                mFrequency, getString(
                        R.string.action_installation_settings_transformation_frequency), frequencyOptions);
    }
}
