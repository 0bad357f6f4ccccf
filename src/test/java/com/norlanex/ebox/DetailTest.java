/*
 * Drives the eBox detail screen under Robolectric: paging to the harmonics chart, rotating the
 * phone, opening the side menu, and reacting to a Wi-Fi change. HarmonicsFeed is registered on
 * EboxEventBus to count the harmonics events that arrive while a test waits with
 * TestSupport.await. Each test that registers it unregisters it in a finally block. The bus is
 * renewed through TestSupport.freshEventBus before the class runs and after every test. Idling the
 * main looper between page changes lets each change settle before the next step reads the views.
 */
package com.norlanex.ebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.customviews.HistoricMeasuresList;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.HarmonicPortraitRealtimeDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicRealtimeDownloadedEvent;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.stubs.RecordedMeasure;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** Counts the live harmonics readings the app's feed delivers, portrait and landscape. */
    public static class HarmonicsFeed {
        /**
         * Counts valid portrait harmonics events. It is volatile so that a reader on another
         * thread sees the latest count.
         */
        volatile int readings;
        volatile int landscapeReadings;

        /**
         * Called through the bus once the feed is registered. A
         * HarmonicPortraitRealtimeDownloadedEvent counts toward readings, and any other harmonics
         * event counts toward landscapeReadings. An invalid event adds 0 to either, so only valid
         * readings can make an await condition true.
         */
        public void onEvent(HarmonicRealtimeDownloadedEvent event) {
            if (event instanceof HarmonicPortraitRealtimeDownloadedEvent) {
                readings += event.isValid() ? 1 : 0;
            } else {
                landscapeReadings += event.isValid() ? 1 : 0;
            }
        }
    }

    @BeforeClass
    public static void freshEventBus() throws Exception {
        TestSupport.freshEventBus();
    }

    @After
    public void close() throws Exception {
        // Runs after every test as well, so a bus touched by one test is not shared with the next.
        TestSupport.freshEventBus();
    }

    @Test
    public void pageChangeSwitchesTheLiveFeedAndTheTitle() {
        EboxDetailActivity detail = TestSupport.openDetail();
        HarmonicsFeed feed = new HarmonicsFeed();
        EboxEventBus.register(feed);
        try {
            // Two toolbar swipes to the left: RMS values -> RMS graph -> harmonics.
            detail.showNextPage();
            // Idling between the two swipes lets the first page change finish before the second
            // one starts.
            shadowOf(Looper.getMainLooper()).idle();
            detail.showNextPage();
            Toolbar toolbar = detail.findViewById(R.id.toolbar);
            // Two pages on from the first, the toolbar must read the harmonics title.
            assertEquals(detail.getString(R.string.title_harmonic_realtime), String.valueOf(toolbar.getTitle()));
            // Passes once a valid portrait harmonics event has reached the feed.
            assertTrue(TestSupport.await(() -> feed.readings > 0));
        } finally {
            // Unregistering in finally removes the feed from the bus even when an assertion fails.
            EboxEventBus.unregister(feed);
        }
    }

    @Test
    public void turningThePhoneKeepsTheHarmonicsPageAndItsFeed() {
        ActivityController<EboxDetailActivity> screen = TestSupport.detailScreen().setup();
        EboxDetailActivity detail = screen.get();
        detail.showNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        detail.showNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        // The feed is registered only after the harmonics page is reached, so the counts reflect
        // events from that page onward.
        HarmonicsFeed feed = new HarmonicsFeed();
        EboxEventBus.register(feed);
        try {
            // Adds the landscape qualifier, and configurationChange then applies it to the running
            // activity.
            RuntimeEnvironment.setQualifiers("+land");
            screen.configurationChange();
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = detail.findViewById(R.id.pager);
            // Index 2 is the third page, harmonics, reached by the two showNextPage calls from
            // index 0. The rotation must keep it.
            assertEquals(2, pager.getCurrentItem());
            assertNotNull(pager.findViewById(R.id.chartharmonicslanscape));
            // Only non-portrait harmonics events count here, so this shows that the landscape feed
            // runs after rotation.
            assertTrue(TestSupport.await(() -> feed.landscapeReadings > 0));
        } finally {
            EboxEventBus.unregister(feed);
        }
    }

    @Test
    public void theDevicesMeasuresShowWhenTheScreenOpens() {
        ActivityController<EboxDetailActivity> screen = TestSupport.detailScreen();
        // The measure is recorded before create, so it is in place before the screen first asks
        // the device.
        RecordedMeasure.record("Night", 0);
        screen.create();
        // The first frame drawn a second later, as a phone may: the device has answered by then.
        long frame = System.currentTimeMillis() + 1000;
        // Busy-waits on the wall clock until a second has passed, holding the controller between
        // create and start.
        TestSupport.await(() -> System.currentTimeMillis() > frame);
        // The rest of the lifecycle runs only now, and the list is taken from the now visible
        // activity.
        HistoricMeasuresList list = screen.start().postCreate(null).resume().visible().get().findViewById(R.id.list_historic_measures);
        // Waits for at least three rows, with the third row (index 2) of the MEASURE_ITEM view
        // type.
        TestSupport.await(() -> list.getAdapter().getItemCount() > 2
                && list.getAdapter().getItemViewType(2) == MeasureRow.MeasureRowType.MEASURE_ITEM.ordinal());
    }

    @Test
    public void sideMenuOpensTheEboxSelection() {
        EboxDetailActivity detail = TestSupport.openDetail();
        RecyclerView menu = detail.findViewById(R.id.menu_list);
        // Rows: logo, the eBox shown, then My eBox.
        assertEquals("eBox Lab", ((TextView) menu.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ebox_selected_name)).getText().toString());
        // Clicking row 2, My eBox, must start the selection screen marked as opened from the
        // detail screen.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        // getNextStartedActivity takes the recorded intent off the shadow's queue.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EboxSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EboxSelectionFrom.EBOX_DETAIL_ACTIVITY, next.getSerializableExtra("extraIntentFrom"));
    }

    @Test
    public void wifiChangeLeavesTheEboxForTheSelection() {
        EboxDetailActivity detail = TestSupport.openDetail();
        // The host's part: the phone joins another Wi-Fi and the system tells the receiver the app registered.
        WifiInfo other = ShadowWifiInfo.newInstance();
        shadowOf(other).setSSID("Other network");
        // The shadow WifiManager now returns the other network's info from getConnectionInfo.
        shadowOf((WifiManager) detail.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(other);
        // A Wi-Fi network-state broadcast carrying a connected, available NetworkInfo of TYPE_WIFI
        // with subtype 0.
        Intent changed = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.sendBroadcast(changed);
        // Polls until an activity start is recorded, since the receiver's reaction need not be
        // synchronous.
        Intent next = TestSupport.await(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(EboxSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The current eBox is cleared and the detail screen finishes, so the user must choose
        // again.
        assertNull(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox());
        assertTrue(detail.isFinishing());
    }
}
