/*
 * Edits the device's BIOS settings: name, colour profile, date/time with NTP servers, and
 * cost/CO2. onCreate unwraps a BiosDataEntity from the "biosJson" extra and fills the settings
 * elements from it. Dialogs and the colour picker write their results back into those elements or
 * into biosData. saveSettings then copies the edited values into biosData, updates the global
 * current-device name and colour setting, and posts a PostBiosTask on the event bus.
 * synchronizeDate is carried across recreation through the saved instance state.
 */
package com.norlanex.ebox.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.settings.dialog.CoinDialogFragment;
import com.norlanex.ebox.activity.settings.dialog.DateTimeDialogFragment;
import com.norlanex.ebox.activity.settings.dialog.SimpleTextDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostBiosJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.ColorSettingsChangedEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.PostBiosTask;
import com.norlanex.ebox.util.Date2String;

import org.parceler.Parcels;

import java.util.Date;

public class BiosSettingsActivity extends BaseSettingsActivity implements DateTimeDialogFragment.DateTimeDialogListener, CoinDialogFragment.OnOkCoinDialogClickListener {

    @BindView(R.id.se_name)
    protected SettingsElement mName;

    @BindView(R.id.se_color)
    protected SettingsElement mColor;

    @BindView(R.id.se_date)
    protected SettingsElement mDate;

    @BindView(R.id.se_cost)
    protected SettingsElement mCost;

    /**
     * Starts empty and is replaced in onCreate when the intent carries extras.
     */
    protected BiosDataEntity biosData = new BiosDataEntity();

    /**
     * The device date exactly as received, in UTC form. It is used to restore the display and
     * biosData whenever the clock is not being synchronised.
     */
    String originalDate;

    /**
     * Set from the date dialog's checkbox and kept in saved instance state.
     */
    private boolean synchronizeDate = false;

    @Override
    protected void saveSettings() {
        // When synchronising, the display, originalDate and the date sent all take the current
        // time, the last one as ISO with offset. When not synchronising, the display reverts to
        // the received date and an empty date is sent.
        if (synchronizeDate) {
            mDate.setValue("" + Date2String.formatDisplayDate(new Date()));
            String isoDate = Date2String.formatIsoWithOffset(new Date());
            originalDate = Date2String.formatUtcDate(new Date());
            biosData.getLocalTime().setCurrentDate(Date2String.formatIsoWithOffset(new Date()));
        } else {
            mDate.setValue(Date2String.convertUtcToDisplay(originalDate));
            biosData.getLocalTime().setCurrentDate("");
            String currentDate = mDate.getValue();
        }
        biosData.setEboxname(mName.getValue());
        // The name of the global current device is updated here, before the request is posted.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().setName(mName.getValue());

        // The colour element's label is mapped to its constant, and the constant's ordinal becomes
        // the profile index (the third constant gives 2). The global setting and the change event
        // are only touched when that index differs from the current one.
        Enum<SettingsColors> c = SettingsColors.findByLabel(getApplicationContext(), mColor.getValue());
        if (c != null) {
            final int index = c.ordinal();
            biosData.setPhaseColorProfile(index);
            if (!ServiceLocator.getServiceLocator().isColorSettingSet(index)){
                ServiceLocator.getServiceLocator().setColorSettings(index);
                EboxEventBus.postEvent(new ColorSettingsChangedEvent());
            }
        }

        PostBiosJson json = new PostBiosJson();
        json.setBios(biosData);

        PostBiosTask task = new PostBiosTask(json);

        // The request is only queued on the bus here; the result of the save arrives later as
        // events.
        EboxEventBus.postEvent(new EBOXEvent(task));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 matches startBiosSettingsColorsActivity. The picker always returns
        // RESULT_OK, so its "data" label is applied and the profile index updated straight away.
        if (1 == requestCode && RESULT_OK == resultCode) {
            mColor.setValue(data.getExtras().getString("data"));
            Enum<SettingsColors> colorEnum = SettingsColors.findByLabel(getApplicationContext(), mColor.getValue());
            if (colorEnum != null) {
                biosData.setPhaseColorProfile(colorEnum.ordinal());
            }
        }
    }

    /**
     * The cost entity is passed to the dialog wrapped with Parceler. This activity implements the
     * dialog's OK listener.
     */
    @OnClick(R.id.se_cost)
    protected void onCostClick() {

        String title = getResources().getString(R.string.cost_and_co2);
        BiosDataEntity.CostCO2Entity settings = biosData.getCostCO2();
        CoinDialogFragment dialogFragment = new CoinDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("entity", Parcels.wrap(settings));

        dialogFragment.setArguments(args);

        dialogFragment.show(
                getSupportFragmentManager(), "CoinDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_bios_config);
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.action_bios_settings));

        Bundle extraInfo = getIntent().getExtras();
        // Without extras, the screen keeps the empty default entity and only logs a warning.
        if (extraInfo == null) {
            Log.w("BiosSettingsActivity", "extraInfo cannot be null");
        } else {
            biosData = Parcels.unwrap(extraInfo.getParcelable("biosJson"));
            mName.setValue(biosData.getEboxname());
            // A negative profile is treated as unset, so the colour element is left unchanged.
            if (biosData.getPhaseColorProfile() >= 0) {
                mColor.setValue(SettingsColors.fromIndex(biosData.getPhaseColorProfile()).getLabel(this));
            }

            mDate.setValue(Date2String.convertUtcToDisplay(biosData.getLocalTime().getCurrentDate()));
            originalDate = biosData.getLocalTime().getCurrentDate();
        }

        getEboxApplication().trackScreen("BIOS settings Screen");

        // The sync flag is restored after the fields have been filled from the extras.
        if (savedInstanceState != null) {
            synchronizeDate = savedInstanceState.getBoolean("synchronizeDate");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("synchronizeDate", synchronizeDate);
    }

    @OnClick(R.id.se_date)
    protected void showDateTimeDialog() {

        // Putting the received date back first undoes the empty or current-time value written by
        // an earlier save, so the dialog opens on the device's date.
        biosData.getLocalTime().setCurrentDate(originalDate);
        String title = getResources().getString(R.string.settings_datetime_title);
        BiosDataEntity.LocalTimeEntity date = biosData.getLocalTime();
        DateTimeDialogFragment dialogFragment = new DateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialogTitle", title);
        args.putParcelable("entity", Parcels.wrap(date));
        args.putBoolean("checked", synchronizeDate);
        dialogFragment.setArguments(args);
        dialogFragment.show(
                getSupportFragmentManager(), "DatetimeDialog");
    }

    @Override
    public void onSynchronizeChanged(boolean checked) {

        synchronizeDate = checked;
        if (!synchronizeDate) {
            mDate.setValue(Date2String.convertUtcToDisplay(originalDate));
        }
    }

    @OnClick(R.id.se_name)
    protected void showNameDialog() {

        // The no-suggestions flag plus the visible-password variation keeps the keyboard from
        // suggesting or autocorrecting the name; input is capped at 25 characters.
        SimpleTextDialogFragment dialogFragment = SimpleTextDialogFragment.newInstance(getResources().getString(R.string.ebox_name), mName.getValue(), InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        dialogFragment.getArguments().putInt("maxLength", 25);

        dialogFragment.setSimpleTextDialogListener(new SimpleTextDialogFragment.SimpleTextDialogListener() {
            @Override
            public void onValueEntered(final String value) {
                mName.setValue(value);
            }
        });

        dialogFragment.show(
                getSupportFragmentManager(), "SimpleTextDialog");
    }

    @OnClick(R.id.se_color)
    protected void startBiosSettingsColorsActivity() {

        // The current label is passed as "data", and the picker's reply is handled in
        // onActivityResult under request code 1.
        String colorValue = mColor.getValue();

        Intent i = new Intent(this, BiosColorsSettingsActivity.class);

        Bundle data = new Bundle();
        data.putString("data", colorValue);

        i.putExtras(data);

        startActivityForResult(i, 1);
    }

    @Override
    public void onOkClicked(){
        formatNumber(biosData.getCostCO2().getCostPlus());
    }

    /**
     * The NTP servers go straight into biosData; the confirmed date only updates the displayed
     * text, because saveSettings decides which date is sent.
     */
    @Override
    public void onDateTimeConfirmed(String date, String ntp1, String ntp2) {
        biosData.getLocalTime().setNtp1(ntp1);
        biosData.getLocalTime().setNtp2(ntp2);
        mDate.setValue(date);
    }
}
