/*
 * Edits the name, mode, unit and factor of two inputs, starting from the InputDataEntity in the
 * "json" intent extra. On save, the edited entity is posted as a PostInputTask event. Names and
 * units open a text dialog, factors open a numeric dialog with a range, and modes open a radio
 * dialog. Choosing a mode also shows the matching factor row in counter mode and hides it in any
 * other mode. saveSettings writes into the same inputData that onCreate unwrapped, so saving
 * depends on the extras having been present.
 */
package com.norlanex.ebox.activity.settings;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.settings.dialog.RadioGroupDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInputJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.PostInputTask;
import com.norlanex.ebox.util.NumberUtils;

import org.parceler.Parcels;

import java.util.ArrayList;

public class InputSettingsActivity extends BaseSettingsActivity {
    @BindView(R.id.se_name_1)
    SettingsElement mName1;
    @BindView(R.id.se_name_2)
    SettingsElement mName2;
    @BindView(R.id.se_factor_1)
    SettingsElement mFactor1;
    @BindView(R.id.se_factor_2)
    SettingsElement mFactor2;
    @BindView(R.id.se_mode_1)
    SettingsElement mMode1;
    @BindView(R.id.se_mode_2)
    SettingsElement mMode2;
    @BindView(R.id.se_unity_1)
    SettingsElement mUnit1;
    @BindView(R.id.se_unity_2)
    SettingsElement mUnit2;

    /**
     * Set only in onCreate when extras exist; saveSettings changes it in place and posts it.
     */
    protected InputDataEntity inputData;

    @Override
    protected void saveSettings() {
        String mode1 = mMode1.getValue();
        // When both inputs show the TARIFA label, an error dialog appears and nothing is changed
        // or posted.
        if ((mode1.equals(getString(InputModes.TARIFA.getResId())))
                && (mMode2.getValue().equals(getString(InputModes.TARIFA.getResId())))) {
            showErrorDialog(getString(R.string.input_mode_error));
        } else {
            InputDataEntity.Input1Entity input1Entity = inputData.getInput1();
            // An empty factor keeps the previous value. A decimal comma is turned into a point, so
            // "1,5" becomes 1.5, and other non-numeric text makes Double.valueOf throw.
            if (!mFactor1.getValue().equals("")) {
                input1Entity.setFactor(Double.valueOf(mFactor1.getValue().replace(",", ".")));
            }
            input1Entity.setName(mName1.getValue());
            // The mode is stored as the ordinal of the matching label, or -1 if the shown label
            // matches no mode.
            input1Entity.setMode(InputModes.findIndexByLabel(this, mMode1.getValue()));
            input1Entity.setUnit(mUnit1.getValue());

            InputDataEntity.Input2Entity input2Entity = inputData.getInput2();
            // The second input follows the same rule: an empty factor is kept, and a comma is read
            // as the decimal point.
            if (!mFactor2.getValue().equals("")) {
                input2Entity.setFactor(Double.valueOf(mFactor2.getValue().replace(",", ".")));
            }
            input2Entity.setName(mName2.getValue());
            input2Entity.setMode(InputModes.findIndexByLabel(this, mMode2.getValue()));
            input2Entity.setUnit(mUnit2.getValue());

            // The whole entity is posted, including any fields this screen does not edit.
            PostInputJson postInputJson = new PostInputJson(inputData);
            PostInputTask postInputTask = new PostInputTask(postInputJson);
            EBOXEvent event = new EBOXEvent(postInputTask);
            EboxEventBus.postEvent(event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_input);
        ButterKnife.bind(this);

        setToolbarTitle(getResources().getString(R.string.settings_input));
        // The back arrow drawable is tinted by multiplying it with the settings back-arrow colour.
        mToolbar.getNavigationIcon().setColorFilter(
                getResources().getColor(R.color.settings_back_arrow),
                PorterDuff.Mode.MULTIPLY);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            inputData = Parcels.unwrap(extras.getParcelable("json"));

            InputDataEntity.Input1Entity input1Entity = inputData.getInput1();
            mName1.setValue(input1Entity.getName());

            // An ordinal with no matching mode leaves the element's current value in place.
            InputModes mode_1 = InputModes.fromOrdinal(input1Entity.getMode());
            if (mode_1 != null) {
                mMode1.setValue(getString(mode_1.getResId()));
            }
            // The tag tells the shared mode dialog callback which factor row to show or hide.
            mMode1.setTag("mode1");

            mUnit1.setValue(input1Entity.getUnit());
            // The factor is filled in even when its row is hidden later, and saveSettings reads it
            // whether or not it is visible.
            mFactor1.setValue(NumberUtils.formatFactor(input1Entity.getFactor()));

            // The factor row stays visible only when the mode is COUNTER.
            if (!mMode1.getValue().equals(getString(InputModes.COUNTER.getResId()))) {
                mFactor1.setVisibility(View.GONE);
            }

            InputDataEntity.Input2Entity input2Entity = inputData.getInput2();
            mName2.setValue(input2Entity.getName());
            InputModes mode_2 = InputModes.fromOrdinal(input2Entity.getMode());
            if (mode_2 != null) {
                mMode2.setValue(getString(mode_2.getResId()));
            }
            mMode2.setTag("mode2");
            mFactor2.setValue(NumberUtils.formatFactor(input2Entity.getFactor()));
            if (!mMode2.getValue().equals(getString(InputModes.COUNTER.getResId()))) {
                mFactor2.setVisibility(View.GONE);
            }
            mUnit2.setValue(input2Entity.getUnit());
        }
        // The screen is tracked even when no extras arrived.
        getEboxApplication().trackScreen("Input settings Screen");
    }

    @OnClick({R.id.se_name_1, R.id.se_name_2, R.id.se_unity_1, R.id.se_unity_2})
    public void openBasicDialog(View view) {
        showSimpleTextDialog(view);
    }

    @OnClick({R.id.se_factor_1, R.id.se_factor_2})
    public void openBasicDialogInputType(View view) {
        // Factor input is limited to the range 0.001 to 9999.999.
        showNumericDialogWithRange(view, 0.001, 9999.999, 3.0);
    }

    @OnClick({R.id.se_mode_1, R.id.se_mode_2})
    public void openRadioGroupDialog(View view) {
        final SettingsElement element = (SettingsElement) view;
        ArrayList<OptionData<?>> options = new ArrayList<>();
        // One option per mode, in ordinal order, each built with the mode's display string.
        for (InputModes inputMode : InputModes.values()) {
            OptionData optionData = new OptionData(getString(inputMode.getResId()), "");
            options.add(optionData);
        }
        RadioGroupDialogFragment radioGroupDialogFragment =
                RadioGroupDialogFragment.newInstance(options, getString(R.string.settings_input_mode),
                        element.getValue());
        radioGroupDialogFragment.setRadioGroupDialogFragmentListener(new RadioGroupDialogFragment
                .RadioGroupDialogFragmentListener() {
            @Override
            public void onOptionSelected(OptionData<?> data) {
                element.setValue(data.getValue());
                // Visibility is decided by comparing the element's new value with the COUNTER
                // label.
                if (!element.getValue().equals(getString(InputModes.COUNTER.getResId()))) {
                    // Any tag other than "mode1" toggles the second factor row.
                    if (element.getTag().equals("mode1")) {
                        mFactor1.setVisibility(View.GONE);
                    } else {
                        mFactor2.setVisibility(View.GONE);
                    }
                } else {
                    if (element.getTag().equals("mode1")) {
                        mFactor1.setVisibility(View.VISIBLE);
                    } else {
                        mFactor2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        radioGroupDialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
    }
}
