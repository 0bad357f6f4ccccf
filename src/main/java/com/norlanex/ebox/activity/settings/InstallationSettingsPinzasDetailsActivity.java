/*
 * Edits one tweezer entry that arrives as a Parceler-wrapped extra. onCreate unwraps it into the
 * tweezer field and fills four SettingsElement rows. Each row is enabled only when its sub-entity
 * exists and is marked editable. Clicking a row opens either a radio list for the scale, whose
 * choice is written straight into the tweezer, or a dialog from the base class. Pressing back
 * copies the text rows into the tweezer and returns it under the same extra key with RESULT_OK, so
 * the caller reads the edited entry back from the result intent.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.settings.dialog.RadioGroupDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity;
import com.norlanex.ebox.domain.event.SavedSettingsEvent;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Map;

public class InstallationSettingsPinzasDetailsActivity extends BaseSettingsActivity {

    /**
     * Set only when the launching intent carries EXTRA_TWEEZER. The click handlers and
     * onBackPressed read it without a null check, so this screen expects to be started with that
     * extra.
     */
    private InstallationDataEntity.CommonTweezer tweezer;

    @BindView(R.id.se_scale) SettingsElement seScale;
    @BindView(R.id.se_primary) SettingsElement sePrimary;
    @BindView(R.id.se_secondary) SettingsElement seSecondary;
    @BindView(R.id.se_transducer) SettingsElement seTransducer;

    @Override
    public boolean hasSaveMenu() {
        // There is no save menu because the result goes back through onBackPressed, which is why
        // saveSettings is empty.
        return false;
    }

    @Override
    protected void saveSettings() { }

    @Override
    public void onBackPressed() {
        // An empty row leaves the tweezer's existing value untouched. Non-empty primary and
        // secondary text is parsed as an int, e.g. "150" becomes 150, while the transducer text is
        // stored as typed.
        if (!sePrimary.getValue().equals(""))
            tweezer.getPrimary().setValue(Integer.parseInt(sePrimary.getValue()));

        if (!seSecondary.getValue().equals(""))
            tweezer.getSecondary().setValue(Integer.parseInt(seSecondary.getValue()));

        if (!seTransducer.getValue().equals(""))
            tweezer.getTransducer().setValue(seTransducer.getValue());

        Intent intent = new Intent();
        // Input and output use the same key, so the caller unwraps the edited copy with
        // Parcels.unwrap.
        intent.putExtra("EXTRA_TWEEZER", Parcels.wrap(tweezer));
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onEventMainThread(SavedSettingsEvent event) {
        // Closes without calling setResult, so the caller receives no tweezer from this path.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_installation_pinzas_details);
        ButterKnife.bind(this);

        if (getIntent().getParcelableExtra("EXTRA_TWEEZER") != null) {
            tweezer = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_TWEEZER"));

            // Each row follows one pattern: it is disabled and blank when its sub-entity is null,
            // otherwise enabled per isIsEditable and showing its value as text. The StringBuilder
            // turns a number such as 150 into "150".
            seScale.setEnabled(tweezer.getScaleEntity() != null && tweezer.getScaleEntity().isIsEditable());
            seScale.setValue(tweezer.getScaleEntity() != null ? tweezer.getScaleEntity().getSelectedValue() : "");
            sePrimary.setEnabled(tweezer.getPrimary() != null && tweezer.getPrimary().isIsEditable());
            sePrimary.setValue(tweezer.getPrimary() != null ? new StringBuilder("")
                    .append(tweezer.getPrimary().getValue()).toString() : "");
            seSecondary.setEnabled(tweezer.getSecondary() != null && tweezer.getSecondary().isIsEditable());
            seSecondary.setValue(tweezer.getSecondary() != null ? new StringBuilder("")
                    .append(tweezer.getSecondary().getValue()).toString() : "");
            seTransducer.setEnabled(tweezer.getTransducer() != null && tweezer.getTransducer().isIsEditable());
            seTransducer.setValue(tweezer.getTransducer() != null ? new StringBuilder("")
                    .append(tweezer.getTransducer().getValue()).toString() : "");
        }

        // The title comes from the caller's "title" extra rather than from a resource.
        setToolbarTitle(getIntent().getStringExtra("title"));

        getEboxApplication().trackScreen("Pinzas Installation settings Screen");
    }

    @OnClick(R.id.se_scale)
    protected void onClickScaleContainer(View view) {
        ArrayList<OptionData<?>> scaleOptions = new ArrayList<>();

        // Each scale value is a map whose first key and first value become one option; if a map
        // has several entries, only the first pair is used.
        for (Map<?, ?> option : tweezer.getScaleEntity().getValues())
            scaleOptions.add(
                    new OptionData(option.keySet().toArray()[0].toString(), option.values().toArray()[0]));

        RadioGroupDialogFragment dialog =
                RadioGroupDialogFragment.newInstance(
                        scaleOptions,
                        getResources().getString(R.string.scale),
                        tweezer.getScaleEntity().getSelectedValue());

        dialog.setRadioGroupDialogFragmentListener(
                new RadioGroupDialogFragment.RadioGroupDialogFragmentListener(){
                    @Override
                    public void onOptionSelected(OptionData<?> optionSelected) {
                        seScale.setValue(optionSelected.getValue());

                        // The picked option's code is read as a Double and truncated to an index,
                        // and it is stored only when below the number of scale values. For
                        // example, 2.0 becomes 2, which is kept with three values and ignored with
                        // two. The row text is updated either way.
                        if (((Double) optionSelected.getCode()).intValue() < tweezer.getScaleEntity().getValues().size())
                            tweezer.getScaleEntity().setSelected(((Double) optionSelected.getCode()).intValue());
                    }
                });

        dialog.show(getSupportFragmentManager(), "CoinDialogFragment");
    }

    /**
     * Primary and secondary share this handler, so both pass the same figures to
     * showNumericDialog2.
     */
    @OnClick({R.id.se_primary, R.id.se_secondary})
    public void showNumericDialog(View view) {
        showNumericDialog2(view, 20000.0, 0.0);
    }

    /**
     * Passes the clicked element's own input type and 6 to the base text dialog.
     */
    @OnClick({R.id.se_transducer})
    public void showBasicDialog(View view) {
        showSimpleTextDialogWithMaxLength(
                view, ((SettingsElement)view).getInputType(), 6);
    }
}
