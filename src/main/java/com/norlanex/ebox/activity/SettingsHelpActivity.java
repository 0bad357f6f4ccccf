/*
 * Shows a static settings help page of seven rows, each filled with its own icon, title and
 * description. onCreate binds the row layouts with ButterKnife and gives the inherited toolbar a
 * close icon that acts as back. It then records a screen view and passes each row to bindHelpItem
 * with a type key. bindHelpItem picks the resources for that key and writes them into the child
 * views that every row shares.
 */
package com.norlanex.ebox.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;

public class SettingsHelpActivity extends BaseActivity {

    @BindView(R.id.settings_help_bios)
    LinearLayout mBios;

    @BindView(R.id.settings_help_installation)
    LinearLayout mInstallation;

    @BindView(R.id.settings_help_communications)
    LinearLayout mCommunications;

    @BindView(R.id.settings_help_measure)
    LinearLayout mMeasure;

    @BindView(R.id.settings_help_inputs)
    LinearLayout mInputs;

    @BindView(R.id.settings_help_alarms)
    LinearLayout mAlarms;

    @BindView(R.id.settings_help_firmware)
    LinearLayout mFirmware;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_help);

        // Binding must follow setContentView, since the row fields are looked up in the inflated
        // layout, and must come before the bindHelpItem calls that read those fields.
        ButterKnife.bind(this);
        // Locks the screen to portrait, following the sensor between normal and upside-down
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });

        getEboxApplication().trackScreen("Settings Help Screen");

        // These keys must match the switch cases in bindHelpItem exactly; the measure row uses the
        // key "measures".
        bindHelpItem(mBios, "bios");
        bindHelpItem(mInstallation, "installation");
        bindHelpItem(mCommunications, "communications");
        bindHelpItem(mMeasure, "measures");
        bindHelpItem(mInputs, "inputs");
        bindHelpItem(mAlarms, "alarms");
        bindHelpItem(mFirmware, "firmware");
    }

    /**
     * Fills one help row. The switch maps the type key to an icon drawable, a title string and a
     * description string, and the row's icon and two text views then receive them with the help
     * text colours applied.
     */
    private void bindHelpItem(final LinearLayout item, final String type) {

        String title = "sdf";
        String description = "asdas";
        int icon = 2;
        // Each of the seven keys passed from onCreate matches one case, so the initial values are
        // replaced on every call made here.
        switch (type) {
            case "bios":
                icon = R.drawable.ic_ayuda_config_bios;
                title = getString(R.string.bios);
                description = getString(R.string.settings_help_bios_description);
                break;
            case "installation":
                icon = R.drawable.ic_ayuda_config_instalacion;
                title = getString(R.string.installation);
                description = getString(R.string.settings_help_installation_description);
                break;
            case "communications":
                icon = R.drawable.ic_ayuda_config_comunicacion;
                title = getString(R.string.communication);
                description = getString(R.string.settings_help_communications_description);
                break;
            case "measures":
                icon = R.drawable.ic_ayuda_config_granularidad;
                title = getString(R.string.media);
                description = getString(R.string.settings_help_measures_description);
                break;
            case "inputs":
                icon = R.drawable.ic_ayuda_config_entradas;
                title = getString(R.string.input);
                description = getString(R.string.settings_help_inputs_description);
                break;
            case "alarms":
                icon = R.drawable.ic_ayuda_config_alarmas;
                title = getString(R.string.alarm);
                description = getString(R.string.settings_help_alarms_description);
                break;
            case "firmware":
                icon = R.drawable.ic_ayuda_config_firmware;
                title = getString(R.string.settings_firmware);
                description = getString(R.string.settings_help_firmware_description);
                break;
        }

        // Every row layout must hold these child ids. The icon sits directly in the row, while the
        // title and description sit inside the nested text layout.
        final ImageView help_icon = (ImageView) item.findViewById(R.id.settings_help_item_icon);
        // The tint applies to whichever drawable is set next, so the icon colour comes from
        // help_help_text rather than from the drawable itself.
        help_icon.setColorFilter(getResources().getColor(R.color.help_help_text));
        help_icon.setImageResource(icon);


        final LinearLayout textLayout = (LinearLayout) item.findViewById(R.id.settings_help_item_text);

        final TextView textTitle = (TextView) textLayout.findViewById(R.id.settings_help_item_text_title);
        textTitle.setTextColor(getResources().getColor(R.color.help_help_text));
        textTitle.setText(title);

        final TextView textDescription = (TextView) textLayout.findViewById(R.id.settings_help_item_text_description);
        textDescription.setText(description);
        // The description uses the separate help_help_text_body colour, unlike the title and the
        // icon.
        textDescription.setTextColor(getResources().getColor(R.color.help_help_text_body));
    }
}
