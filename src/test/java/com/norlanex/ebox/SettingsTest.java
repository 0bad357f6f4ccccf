package com.norlanex.ebox;

import static com.norlanex.ebox.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.settings.AlarmSettingsDetailsActivity;
import com.norlanex.ebox.activity.settings.BiosColorsSettingsActivity;
import com.norlanex.ebox.activity.settings.InputModes;
import com.norlanex.ebox.activity.settings.InstallationSettingsEVQActivity;
import com.norlanex.ebox.activity.settings.SettingsActivity;
import com.norlanex.ebox.activity.settings.SettingsColors;
import com.norlanex.ebox.customviews.MeasureGranularityConfigLinearLayout;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.customviews.settings.SettingsElementSwitch;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.holders.AlarmViewHolder;
import com.norlanex.ebox.stubs.CloudStandIn;
import com.norlanex.ebox.stubs.DeviceBios;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;
import com.norlanex.ebox.util.HttpClientUtils;
import com.norlanex.ebox.util.NumberUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.springframework.http.client.OkHttp3ClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity settings;

    @Before
    public void openSettings() {
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        // The current eBox is set on the global application info before the activity is built; the
        // model is copied from the device so both agree.
        Ebox ebox = new Ebox();
        ebox.setIp("127.0.0.1");
        ebox.setModel(EboxDeviceStandIn.model);
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentEbox(ebox);
        // As the detail screen's side menu opens it.
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
    }

    /** Taps a settings menu row and builds the screen it opens once the device has answered. */
    private Activity open(int row) {
        return openController(row).get();
    }

    /**
     * Idles first so pending dialog dismissals and earlier work finish before the tap; Robolectric
     * records the started intent without building it, so the screen is built here and set up.
     */
    private ActivityController<? extends Activity> openController(int row) {
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(row).performClick();
        Intent next = await(() -> shadowOf(settings).getNextStartedActivity());
        return Robolectric.buildActivity(intentClass(next), next).setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static String value(Activity activity, int id) {
        // The id must belong to a SettingsElement, or the cast throws.
        return ((SettingsElement) activity.findViewById(id)).getValue();
    }

    @Test
    public void eachScreenShowsTheDeviceValues() {
        // "eBox Lab" is the name the device reports in its BIOS settings.
        assertEquals("eBox Lab", value(open(R.id.rl_menu_bios), R.id.se_name));
        Activity communications = open(R.id.rl_menu_communications);
        assertEquals(communications.getString(R.string.network), value(communications, R.id.se_wifi));
        assertEquals("Water", value(open(R.id.rl_menu_input), R.id.se_name_2));
        assertEquals("Main board", value(open(R.id.rl_menu_installation), R.id.se_transform_relation));
        Activity granularity = open(R.id.rl_menu_measure);
        MeasureGranularityConfigLinearLayout config = granularity.findViewById(R.id.measure_config_layout);
        // The first granularity row shows one minute, under the title z510B.
        assertEquals(granularity.getString(R.string.granularity_one_minute), config.getSettingElements().get(0).getValue());
        assertEquals(granularity.getString(R.string.z510B), config.getSettingElements().get(0).getTitle());
        RecyclerView alarms = open(R.id.rl_menu_alarm).findViewById(R.id.recycler_view);
        // The device reports two alarms, so the list has two rows.
        assertEquals(2, alarms.getAdapter().getItemCount());
    }

    private static String dialogMessage(AppCompatActivity activity, String tag) {
        // Waits for the tagged dialog, then reads the standard message view that alert-style
        // dialogs use.
        DialogFragment dialog = await(() -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag));
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Types text into the value dialog shown under tag and presses its OK button. */
    private static AlertDialog typeAndConfirm(AppCompatActivity activity, String tag, String text) {
        DialogFragment shown = await(() -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag));
        AlertDialog dialog = (AlertDialog) shown.getDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText(text);
        // Returns the dialog so callers can check whether OK closed it or it stayed open with an
        // error.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void savedChangeIsReadBackFromTheDevice() {
        AppCompatActivity bios = (AppCompatActivity) open(R.id.rl_menu_bios);
        bios.findViewById(R.id.se_name).performClick();
        typeAndConfirm(bios, "SimpleTextDialog", "Substation 2");
        // Idling applies the dialog's value to the row before Save reads it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(bios).clickMenuItem(R.id.action_save);
        await(() -> bios.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
        // Reopening reads the name from the device again, so the saved value must have reached it.
        assertEquals("Substation 2", value(open(R.id.rl_menu_bios), R.id.se_name));
    }

    @Test
    public void requestThatTimesOutShowsTheCommunicationError() {
        AppCompatActivity bios = (AppCompatActivity) open(R.id.rl_menu_bios);
        // The app's own client, with a 1 s read timeout in place of its 30 s.
        ((RestTemplate) ServiceLocator.getServiceLocator().getRestOperations(false)).setRequestFactory(new OkHttp3ClientHttpRequestFactory(
                HttpClientUtils.createHttpClient(bios).newBuilder().readTimeout(1, TimeUnit.SECONDS).build()));
        bios.findViewById(R.id.se_name).performClick();
        typeAndConfirm(bios, "SimpleTextDialog", "Substation 2");
        shadowOf(Looper.getMainLooper()).idle();
        // The device accepts the request and never answers it in time.
        synchronized (EboxDeviceStandIn.class) {
            shadowOf(bios).clickMenuItem(R.id.action_save);
            assertEquals(bios.getString(R.string.no_connection_error), dialogMessage(bios, "ErrorDialog"));
        }
    }

    @Test
    public void colourChooserOpensForADeviceWithoutAColourProfile() {
        // The device reports colour profile -1 before the screen opens, and the colour row then
        // shows an empty value.
        DeviceBios.setColourProfile(-1);
        AppCompatActivity bios = (AppCompatActivity) open(R.id.rl_menu_bios);
        assertEquals("", value(bios, R.id.se_color));
        bios.findViewById(R.id.se_color).performClick();
        // The chooser is opened for a result, so its intent is taken from that record and built by
        // hand.
        Intent chooser = shadowOf(bios).getNextStartedActivityForResult().intent;
        Activity colours = Robolectric.buildActivity(BiosColorsSettingsActivity.class, chooser).setup().get();
        // One radio per SettingsColors value shows the chooser opened fully.
        assertEquals(SettingsColors.values().length, ((ViewGroup) colours.findViewById(R.id.rg_colors)).getChildCount());
    }

    @Test
    public void outOfRangeValueShowsTheDeviceError() {
        AppCompatActivity input = (AppCompatActivity) open(R.id.rl_menu_input);
        ((SettingsElement) input.findViewById(R.id.se_factor_2)).setValue("0");
        shadowOf(input).clickMenuItem(R.id.action_save);
        // Expected: range error, a newline, then the bounds 0.001 and 100000.0 in brackets,
        // formatted by the app's decimal formatter.
        assertEquals(input.getString(R.string.error_ebox_range) + "\n[" + NumberUtils.formatDecimal(0.001) + " - "
                + NumberUtils.formatDecimal(100000.0) + "]", dialogMessage(input, "ErrorDialog"));
        // Reopening still shows Water, so the refused save changed nothing on the device.
        assertEquals("Water", value(open(R.id.rl_menu_input), R.id.se_name_2));
    }

    @Test
    public void qualityEventsSwitchedOffAreSaved() throws Exception {
        AppCompatActivity installation = (AppCompatActivity) open(R.id.rl_menu_installation);
        installation.findViewById(R.id.se_evq_config).performClick();
        Intent edit = shadowOf(installation).getNextStartedActivityForResult().intent;
        Activity evq = Robolectric.buildActivity(InstallationSettingsEVQActivity.class, edit).setup().get();
        ((SettingsElementSwitch) evq.findViewById(R.id.se_quality_events_button)).switchCompat.performClick();
        // Back ends the quality-events editor, and its result intent is handed to the installation
        // screen before saving.
        evq.onBackPressed();
        shadowOf(installation).receiveResult(edit, Activity.RESULT_OK, shadowOf(evq).getResultIntent());
        shadowOf(installation).clickMenuItem(R.id.action_save);
        await(() -> installation.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
        // The stored installation is read back from the device, under data.configEvq.
        JsonNode limits = new ObjectMapper().readTree(EboxDeviceStandIn.answer("GET", "/ebox/v1/setup/installation/", null).body())
                .path("data").path("configEvq");
        for (String limit : new String[]{"swell", "dip", "interrupt"}) {
            // Each limit must be exactly 0 (delta 0) once quality events are switched off.
            assertEquals(0, limits.path(limit).asDouble(), 0);
        }
    }

    @Test
    public void numericDialogSaysWhyANumberIsRefused() {
        AppCompatActivity input = (AppCompatActivity) open(R.id.rl_menu_input);
        input.findViewById(R.id.se_factor_2).performClick();
        AlertDialog dialog = typeAndConfirm(input, "CoinDialogFragment", "0");
        TextView error = dialog.findViewById(R.id.error_message);
        // OK keeps the dialog open and shows the range error for 0.
        assertTrue(dialog.isShowing() && error.isShown());
        assertEquals(input.getString(R.string.error_ebox_range), error.getText().toString());

        // Digits pasted over a selected one are checked as the number they make: 10000 is refused,
        // and only the selection goes.
        EditText value = dialog.findViewById(R.id.et_value);
        value.setText("15");
        // replace(1, 2, "0000") swaps the "5" of "15" for zeros, which would make 10000; that is
        // refused, the selected "5" is still removed, and "1" remains.
        value.getText().replace(1, 2, "0000");
        assertEquals("1", value.getText().toString());
    }

    @Test
    public void radioDialogRebuiltAfterItsScreenWasClosedListsItsOwnOptions() {
        // The controller is kept so the screen can be driven through its lifecycle below.
        ActivityController<? extends Activity> input = openController(R.id.rl_menu_input);
        input.get().findViewById(R.id.se_mode_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system closes the screen with its dialog open, and another screen opens a radio dialog.
        Bundle saved = new Bundle();
        // Saves state into the bundle and destroys the screen while its dialog is open, as the
        // system does.
        input.pause().saveInstanceState(saved).stop().destroy();
        Activity granularity = open(R.id.rl_menu_measure);
        ((MeasureGranularityConfigLinearLayout) granularity.findViewById(R.id.measure_config_layout)).getSettingElements().get(0).performClick();
        Intent next = input.getIntent();
        // Rebuilt from the same intent and the saved bundle, so the dialog is restored with the
        // screen.
        AppCompatActivity back = (AppCompatActivity) Robolectric.buildActivity(intentClass(next), next).setup(saved).get();
        DialogFragment dialog = await(() -> (DialogFragment) back.getSupportFragmentManager().findFragmentByTag("CoinDialogFragment"));
        RadioGroup modes = dialog.getDialog().findViewById(R.id.rg_container);
        // The first radio is the first InputModes value, not a granularity option from the other
        // dialog.
        assertEquals(back.getString(InputModes.values()[0].getResId()), ((TextView) modes.getChildAt(0)).getText().toString());
    }

    @Test
    public void alarmEnabledAndEditedIsStored() {
        AppCompatActivity alarms = (AppCompatActivity) open(R.id.rl_menu_alarm);
        RecyclerView list = alarms.findViewById(R.id.recycler_view);
        AlarmViewHolder first = await(() -> (AlarmViewHolder) list.findViewHolderForAdapterPosition(0));
        first.switchCompat.performClick();
        // The switch saves at once; the device stores enable as the string "false".
        await(() -> EboxDeviceStandIn.answer("GET", "/ebox/v1/setup/alarm/", null).body().contains("\"enable\":\"false\""));

        first.rootView.performClick();
        Intent edit = shadowOf(alarms).getNextStartedActivityForResult().intent;
        AppCompatActivity details = Robolectric.buildActivity(AlarmSettingsDetailsActivity.class, edit).setup().get();
        ((SettingsElement) details.findViewById(R.id.se_name)).setValue("Overvoltage");
        shadowOf(details).clickMenuItem(R.id.action_save);
        // The details screen finishes once its save has completed, so the device can be read
        // afterwards.
        await(details::isFinishing);
        assertTrue(EboxDeviceStandIn.answer("GET", "/ebox/v1/setup/alarm/1/", null).body().contains("\"name\":\"Overvoltage\""));
        // Passing the result back must update the visible row without reloading it.
        shadowOf(alarms).receiveResult(edit, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals("Overvoltage", first.tvAlarmName.getText().toString());
    }

    @Test
    public void firmwareUpdatePostsAndLeavesTheEbox() {
        CloudStandIn.start();
        // The cloud helper runs in this test so the firmware screen has a version to offer.
        CloudStandIn.latestFirmware = "1.5.0";
        settings.findViewById(R.id.rl_menu_firmware).performClick();
        // The firmware row starts its screen without waiting, so the intent is read at once.
        Intent next = shadowOf(settings).getNextStartedActivity();
        AppCompatActivity firmware = (AppCompatActivity) Robolectric.buildActivity(intentClass(next), next).setup().get();
        Button start = firmware.findViewById(R.id.btn_start);
        await(() -> start.getVisibility() == View.VISIBLE);
        // Tapped where it shows on the screen.
        int[] at = new int[2];
        start.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            firmware.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + start.getWidth() / 2f, at[1] + start.getHeight() / 2f, 0));
        }
        // Starting shows the update message and posts the update to the device.
        assertEquals(firmware.getString(R.string.update_message), dialogMessage(firmware, "InfoDialog"));
        assertTrue(EboxDeviceStandIn.answer("GET", "/ebox/v1/system/firmware/", null).body().contains("\"status\":1"));
        DialogFragment done = (DialogFragment) firmware.getSupportFragmentManager().findFragmentByTag("InfoDialog");
        ((AlertDialog) done.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox());
        assertEquals(EboxSelectionActivity.class.getName(), shadowOf(firmware).getNextStartedActivity().getComponent().getClassName());
    }
}
