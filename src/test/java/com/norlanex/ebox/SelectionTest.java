/*
 * Drives the eBox selection screen under Robolectric, opened as the splash screen opens it,
 * against EboxDeviceStandIn and, in one test, CloudStandIn. Tests reach a device in one of two
 * ways: by typing an address into the entry dialog (typeIp), or by replaying NSD discovery into
 * the Wi-Fi tab (discover, discoveredRow). They then check the started intent, the saved history
 * and the dialogs found by fragment tag. Before each test the device is started and reset before
 * the activity is built. After each test the cloud's latest firmware and the event bus are
 * restored, so one test's state does not reach the next.
 */
package com.norlanex.ebox;

import static com.norlanex.ebox.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.fragment.eboxdetail.EboxWifiSelectionFragment;
import com.norlanex.ebox.stubs.CloudStandIn;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;
import com.norlanex.ebox.util.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    /**
     * Application context used for preferences, system services and expected strings; the activity
     * itself is rebuilt for every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private EboxSelectionActivity selection;

    /** Each test's application registers its services on a new bus (see TestSupport). */
    @BeforeClass
    public static void freshEventBus() throws Exception {
        TestSupport.freshEventBus();
    }

    @After
    public void close() throws Exception {
        // newerFirmwareIsOfferedAndUpdatePostsIt raises latestFirmware; matching it back to the
        // device's own version keeps later tests from being offered an update.
        CloudStandIn.latestFirmware = EboxDeviceStandIn.firmwareVersion;
        TestSupport.freshEventBus();
    }

    @Before
    public void openSelection() {
        // start comes before reset, and both run before the activity is built, so its first
        // requests meet a device in its starting state.
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        // As the splash opens it.
        selection = Robolectric.buildActivity(EboxSelectionActivity.class,
                EboxSelectionActivity.newIntent(app, EboxSelectionFrom.SPLASH_SCREEN)).setup().get();
    }

    /**
     * Returns the entry dialog so callers can check whether it stayed open; the first idle commits
     * the dialog fragment so its tag lookup succeeds, the second runs whatever OK posted.
     */
    private AlertDialog typeIp(String ip) {
        selection.findViewById(R.id.fab_new_ebox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("dialog_ip_adress_entry")).getDialog();
        ((EditText) dialog.findViewById(R.id.ip_address)).setText(ip);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void typedIpConnectsAndUpdatesTheHistory() {
        typeIp("127.0.0.1");
        // The detail intent is started only after the device answers, so it is awaited rather than
        // read at once.
        Intent detail = await(() -> shadowOf(selection).getNextStartedActivity());
        assertEquals(EboxDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Exactly one entry, holding the typed address, shows the successful connection was
        // recorded.
        List<Ebox> history = SharedPreferencesManager.getHistoricEboxes(app);
        assertEquals(1, history.size());
        assertEquals("127.0.0.1", history.get(0).getEboxIp());
        // The selection screen closes itself once the detail screen is started.
        assertTrue(selection.isFinishing());
    }

    @Test
    public void newerFirmwareIsOfferedAndUpdatePostsIt() {
        // The cloud helper runs only in this test, and close() puts latestFirmware back
        // afterwards.
        CloudStandIn.start();
        CloudStandIn.latestFirmware = "1.5.0";
        typeIp("127.0.0.1");
        // The offer appears only after connecting and checking the cloud, hence the wait.
        DialogFragment offer = await(() -> (DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("CustomAlertDialog"));
        AlertDialog dialog = (AlertDialog) offer.getDialog();
        // The message embeds the cloud's version string through the format resource.
        assertEquals(app.getString(R.string.new_version_available, CloudStandIn.latestFirmware),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button accepts the update, which posts it to the device.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DialogFragment info = await(() -> (DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("InfoDialog"));
        assertEquals(app.getString(R.string.update_message),
                ((TextView) info.getDialog().findViewById(android.R.id.message)).getText().toString());
        // The device took the post: it now reports an update in progress.
        assertTrue(EboxDeviceStandIn.answer("GET", "/ebox/v1/system/firmware", "").body().contains("\"status\":1"));
        // Accepting the update starts no detail screen; the user stays on selection.
        assertNull(shadowOf(selection).getNextStartedActivity());

        // Connecting again while it installs says so in one sentence.
        info.dismiss();
        typeIp("127.0.0.1");
        DialogFragment updating = await(() -> (DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("InfoDialog"));
        assertEquals(app.getString(R.string.ebox_updating),
                ((TextView) updating.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Taps Cancel on the connecting progress. */
    private void cancelConnecting() {
        ProgressDialog progress = (ProgressDialog) ((DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("cancellableProgressDialog")).getDialog();
        // The negative button is Cancel; idling lets the dismissal commit before the tag is
        // checked.
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelWhileConnectingOpensNothing() {
        // Holding the device stand-in's lock keeps it from answering until the user has cancelled.
        synchronized (EboxDeviceStandIn.class) {
            typeIp("127.0.0.1");
            cancelConnecting();
            // The progress closes on cancel at once, while the device is still blocked from
            // answering.
            assertNull(selection.getSupportFragmentManager().findFragmentByTag("cancellableProgressDialog"));
        }
        // The request ends once the device answers: the controller takes it as cancelled.
        await(() -> !ShadowLog.getLogsForTag("EboxStateController").isEmpty());
        assertNull(shadowOf(selection).getNextStartedActivity());
        assertFalse(selection.isFinishing());
        assertNull(selection.getSupportFragmentManager().findFragmentByTag("ErrorDialog"));
    }

    @Test
    public void cancelledConnectionThatFailsShowsNoMessage() throws Exception {
        // An eBox on another loopback address that takes the connection and never answers.
        try (ServerSocket holder = new ServerSocket(443, 1, InetAddress.getByName("127.0.0.2"))) {
            typeIp("127.0.0.2");
            Socket held = holder.accept();
            cancelConnecting();
            // Closing the held socket makes the already cancelled request fail; the try block then
            // closes the listener too.
            held.close();
        }
        // The cancelled request ends with the closed connection, which the screen logs.
        await(() -> !ShadowLog.getLogsForTag("BaseActivity").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(selection.getSupportFragmentManager().findFragmentByTag("ErrorDialog"));
    }

    @Test
    public void badIpShowsTheErrorAndDoesNotConnect() {
        // 300 is outside the 0–255 range of an IPv4 octet, so the dialog refuses it.
        AlertDialog dialog = typeIp("192.168.1.300");
        // The dialog stays open with its error shown, and no connection progress appears.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_message).getVisibility());
        assertNull(selection.getSupportFragmentManager().findFragmentByTag("cancellableProgressDialog"));
    }

    /** The host's part: NSD finds and resolves an eBox service for the listener the app registered. */
    private void discover(String name) throws Exception {
        // Plays NSD's part: found goes to every discovery listener for "_ebx._tcp.", and the host
        // is set only before resolving, as a resolved service carries it.
        NsdManager nsd = app.getSystemService(NsdManager.class);
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName(name);
        found.setServiceType("_ebx._tcp.");
        for (NsdManager.DiscoveryListener l : shadowOf(nsd).getDiscoveryListeners("_ebx._tcp.")) {
            l.onServiceFound(found);
        }
        found.setHost(InetAddress.getByName("127.0.0.1"));
        for (NsdManager.ResolveListener l : shadowOf(nsd).getResolveListeners(found)) {
            l.onServiceResolved(found);
        }
        // Idling delivers work the listeners posted to the main thread, so the list can update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the Wi-Fi tab among the manager's fragments and returns its list; an AssertionError
     * names the missing tab instead of a later NullPointerException.
     */
    private RecyclerView wifiList() {
        for (Fragment f : selection.getSupportFragmentManager().getFragments()) {
            if (f instanceof EboxWifiSelectionFragment) {
                return f.getView().findViewById(R.id.ebox_list);
            }
        }
        throw new AssertionError("no Wi-Fi tab");
    }

    /** Logged out, only an eBox in access-point mode is listed, and only on its own Wi-Fi. */
    private View discoveredRow() throws Exception {
        RecyclerView list = wifiList();
        discover("Workshop");
        // Without the Wi-Fi SSID set, the same discovery lists nothing.
        assertEquals(0, list.getAdapter().getItemCount());
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("MYeBOX_123456789012");
        // With the phone now on this SSID, discovering again yields the row.
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        discover("Workshop");
        // The row is laid out after the adapter changes, so the first child is awaited.
        return await(() -> list.getChildAt(0));
    }

    @Test
    public void discoveredServiceAppearsAsARow() throws Exception {
        View row = discoveredRow();
        // The row shows the service name and the host it resolved to.
        assertEquals("Workshop", ((TextView) row.findViewById(R.id.tv_ebox_status)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.tv_ebox_ip)).getText().toString());
        // Tapping the row connects to that host and opens the detail screen.
        row.performClick();
        Intent detail = await(() -> shadowOf(selection).getNextStartedActivity());
        assertEquals(EboxDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void infoShowsTheDevicesModelAndSerial() throws Exception {
        // The row's info button asks the device for its identity.
        discoveredRow().findViewById(R.id.my_ebox_info).performClick();
        DialogFragment info = await(() -> (DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("InfoDialogFragment"));
        Dialog dialog = info.getDialog();
        // Model and serial must match what EboxDeviceStandIn reports.
        assertEquals(EboxDeviceStandIn.model, ((TextView) dialog.findViewById(R.id.model)).getText().toString());
        assertEquals(EboxDeviceStandIn.serialNumber, ((TextView) dialog.findViewById(R.id.serial)).getText().toString());
    }
}
