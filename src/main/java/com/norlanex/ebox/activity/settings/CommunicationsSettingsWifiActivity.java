/*
 * Sub-screen that edits the wifi part of a CommunicationDataEntity received under "json" and
 * returns it under "COMMUNICATIONS_EXTRA" with RESULT_OK when the user goes back. onCreate fills
 * the SSID, password, wifi enable and WPS rows from the entity. It then syncs the rows' enabled
 * state and the mode label with the wifi switch, and a listener keeps them in sync. saveSettings
 * writes the rows back as strings and finishes; a SavedSettingsEvent also finishes the screen,
 * without setting a result. Wifi on shows network mode; off shows access point mode with SSID,
 * password and WPS disabled.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.customviews.settings.SettingsElementSwitch;
import com.norlanex.ebox.customviews.settings.SettingsElementTextSwitch;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity;
import com.norlanex.ebox.domain.event.SavedSettingsEvent;

import org.parceler.Parcels;

/**
 * Menu to configure the wifi connectivity and its parameters SSID, password and WPS.
 */
public class CommunicationsSettingsWifiActivity extends BaseSettingsActivity {

    @BindView(R.id.se_wifi_enabled)
    protected SettingsElementTextSwitch mWifi;

    @BindView(R.id.se_ssid)
    protected SettingsElement mSsid;

    @BindView(R.id.se_password)
    protected SettingsElement mPassword;

    @BindView(R.id.se_wps_enabled)
    protected SettingsElementSwitch mWpsEnabled;

    /**
     * The whole entity is kept so the 3G and cloud values travel back unchanged with the wifi
     * edits.
     */
    protected CommunicationDataEntity communicationData;

    @Override
    public boolean hasSaveMenu() {
        return false;
    }

    /**
     * Sets the layout fields mSsid, mPassword, mWpsEnabled activated or deactivated depending on
     * whether the wifi fields are activated or deactivated, and updates the wifi mode label.
     *
     * @param isChecked If the Wifi activated button is checked or not.
     */
    private void setWifiFieldsEnabled(boolean isChecked) {

        // On: network label and editable fields; off: access point label and locked fields.
        if (isChecked) {
            mWifi.setValue(getResources().getString(R.string.network));
            mSsid.setEnabled(true);
            mPassword.setEnabled(true);
            // Both the WPS switch inside the row and the row itself are toggled, so the switch
            // cannot be flipped while the row is disabled.
            mWpsEnabled.switchCompat.setEnabled(true);
            mWpsEnabled.setEnabled(true);
        } else {
            mWifi.setValue(getResources().getString(R.string.acces_point));
            mSsid.setEnabled(false);
            mPassword.setEnabled(false);
            mWpsEnabled.switchCompat.setEnabled(false);
            mWpsEnabled.setEnabled(false);
        }
    }

    @Override
    protected void saveSettings() {
        CommunicationDataEntity.WifiEntity wifiEntity = communicationData.getWifi();

        // Boolean.toString gives "true" or "false", the form the main screen compares against and
        // onCreate parses.
        wifiEntity.setEnable(Boolean.toString(mWifi.isChecked()));
        wifiEntity.setSsidName(mSsid.getValue());
        wifiEntity.setSsidPwd(mPassword.getValue());
        // WPS is saved from the switch even while it is disabled, so it keeps its last value when
        // wifi is off.
        wifiEntity.setWps(Boolean.toString(mWpsEnabled.switchCompat.isChecked()));

        Intent resultIntent = new Intent();
        // The key must match the one CommunicationsSettingsActivity.onActivityResult checks.
        resultIntent.putExtra("COMMUNICATIONS_EXTRA",
                Parcels.wrap(communicationData));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always saves and returns RESULT_OK; leaving by back has no discard path.
        saveSettings();
    }

    @Override
    public void onEventMainThread(SavedSettingsEvent event) {
        // Finishes without setResult, so the result defaults to cancelled and the caller's
        // onActivityResult skips the update.
        finish();
    }

    /////   [BOILERPLATE] ANDROID & UI INITIALIZATION     ////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_communications_wifi);

        ButterKnife.bind(this);

        setToolbarTitle(getResources().getString(R.string.settings_communications_wifi));

        // Load the communications started properties.
        Bundle b = getIntent().getExtras();
        // Without extras the rows keep their layout values.
        if (b != null) {
            communicationData =
                    Parcels.unwrap(b.getParcelable("json"));

            // Wifi
            mSsid.setValue(communicationData.getWifi().getSsidName());
            mPassword.setValue(communicationData.getWifi().getSsidPwd());
            // Boolean.parseBoolean treats "true" in any case as on and anything else, null
            // included, as off; for example "TRUE" is on and "yes" is off, unlike the 3G screen's
            // equals("true").
            mWifi.setChecked(Boolean.parseBoolean(communicationData.getWifi().getEnable()));
            mWpsEnabled.switchCompat.setChecked(Boolean.parseBoolean(communicationData.getWifi().getWps()));

            // Applies enablement once for the loaded state, because the listener is attached only
            // afterwards.
            setWifiFieldsEnabled(mWifi.isChecked());
        }

        getEboxApplication().trackScreen("Wifi Communications settings Screen");

        mWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle reruns the same enablement and label update.
                setWifiFieldsEnabled(isChecked);
            }
        });
    }

    @OnClick(R.id.se_ssid)
    public void showDialog(View editView) {
        // The SSID row opens the plain text dialog.
        showSimpleTextDialog(editView);
    }

    @OnClick(R.id.se_password)
    public void showDialogInputType(View editView) {
        // The input type comes from the clicked password row itself.
        int inputType = ((SettingsElement) editView).getInputType();
        showSimpleTextDialogWithType(editView, inputType);
    }
}
