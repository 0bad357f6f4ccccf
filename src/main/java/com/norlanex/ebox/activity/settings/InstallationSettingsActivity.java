/*
 * Hub screen for installation settings. It unwraps an installation JSON from the launching intent
 * and opens one of four sub-screens, each with a Parceler-wrapped copy of the data entity. It
 * takes the edited entity back in onActivityResult, and on save posts it to the event bus as a
 * PostInstallationTask. The EVQ and transient switch states are kept only here between visits:
 * they are passed out to the EVQ screen and read back from its result. Every sub-screen is started
 * with request code 10 and returns under the "json" extra, so all results are handled the same way
 * whichever screen produced them.
 */
package com.norlanex.ebox.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInstallationJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.PostInstallationTask;

import org.parceler.Parcels;

public class InstallationSettingsActivity extends BaseSettingsActivity
{

    /**
     * Row showing the transformation relation name; the generated binding also routes its clicks
     * to openTransformationActivity.
     */
    @BindView(R.id.se_transform_relation) SettingsElement mTransform;

    /**
     * Set only in onCreate when the intent has extras; the click handlers and saveSettings read
     * its data without a null check, so this screen expects to be launched with a "json" extra.
     */
    protected InstallationJson installationJson;

    /**
     * Both switches start on, matching the default of true the EVQ screen applies when these
     * extras are missing.
     */
    private boolean transientSwitchChecked = true;
    private boolean evqSwitchChecked = true;

    /**
     * Wraps whatever entity the sub-screens have written back into installationJson and hands it
     * to the bus as a task; nothing here waits for the task's outcome.
     */
    @Override protected void saveSettings()
    {
        InstallationDataEntity dataEntity = installationJson.getData();

        PostInstallationJson json = new PostInstallationJson(dataEntity);
        PostInstallationTask postInstallationTask = new PostInstallationTask(json);
        EBOXEvent event = new EBOXEvent(postInstallationTask);
        EboxEventBus.postEvent(event);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result replaces the whole data entity, because each sub-screen sends back the
        // full entity it was given, not just the fields it edits.
        if (resultCode == Activity.RESULT_OK)
        {
            // Only the EVQ screen returns the switch extras, so results from the other sub-screens
            // leave both flags as they were; the presence check looks at the transient key alone.
            if (data.hasExtra("extraTransientSitchChecked"))
            {
                evqSwitchChecked = data.getBooleanExtra("extraEvqSwitchChecked", true);
                transientSwitchChecked = data.getBooleanExtra("extraTransientSitchChecked", true);
            }

            Parcelable param = data.getParcelableExtra("json");
            InstallationDataEntity ebox = Parcels.unwrap(param);
            installationJson.setData(ebox);
            // The row is refreshed only when a relation name exists; otherwise it keeps its
            // previous text.
            if (installationJson.getData().getTransformationRelation() != null &&
                installationJson.getData().getTransformationRelation().getName() != null)
            {
                this.mTransform.setValue(installationJson.getData().getTransformationRelation().getName());
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_installation);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.action_installation_settings));
        // Tints the toolbar back arrow by multiplying it with the settings colour.
        mToolbar.getNavigationIcon()
                .setColorFilter(getResources().getColor(R.color.settings_back_arrow), PorterDuff.Mode.MULTIPLY);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            Parcelable param = extras.getParcelable("json");
            installationJson = Parcels.unwrap(param);

            InstallationDataEntity dataEntity = installationJson.getData();
            if (dataEntity.getTransformationRelation() != null &&
                dataEntity.getTransformationRelation().getName() != null)
            {
                this.mTransform.setValue(dataEntity.getTransformationRelation().getName());
            }
        }
        getEboxApplication().trackScreen("Installation settings Screen");
    }

    @Override public boolean hasSaveMenu()
    {
        return true;
    }

    /**
     * Sends the current entity plus both remembered switch states, so the EVQ screen opens with
     * the toggles as the user last left them.
     */
    @OnClick(R.id.se_evq_config) public void openEVQActivity()
    {
        InstallationDataEntity dataEntity = installationJson.getData();

        boolean checked = evqSwitchChecked;
        boolean transientChecked = transientSwitchChecked;

        Intent intent = new Intent(this, InstallationSettingsEVQActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("json", Parcels.wrap(dataEntity));
        intent.putExtras(b);
        intent.putExtra("extraEvqSwitchChecked", checked);
        intent.putExtra("extraTransientSitchChecked", transientChecked);
        // Request code 10 is shared by all four sub-screens, and onActivityResult does not look at
        // it.
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.se_config_pinzas) public void openPinzasActivty()
    {
        InstallationDataEntity dataEntity = installationJson.getData();

        Intent intent = new Intent(this, InstallationSettingsPinzasActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("json", Parcels.wrap(dataEntity));
        intent.putExtras(b);
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.se_config_sequence) public void openSequenceActivity()
    {
        InstallationDataEntity dataEntity = installationJson.getData();

        Intent intent = new Intent(this, InstallationSettingsTensionsActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("json", Parcels.wrap(dataEntity));
        intent.putExtras(b);
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.se_transform_relation) public void openTransformationActivity()
    {
        InstallationDataEntity dataEntity = installationJson.getData();

        Intent intent = new Intent(this, InstallationSettingsTransformationActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("json", Parcels.wrap(dataEntity));
        intent.putExtras(b);

        startActivityForResult(intent, 10);
    }
}
