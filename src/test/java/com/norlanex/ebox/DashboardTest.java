/*
 * Robolectric tests of the dashboard page of the detail screen. They cover the live totals, the
 * measure list and the record, stop, delete, share and alarm-log actions on its rows, each checked
 * against what EboxDeviceStandIn then holds or answers. open runs before each test and waits for
 * the first measure list, so a late list cannot reset the state under the test. Helpers read row
 * types from the list adapter, open a row's options and press dialog buttons found by fragment
 * tag.
 */
package com.norlanex.ebox;

import static com.norlanex.ebox.TestSupport.await;
import static com.norlanex.ebox.TestSupport.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.measure.ConfigViewActivity;
import com.norlanex.ebox.activity.measure.LogAlarmsActivity;
import com.norlanex.ebox.customviews.HistoricMeasuresList;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;
import com.norlanex.ebox.stubs.RecordedMeasure;
import com.norlanex.ebox.util.NumberUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private EboxDetailActivity detail;
    private HistoricMeasuresList list;

    @BeforeClass
    public static void freshEventBus() throws Exception {
        // Replaced before the first test and after each one, so every test starts on a new event
        // bus.
        TestSupport.freshEventBus();
    }

    @After
    public void close() throws Exception {
        TestSupport.freshEventBus();
    }

    @Before
    public void open() {
        detail = openDetail();
        list = detail.findViewById(R.id.list_historic_measures);
        // The list the screen asks for on opening has come: a later one would select real time again.
        await(() -> ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().getLastMeasureListEvent() != null);
    }

    /**
     * Row types come from the adapter's view type, read as an ordinal of MeasureRowType. A
     * position past the end gives null, so polls can wait for a row to appear.
     */
    private MeasureRow.MeasureRowType rowType(int position) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return position < adapter.getItemCount()
                ? MeasureRow.MeasureRowType.values()[adapter.getItemViewType(position)] : null;
    }

    /** A measure recorded and stopped on the device itself, then the list pulled to refresh. */
    private void recordedOnTheDevice(String name) {
        RecordedMeasure.record(name, 0);
        // reloadData plays the pull to refresh; row 2 turning into a measure item shows the new
        // list has arrived.
        detail.reloadData();
        await(() -> rowType(2) == MeasureRow.MeasureRowType.MEASURE_ITEM);
    }

    private void openOptionsOfRow(int position) {
        // The view holder exists only once the row is laid out.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_item_action).performClick();
    }

    private static void ok(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posts before the test checks its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment dialog(String tag) {
        // Waits until a dialog fragment with this tag has been added.
        return await(() -> (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void dashboardShowsTheLiveTotalsAndTheMeasureList() {
        TextView current = detail.findViewById(R.id.tv_a_iii_value);
        // "-" is shown until the first live reading arrives.
        await(() -> !current.getText().toString().equals("-"));
        // Real time, the "recorded" title and the empty row (no measure on the device yet).
        assertEquals(MeasureRow.MeasureRowType.MEASURE_HEADER, rowType(0));
        assertEquals(MeasureRow.MeasureRowType.MEASURE_TITLE, rowType(1));
        assertEquals(MeasureRow.MeasureRowType.MEASURE_EMPTY, rowType(2));
        // Total power has a value too once the current total does.
        assertNotEquals("-", ((TextView) detail.findViewById(R.id.tv_kw_iii_value)).getText().toString());
        // Power and energy as the device sends them: the base units of the app's unity converters.
        assertEquals("W III", label(R.id.tv_kw_iii_value));
        assertEquals("Wh III", label(R.id.tv_kwh_iii_value));
    }

    /** The label over a dashboard total. */
    private String label(int valueId) {
        // The label is the first child of the value's parent layout.
        return ((TextView) ((android.view.ViewGroup) detail.findViewById(valueId).getParent()).getChildAt(0)).getText().toString();
    }

    /** The record button shows what will be recorded first, then asks for the name. */
    private void recordAs(String recordName) {
        // The record button first starts ConfigViewActivity for a result. The test builds that
        // screen, waits for its measure layout to fill, presses next and hands the result back to
        // the detail screen as the system would.
        detail.findViewById(R.id.fab_new_record).performClick();
        Intent config = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ConfigViewActivity.class.getName(), config.getComponent().getClassName());
        Activity configView = Robolectric.buildActivity(ConfigViewActivity.class, config).setup().get();
        await(() -> ((android.view.ViewGroup) configView.findViewById(R.id.measure_layout)).getChildCount() > 0);
        configView.findViewById(R.id.next_button).performClick();
        shadowOf(detail).receiveResult(config, shadowOf(configView).getResultCode(), shadowOf(configView).getResultIntent());

        // The name dialog appears only after that result is delivered.
        DialogFragment name = dialog("NewRecordDialog");
        ((EditText) name.getDialog().findViewById(R.id.name)).setText(recordName);
        ok(name);
    }

    @Test
    public void recordANamedMeasureThenStopAndDeleteIt() {
        // Starts from a device with no recorded measure.
        await(() -> rowType(2) == MeasureRow.MeasureRowType.MEASURE_EMPTY);
        recordAs("Boiler room");
        await(() -> rowType(1) == MeasureRow.MeasureRowType.MEASURE_RECORDING);
        // The device's measure list now contains the quoted name, so the record reached the
        // device.
        assertTrue(EboxDeviceStandIn.answer("GET", "/ebox/v1/measure/", "").body().contains("\"Boiler room\""));

        // Stopping asks first; the measure then joins the recorded ones.
        detail.findViewById(R.id.fab_new_record).performClick();
        // Pressing the same button while recording asks for confirmation; OK stops the measure.
        ok(dialog("CustomAlertDialog"));
        await(() -> rowType(2) == MeasureRow.MeasureRowType.MEASURE_ITEM);
        assertEquals("Boiler room", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_historic_measure_name)).getText().toString());

        openOptionsOfRow(2);
        // removeText in the row's options dialog opens the removal confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.removeText).performClick();
        ok(dialog("RemoveMeasureDialog"));
        await(() -> rowType(2) == MeasureRow.MeasureRowType.MEASURE_EMPTY);
    }

    @Test
    public void aRecordWithoutANameIsRefusedWithTheDevicesReason() {
        await(() -> rowType(2) == MeasureRow.MeasureRowType.MEASURE_EMPTY);
        // An empty name is sent to the device, which refuses it.
        recordAs("");
        DialogFragment error = dialog("ErrorDialog");
        assertEquals(detail.getString(R.string.error_ebox_empty),
                ((TextView) error.getDialog().findViewById(android.R.id.message)).getText().toString());
        // The loading view is hidden again after the refusal.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void pickingARecordedMeasureShowsItsHistory() throws Exception {
        recordedOnTheDevice("Night");
        // Row 2 is the measure recorded above.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MEASURE_STATE.HISTORY, ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState());
        assertEquals(detail.getString(R.string.title_rms_values_history),
                String.valueOf(((Toolbar) detail.findViewById(R.id.toolbar)).getTitle()));
        // The last page turns from phasors into quality events.
        ViewPager pager = detail.findViewById(R.id.pager);
        // Page 4's title is read from the pager adapter.
        assertEquals(detail.getString(R.string.title_evq_history), String.valueOf(pager.getAdapter().getPageTitle(4)));
        // The dashboard's totals are the ones the device recorded.
        String[] codes = {"i100B", "c1409", "p1012", "v1007", "p87D0"};
        int[] totals = {R.id.tv_a_iii_value, R.id.tv_cos_iii_value, R.id.tv_kw_iii_value, R.id.tv_v_iii_mas_value, R.id.tv_kwh_iii_value};
        // Asks the device for the recorded values of measure 1 for the same five codes, in the
        // same order as totals.
        JsonNode recorded = ChartsTest.JSON.readTree(EboxDeviceStandIn.answer("POST", "/ebox/v1/measure/1/rms/",
                "{\"varIndex\":[\"" + String.join("\",\"", codes) + "\"]}").body()).path("data").get(0).path("variables");
        for (int i = 0; i < codes.length; i++) {
            // Each total must show the device's value formatted the way NumberUtils formats it.
            String value = NumberUtils.format(recorded.get(i).path("value").asDouble());
            TextView total = detail.findViewById(totals[i]);
            await(() -> value.equals(total.getText().toString()));
        }
    }

    @Test
    public void shareSendsTheChosenData() {
        recordedOnTheDevice("Share me");
        openOptionsOfRow(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.shareText).performClick();
        DialogFragment share = dialog("ShareDialog");
        // Nothing chosen: nothing is sent and the dialog stays.
        ok(share);
        // shares is keyed by measure id; no entry means no share request reached the device.
        assertNull(EboxDeviceStandIn.shares.get(1L));
        Dialog shown = share.getDialog();
        ((CheckBox) shown.findViewById(R.id.share_layout_options_id).findViewWithTag("harmonic")).setChecked(true);
        ((CheckBox) shown.findViewById(R.id.share_layout_options_id).findViewWithTag("evq")).setChecked(true);
        ok(share);
        // The device receives exactly these two options, in this order.
        assertEquals(List.of("harmonic", "evq"), await(() -> EboxDeviceStandIn.shares.get(1L)));
    }

    @Test
    public void alarmLogListsTheDeviceEntries() {
        recordedOnTheDevice("Alarms");
        openOptionsOfRow(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.alarmsText).performClick();
        // The alarm log screen is started without a result.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogAlarmsActivity.class.getName(), next.getComponent().getClassName());
        Activity log = Robolectric.buildActivity(LogAlarmsActivity.class, next).setup().get();
        RecyclerView entries = log.findViewById(R.id.alarms_log_list);
        String deviceLog = EboxDeviceStandIn.answer("GET", "/ebox/v1/measure/1/alarm/", "").body();
        // Counts the entries in the device's log: splitting on alarmLogId gives one more piece
        // than it has entries, so 3 entries give 4 pieces. The empty view must be visible only
        // when that count is 0.
        int expected = deviceLog.split("alarmLogId").length - 1;
        // The empty view is shown once the log has come and holds nothing.
        await(() -> entries.getAdapter().getItemCount() == expected && log.findViewById(R.id.empty_view).getVisibility()
                == (expected > 0 ? android.view.View.GONE : android.view.View.VISIBLE));
    }
}
