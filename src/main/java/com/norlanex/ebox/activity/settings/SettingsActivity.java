/*
 * Settings menu screen. Each menu row posts a load task for one group of device settings on the
 * event bus. The matching onEventMainThread handler then opens that group's editor activity, with
 * the loaded data wrapped by Parceler in the intent, or shows a generic error. A single
 * requestPending flag lets only one load run at a time; every handler clears it whether or not the
 * response is valid. The firmware row opens its screen directly, but only while no load is
 * pending, and the Input row is hidden when the current device model is "150".
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.parceler.Parcels;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmConfigListJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.MeasureConfigJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.settings.AlarmConfigListEvent;
import com.norlanex.ebox.domain.event.settings.BiosEvent;
import com.norlanex.ebox.domain.event.settings.CommunicationEvent;
import com.norlanex.ebox.domain.event.settings.InputEvent;
import com.norlanex.ebox.domain.event.settings.InstallationEvent;
import com.norlanex.ebox.domain.event.settings.MeasureConfigEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.EBOXTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetAlarmsConfigListTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetBiosTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetCommunicationTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetInputTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetInstalationTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetMeasureConfigTask;
import com.norlanex.ebox.util.StringUtils;

public class SettingsActivity extends BaseSettingsActivity {

    /**
     * Set by startRequest and reset only by the event handlers below, so while a load is in flight
     * every menu row, firmware included, ignores clicks.
     */
    private boolean requestPending = false;

    /**
     * Kept as a field so onCreate can hide or show the Input row by device model.
     */
    @BindView(R.id.rl_menu_input)
    RelativeLayout rlMenuInput;

    /**
     * The result arrives as an AlarmConfigListEvent, which opens AlarmSettingsActivity.
     */
    @OnClick(R.id.rl_menu_alarm)
    public void openMenuAlarm() {
        GetAlarmsConfigListTask task = new GetAlarmsConfigListTask();
        startRequest(task);
    }

    @OnClick(R.id.rl_menu_bios)
    @Override
    public void getMenuBios() {
        GetBiosTask task = new GetBiosTask();
        startRequest(task);
    }

    @OnClick(R.id.rl_menu_communications)
    @Override
    public void openMenuCommunications() {
        GetCommunicationTask task = new GetCommunicationTask(null);
        startRequest(task);
    }

    @OnClick(R.id.rl_menu_firmware)
    public void openMenuFirmware() {
        // Firmware needs no load from the device, but it still waits for any pending load so a
        // second screen is not opened on top of the one about to appear.
        if (!requestPending) {
            Intent i = new Intent(SettingsActivity.this, FirmwareUpdateActivity.class);
            startActivity(i);
        }
    }

    @OnClick(R.id.rl_menu_input)
    public void openMenuInput() {
        GetInputTask task = new GetInputTask(null);
        startRequest(task);
    }

    @OnClick(R.id.rl_menu_installation)
    @Override
    public void openMenuInstallation() {
        GetInstalationTask task = new GetInstalationTask(null);
        startRequest(task);
    }

    @OnClick(R.id.rl_menu_measure)
    public void openMenuMeasure() {
        GetMeasureConfigTask task = new GetMeasureConfigTask(null);
        startRequest(task);
    }

    /**
     * The task is not run here: it is wrapped in an EBOXEvent and posted on EboxEventBus, and the
     * result comes back as one of the events handled below. A click during a pending load is
     * dropped, not queued.
     */
    private void startRequest(EBOXTask task) {
        // Only one loading through ebox at any time
        // cannot query Bios when Installation has not returned yet
        if (!requestPending) {
            requestPending = true;
            EboxEventBus.postEvent(new EBOXEvent(task));
        }
    }

    /**
     * Shared by every handler on an invalid response, so all settings groups show the same
     * message.
     */
    private void showLoadError() {
        showErrorDialog(getString(R.string.error_ebox_default));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_config);
        // Must follow setContentView, because binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.action_settings));
        // Tints the back arrow by multiplying it with the settings back-arrow colour.
        mToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.settings_back_arrow), PorterDuff.Mode.MULTIPLY);
        //Remove Input menu for model 150
        if (!StringUtils.isEmpty(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().getModel())
                && ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().getModel().equals("150")) {
            // Only the exact model text "150" hides the row; an empty or different model keeps it
            // visible.
            rlMenuInput.setVisibility(View.GONE);
        } else {
            rlMenuInput.setVisibility(View.VISIBLE);
        }

        // Track User activity
        getEboxApplication().trackScreen("Settings Screen");
    }


    @Override
    public boolean hasSaveMenu() {
        return false;
    }

    @Override
    protected void saveSettings() {
        // do nothing
    }

    public void onEventMainThread(BiosEvent response) {
        // Cleared before the validity check so an error response still frees the menu for the next
        // request.
        requestPending = false;
        if (response.isValid()) {
            // Only the data part of the BIOS response is passed on, under the key "biosJson"; the
            // other groups use "json".
            BiosDataEntity bios = response.getJson().getData();
            Intent i = new Intent(this, BiosSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("biosJson", Parcels.wrap(bios));
            i.putExtras(bundle);
            startActivity(i);
        } else {
            showLoadError();
        }
    }


    public void onEventMainThread(InstallationEvent response) {
        requestPending = false;
        if (response.isValid()) {
            // Installation passes the whole InstallationJson, not just its data part.
            InstallationJson installationData = response.getJson();
            Intent i = new Intent(this, InstallationSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("json", Parcels.wrap(installationData));
            i.putExtras(bundle);
            startActivity(i);
        } else {
            showLoadError();
        }
    }

    public void onEventMainThread(MeasureConfigEvent response) {
        requestPending = false;
        if (response.isValid()) {
            MeasureConfigJson measureConfig = response.getJson();
            // The measure configuration opens the granularity screen with the whole
            // MeasureConfigJson.
            Intent i = new Intent(this, GranularitySettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("json", Parcels.wrap(measureConfig));
            i.putExtras(bundle);
            startActivity(i);
        } else {
            showLoadError();
        }
    }

    public void onEventMainThread(CommunicationEvent response) {
        requestPending = false;
        if (response.isValid()) {
            // Communication and input responses pass only their data part to the editor screen.
            CommunicationDataEntity comunicationData = response.getJson().getData();
            Intent i = new Intent(this, CommunicationsSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("json", Parcels.wrap(comunicationData));
            i.putExtras(bundle);
            startActivity(i);
        } else {
            showLoadError();
        }
    }

    public void onEventMainThread(InputEvent response) {
        requestPending = false;
        if (response.isValid()) {
            InputDataEntity inputData = response.getJson().getData();
            Intent i = new Intent(this, InputSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("json", Parcels.wrap(inputData));
            i.putExtras(bundle);
            startActivity(i);
        } else {
            showLoadError();
        }
    }

    public void onEventMainThread(AlarmConfigListEvent response) {
        requestPending = false;
        if (response.isValid()) {
            AlarmConfigListJson alarmConfigList = response.getJson();
            Intent i = new Intent(this, AlarmSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("json", Parcels.wrap(alarmConfigList));
            i.putExtras(bundle);
            // With FLAG_ACTIVITY_CLEAR_TOP, if an AlarmSettingsActivity is already in the task,
            // the activities above it are closed so the alarm screen ends up on top instead of
            // another copy being stacked.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            showLoadError();
        }
    }
}
