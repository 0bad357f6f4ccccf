package com.norlanex.ebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.HarmonicPortraitRealtimeDownloadedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** Counts the live harmonics readings the app's feed delivers. */
    public static class HarmonicsFeed {
        volatile int readings;

        public void onEvent(HarmonicPortraitRealtimeDownloadedEvent event) {
            if (event.isValid()) {
                readings++;
            }
        }
    }

    @Test
    public void pageChangeSwitchesTheLiveFeedAndTheTitle() {
        EboxDetailActivity detail = DashboardTest.openDetail();
        HarmonicsFeed feed = new HarmonicsFeed();
        EboxEventBus.register(feed);
        try {
            // Two toolbar swipes to the left: RMS values -> RMS graph -> harmonics.
            detail.showNextPage();
            DashboardTest.await(() -> true);
            detail.showNextPage();
            Toolbar toolbar = detail.findViewById(R.id.toolbar);
            assertEquals(detail.getString(R.string.title_harmonic_realtime), String.valueOf(toolbar.getTitle()));
            assertTrue(DashboardTest.await(() -> feed.readings > 0));
        } finally {
            EboxEventBus.unregister(feed);
        }
    }
}
