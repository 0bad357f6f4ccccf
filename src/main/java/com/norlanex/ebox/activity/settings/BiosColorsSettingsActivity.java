/*
 * Lets the user choose a colour scheme from every SettingsColors entry and returns the choice to
 * the calling activity. Each entry is shown as a radio row with six labelled colour swatches. The
 * row matching the incoming "data" extra starts checked, whether that extra is an index or a
 * label. Save and back both finish with RESULT_OK and send colorValue back under the same "data"
 * key.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElementColor;

public class BiosColorsSettingsActivity extends BaseSettingsActivity {

    @BindView(R.id.rg_colors)
    protected RadioGroup mColors;

    /**
     * Starts as the caller's "data" extra; it is the only value returned in the result Intent.
     */
    protected String colorValue;

    @Override
    protected void saveSettings() {

        // The toolbar save action is hidden here, but this method mirrors onBackPressed, so every
        // exit returns the same result.
        Intent data = new Intent();
        data.putExtra("data", colorValue);

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Back never cancels: the caller always gets RESULT_OK with colorValue, even if nothing
     * changed.
     */
    @Override
    public void onBackPressed() {

        Intent data = new Intent();
        data.putExtra("data", colorValue);

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Get the data model for this activity */
        colorValue = getIntent().getExtras().getString("data");

        setContentView(R.layout.activity_settings_bios_colors);
        ButterKnife.bind(this);

        getEboxApplication().trackScreen("BIOS Colors Settings Screen");

        setToolbarTitle(getResources().getString(R.string.action_bios_settings_colors_choose));

        // The incoming value is resolved as follows: empty means no row is checked, digits only
        // are an index (for example "2" gives fromIndex(2)), and anything else is matched as a
        // label through the application context.
        Enum<SettingsColors> c;
        if (TextUtils.isEmpty(colorValue)) {
            c = null;
        } else if (TextUtils.isDigitsOnly(colorValue)) {
            c = SettingsColors.fromIndex(Integer.parseInt(colorValue));
        } else {
            c = SettingsColors.findByLabel(getApplicationContext(), colorValue);
        }

        // One row is built per enum constant in declaration order. The inflate call uses the
        // RadioGroup as parent for layout params without attaching, and each row is added
        // explicitly at the end of the loop.
        for (SettingsColors settingColor : SettingsColors.values()) {
            View element = getLayoutInflater().inflate(R.layout.adapter_element_settings_color, mColors, false);
            RadioButton radio = element.findViewById(R.id.rb_color);
            SettingsElementColor tvColor1 = element.findViewById(R.id.tv_color_l1);
            SettingsElementColor tvColor2 = element.findViewById(R.id.tv_color_l2);
            SettingsElementColor tvColor3 = element.findViewById(R.id.tv_color_l3);
            SettingsElementColor tvColor4 = element.findViewById(R.id.tv_color_ln);
            SettingsElementColor tvColor5 = element.findViewById(R.id.tv_color_lk);
            SettingsElementColor tvColor6 = element.findViewById(R.id.tv_color_lIII);

            tvColor1.setValue("L1");
            tvColor2.setValue("L2");
            tvColor3.setValue("L3");
            tvColor4.setValue("LN");
            tvColor5.setValue("LK");
            tvColor6.setValue("LIII");

            tvColor1.setColor(settingColor.getColorL1());
            tvColor2.setColor(settingColor.getColorL2());
            tvColor3.setColor(settingColor.getColorL3());
            tvColor4.setColor(settingColor.getColorLN());
            tvColor5.setColor(settingColor.getColorLK());
            tvColor6.setColor(settingColor.getColorLIII());

            radio.setText(settingColor.getLabel(this));
            radio.setOnClickListener(new BiosColorOptionClickListener(this, radio));

            // The preselection compares the constants' names, so only the row of the resolved
            // constant is checked.
            if (c != null && c.toString().equals(settingColor.toString())) {
                radio.setChecked(true);
            }

            mColors.addView(element);
        }
    }

    /**
     * No save action on this screen; leaving with back returns the choice.
     */
    @Override
    public boolean hasSaveMenu() {
        return false;
    }
}
