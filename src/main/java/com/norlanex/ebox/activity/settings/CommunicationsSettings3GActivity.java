/*
 * Sub-screen that edits the 3G part of a CommunicationDataEntity received under the "json" extra
 * and returns it to the caller as an activity result under "COMMUNICATIONS_EXTRA". onCreate
 * unwraps the entity and copies its 3G enable flag, user, password, APN and PIN into the bound
 * rows. It then wires the 3G switch so each toggle enables or disables the four credential rows.
 * Leaving by back calls saveSettings, which writes the row values back into the entity and
 * finishes with RESULT_OK. saveSettings relies on the entity having been loaded in onCreate.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.customviews.settings.SettingsElementSwitch;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity;

import org.parceler.Parcels;

/**
 * Menu where user can see the status of the 3G communications and the communication parameters.
 */

public class CommunicationsSettings3GActivity extends BaseSettingsActivity {


    @BindView(R.id.se_user)
    protected SettingsElement mUser;

    @BindView(R.id.se_password)
    protected SettingsElement mPassword;

    @BindView(R.id.se_apn)
    protected SettingsElement mApn;

    @BindView(R.id.se_pin)
    protected SettingsElement mPin;

    @BindView(R.id.se_3g_enabled)
    protected SettingsElementSwitch m3G;

    /**
     * Holds the whole communications entity, not just its 3G part, so the caller gets the wifi and
     * cloud values back unchanged alongside the edited 3G values.
     */
    protected CommunicationDataEntity communicationData;


    /**
     * Sets the layout fields mUser, mPassword, mApn, mPin enabled or disabled.
     *
     * @param isEnabled If the field should be enabled
     */
    private void setCredentialFieldsEnabled(boolean isEnabled) {

        // Both branches touch the same four rows; the 3G switch row itself is never disabled, so
        // it stays usable to turn the fields back on.
        if (isEnabled) {
            mUser.setEnabled(true);
            mPassword.setEnabled(true);
            mApn.setEnabled(true);
            mPin.setEnabled(true);
        } else {
            mUser.setEnabled(false);
            mPassword.setEnabled(false);
            mApn.setEnabled(false);
            mPin.setEnabled(false);
        }
    }


    @Override
    protected void saveSettings() {
        // The edits go to the sub-entity returned by getCom3G, and communicationData as a whole is
        // what gets wrapped for the caller below.
        CommunicationDataEntity.Com3GEntity com3GEntity = communicationData.getCom3G();

        // The enable flag is stored as the string "true" or "false", the same form onCreate
        // compares with equals("true").
        com3GEntity.setEnable(m3G.switchCompat.isChecked() ? "true" : "false");
        com3GEntity.setUser(mUser.getValue());
        com3GEntity.setApn(mApn.getValue());
        com3GEntity.setPwd(mPassword.getValue());
        com3GEntity.setPin(mPin.getValue());

        Intent resultIntent = new Intent();
        // The key must match the one CommunicationsSettingsActivity.onActivityResult checks; any
        // other key leaves that screen's labels unchanged.
        resultIntent.putExtra("COMMUNICATIONS_EXTRA",
                Parcels.wrap(communicationData));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never discards edits: it saves and finishes with RESULT_OK, and finish inside
        // saveSettings closes the screen instead of the default back handling.
        saveSettings();
    }

    @Override
    public boolean hasSaveMenu() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_communications_3g);

        // Binding must follow setContentView so the rows exist, and precede every use of the row
        // fields below.
        ButterKnife.bind(this);

        setToolbarTitle(getResources().getString(R.string.settings_communications_3g));

        // Load the communications started properties.
        Bundle b = getIntent().getExtras();
        // Without extras nothing is loaded and the rows keep their layout values.
        if (b != null) {
            communicationData =
                    Parcels.unwrap(b.getParcelable("json"));

            CommunicationDataEntity.Com3GEntity comWifi = communicationData.getCom3G();
            // Only the exact string "true" checks the switch; "TRUE" or "1" leave it off. The
            // local named comWifi holds the 3G entity.
            m3G.switchCompat.setChecked(comWifi.getEnable().equals("true"));
            mUser.setValue(comWifi.getUser());
            mPassword.setValue(comWifi.getPwd());
            mApn.setValue(comWifi.getApn());
            mPin.setValue(comWifi.getPin());

            // The starting enabled state of the credential rows is read from the sc_activate
            // switch in the 3G row, after its value was set above.
            SwitchCompat m3GSwitch = ((SwitchCompat) m3G.findViewById(R.id.sc_activate));
            setCredentialFieldsEnabled(m3GSwitch.isChecked());
        }
        getEboxApplication().trackScreen("3G Communications settings Screen");

        ((SwitchCompat) m3G.findViewById(R.id.sc_activate))
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // The listener is attached only after the loaded value is applied, which is
                    // why setCredentialFieldsEnabled is called directly above for the initial
                    // state.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each later toggle enables or disables the four credential rows to match.
                        setCredentialFieldsEnabled(isChecked);
                    }
                });

    }

    @OnClick({R.id.se_user, R.id.se_apn})
    public void showDialog(View editView) {
        // User and APN rows open the plain text dialog on the clicked row.
        showSimpleTextDialog(editView);
    }

    @OnClick(R.id.se_password)
    public void showDialogInputType(View editView) {
        // The input type comes from the clicked password row itself, so the dialog's keyboard
        // follows whatever that row is set up with.
        int inputType = ((SettingsElement) editView).getInputType();
        showSimpleTextDialogWithType(editView, inputType);
    }

    @OnClick(R.id.se_pin)
    public void showPinDialog(View editView) {
        // Numeric class plus password variation gives a digits-only keyboard with masked entry for
        // the PIN.
        showSimpleTextDialogWithType(editView,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
