package com.norlanex.ebox.activity.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.customviews.CustomProgressView;
import com.norlanex.ebox.dialog.CustomAlertDialog;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.settings.FirmwarePostEvent;
import com.norlanex.ebox.domain.event.settings.NewFirmwareInfoResultEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.GetFirmwareInfoTask;
import com.norlanex.ebox.service.ebox.tasks.settings.PostFirmwareTask;
import com.norlanex.ebox.util.ContextUtils;

/**
 * This activity show the different states related with the firmware update.
 * If there is a new version will allow you to update.
 */
public class FirmwareUpdateActivity extends BaseActivity implements View.OnClickListener,
        CustomAlertDialog.OnOkClickedListener {

    @BindView(R.id.progress)
    protected CustomProgressView progressBar;

    @BindView(R.id.status)
    protected TextView mStatus;

    @BindView(R.id.btn_start)
    protected Button mStartButton;

    /**
     * Set only by the update result. It decides whether OK on the dialog leaves this ebox.
     */
    private boolean updateReady;

    /**
     * Kept so that a failed update can restore the "update to" status text.
     */
    private String newVersion;


    /**
     * Hides and deactivates to click the "Update firmware" button.
     */
    private void hideStartButton() {
        mStartButton.setVisibility(View.INVISIBLE);
        // Besides hiding the button, this removes the listener. Only a reply reporting a newer
        // version attaches this activity again.
        mStartButton.setOnClickListener(null);
    }

    /////   [BOILERPLATE] ANDROID & UI INITIALIZATION     ////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_firmware);

        ButterKnife.bind(this);

        setToolbarTitle(getResources().getString(R.string.action_firmware));

        // The button stays hidden until the firmware check answers.
        hideStartButton();
        getEboxApplication().trackScreen("Firmware Update settings Screen");

        progressBar.setVisibility(View.VISIBLE);

        // Get new firmware information.
        EboxEventBus.postEvent(new EBOXEvent(new GetFirmwareInfoTask()));
    }


    /////   [BOILERPLATE] EVENT BUS   ////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Checks the result of the process of checking that there is a new firmware.
     *
     * @param newFirmwareInfoResultEvent Result message for firmware check.
     */
    public void onEventMainThread(
            final NewFirmwareInfoResultEvent newFirmwareInfoResultEvent) {
        // The progress indicator is hidden for every outcome: new version, no new version or
        // error.
        progressBar.setVisibility(View.INVISIBLE);
        // Check if the communication was correct.
        if (newFirmwareInfoResultEvent.isValid()) {
            // If there is a new version, allows it to be updated.
            if (newFirmwareInfoResultEvent.hasNewVersion()) {
                mStartButton.setVisibility(View.VISIBLE);
                mStartButton.setOnClickListener(this);
                mStatus.setText(getString(R.string.update_firmware_to,
                        newFirmwareInfoResultEvent.getNewVersion()));
                // Stored for the failure branch of the update result.
                newVersion = newFirmwareInfoResultEvent.getNewVersion();
            } else {
                hideStartButton();
                mStatus.setText(getString(R.string.no_new_version_available,
                        newFirmwareInfoResultEvent.getCurrentVersion()));
            }

        } else {
            // If there is a communication error, no allows it to be updated.
            hideStartButton();
            mStatus.setText(R.string.error_ebox_default);
            Log.w("FirmwareUpdateActivity",
                    "Error while requesting ebox firmware");
        }
    }


    /////   [BOILERPLATE] Button Listeners     ///////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        // Launch update process.
        mStatus.setText(getResources().getString(R.string.update_processing));
        // The button is hidden, but its listener stays. A failed update only needs to show it
        // again.
        mStartButton.setVisibility(View.INVISIBLE);
        EBOXEvent postFirmwareEvent = new EBOXEvent(new PostFirmwareTask(false));

        EboxEventBus.postEvent(postFirmwareEvent);
    }

    @Override
    public void onOkClicked() {
        // OK after a failed update does nothing. Only after a successful update does the app leave
        // this ebox and go to selection.
        if (updateReady) {
            // The app leaves the current ebox before starting selection, because the updated
            // device is no longer used from this session.
            leaveCurrentEbox();
            startActivity(EboxSelectionActivity.newIntent(this, EboxSelectionFrom.SPLASH_SCREEN));
        }
    }


    /**
     * Checks the result of the update process.
     *
     * @param firmwarePostEvent Result message for firmware update.
     */
    public void onEventMainThread(FirmwarePostEvent firmwarePostEvent) {
        if (firmwarePostEvent.isValid()) {
            updateReady = true;
            showInfoDialog(getString(R.string.update_message));
        } else {
            updateReady = false;
            // A failed update restores the pre-update status using the stored version, so the user
            // can retry.
            mStatus.setText(getString(R.string.update_firmware_to, newVersion));
            progressBar.setVisibility(View.INVISIBLE);
            mStartButton.setVisibility(View.VISIBLE);
            showErrorDialog(ContextUtils.getErrorMessage(this, firmwarePostEvent));
        }
    }
}
