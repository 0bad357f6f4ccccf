/*
 * Top communications screen: shows the wifi mode, the 3G state and the cloud URL from a
 * CommunicationDataEntity passed in under "json", and sends the settings to the device. Tapping
 * wifi or 3G opens the matching sub-screen with the current entity. The edited entity they return
 * under "COMMUNICATIONS_EXTRA" replaces communicationData and refreshes the labels. A
 * CommunicationEvent from the event bus also replaces the entity and refreshes all three rows.
 * saveSettings writes the URL row back and posts a PostCommunicationTask built from the whole
 * entity, so sub-screen edits reach the device when this screen saves.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostCommunicationJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.settings.CommunicationEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.PostCommunicationTask;

import org.parceler.Parcels;

/**
 * Menu where user can see the status of the wifi and 3G communications and the ebox cloud url.
 */
public class CommunicationsSettingsActivity extends BaseSettingsActivity {

    /**
     * Request codes for the two sub-screens; onActivityResult does not compare them and tells
     * results apart only by the result extra.
     */
    private static final int COMMUNICATION_3G_CODE = 11;
    private static final int COMMUNICATION_WIFI_CODE = 10;

    @BindView(R.id.se_wifi)
    protected SettingsElement mWifi;

    @BindView(R.id.se_mycircutor)
    protected SettingsElement mMyCircutor;

    @BindView(R.id.se_3g)
    protected SettingsElement m3G;

    /**
     * Replaced wholesale by sub-screen results and bus events; its value at click time is what
     * each sub-screen receives.
     */
    protected CommunicationDataEntity communicationData;

    /**
     * Sets the layout data with the information of the communications and the cloud url.
     */
    private void loadCommunicationData() {
        // Load the communications started properties.
        Bundle b = getIntent().getExtras();
        // Without extras the entity stays null and the rows keep their layout values.
        if (b != null) {
            communicationData = Parcels.unwrap(b.getParcelable("json"));

            updateStatusLabels();

            // Cloud url
            mMyCircutor.setValue(communicationData.getMyCircutor().getCloudUrl());

            mMyCircutor.setEnabled(false);
        }
    }

    /**
     * Updates the wifi and 3g information in the labels.
     */
    private void updateStatusLabels() {
        // Information of the wifi communications.
        CommunicationDataEntity.WifiEntity comWifi = communicationData.getWifi();

        // Boolean.toString(true) is "true", so only that exact, case-sensitive string shows the
        // network label; any other value shows the access point label.
        mWifi.setValue(getString(comWifi.getEnable().equals(Boolean.toString(true))
                ? R.string.network : R.string.acces_point));

        // Information of the 3G communications.
        CommunicationDataEntity.Com3GEntity com3GEntity = communicationData.getCom3G();

        // Same rule for 3G: exactly "true" shows enabled, anything else disabled.
        m3G.setValue(getString(com3GEntity.getEnable().equals(Boolean.toString(true))
                ? R.string.enabled : R.string.disabled));
    }


    @Override
    protected void saveSettings() {
        // Update the cloud url.
        communicationData.getMyCircutor().setCloudUrl(mMyCircutor.getValue());

        // Create a postCommunications object with the parameters of the current communications.
        PostCommunicationJson postCommunicationJson = new PostCommunicationJson(communicationData);

        // Send the postCommunications object with the updated parameters to the eBox.
        EboxEventBus.postEvent(new EBOXEvent(new PostCommunicationTask(postCommunicationJson)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, or one without data, leaves the current entity untouched.
        if (resultCode == RESULT_OK && data != null) {
            // Both sub-screens return under this key, so one branch serves either request code.
            if (data.hasExtra("COMMUNICATIONS_EXTRA")) {
                communicationData = Parcels.unwrap(data
                        .getParcelableExtra("COMMUNICATIONS_EXTRA"));
                // Only the status labels are refreshed; the sub-screens change only wifi or 3G
                // values, so the URL row is left as it is.
                updateStatusLabels();
            }
        }
    }


    /////   [BOILERPLATE] ANDROID & UI INITIALIZATION     ////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_communications);

        ButterKnife.bind(this);

        setToolbarTitle(getResources().getString(R.string.settings_communications));

        // Loading runs after binding so the rows it fills exist.
        loadCommunicationData();

        // Hide the 3G option for model 150.
        if (ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox()
                .getModel().equals("150")) {
            // The model is compared as the exact string "150"; for that model the 3G row is set
            // GONE, so it takes no space in the layout.
            m3G.setVisibility(View.GONE);
        }
        getEboxApplication().trackScreen("Communications settings Screen");
    }


    /////   [BOILERPLATE] EVENT BUS   ////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public void onEventMainThread(CommunicationEvent communicationEvent) {
        // Replaces the entity with the event's data, dropping any edit held only in
        // communicationData, such as a URL typed but not yet saved.
        communicationData = communicationEvent.getJson().getData();
        updateStatusLabels();
        // The URL row is refreshed here as well, unlike after a sub-screen result.
        mMyCircutor.setValue(communicationData.getMyCircutor().getCloudUrl());
    }


    /////   [BOILERPLATE] Button Listeners     ///////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.se_wifi)
    public void openWifiSettingsActivity() {
        // launch communications activity
        Intent intent = new Intent(CommunicationsSettingsActivity.this,
                CommunicationsSettingsWifiActivity.class);
        // The entity goes in under "json", the key the sub-screens read in onCreate.
        Bundle b = new Bundle();
        b.putParcelable("json", Parcels.wrap(communicationData));
        intent.putExtras(b);

        // Request code 10; the returned entity arrives in onActivityResult.
        startActivityForResult(intent, COMMUNICATION_WIFI_CODE);
    }

    @OnClick(R.id.se_3g)
    public void open3GSettingsActivity() {
        // launch communications activity
        Intent intent = new Intent(CommunicationsSettingsActivity.this,
                CommunicationsSettings3GActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("json", Parcels.wrap(communicationData));
        intent.putExtras(b);

        // Request code 11; handled by the same onActivityResult branch as wifi.
        startActivityForResult(intent, COMMUNICATION_3G_CODE);
    }

    @OnClick(R.id.se_mycircutor)
    public void showDialogInputType(View editView) {
        // Opens the text dialog for the cloud URL row with the URI input variation.
        showSimpleTextDialogWithType(editView, InputType.TYPE_TEXT_VARIATION_URI);
    }

}
