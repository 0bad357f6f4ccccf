package com.norlanex.ebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.HarmonicPortraitRealtimeDownloadedEvent;

import org.junit.After;
import org.junit.BeforeClass;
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

    @BeforeClass
    public static void freshEventBus() throws Exception {
        TestSupport.freshEventBus();
    }

    @After
    public void close() throws Exception {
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
            shadowOf(Looper.getMainLooper()).idle();
            detail.showNextPage();
            Toolbar toolbar = detail.findViewById(R.id.toolbar);
            assertEquals(detail.getString(R.string.title_harmonic_realtime), String.valueOf(toolbar.getTitle()));
            assertTrue(TestSupport.await(() -> feed.readings > 0));
        } finally {
            EboxEventBus.unregister(feed);
        }
    }

    @Test
    public void sideMenuOpensTheEboxSelection() {
        EboxDetailActivity detail = TestSupport.openDetail();
        RecyclerView menu = detail.findViewById(R.id.menu_list);
        // Rows: logo, the eBox shown, then My eBox.
        assertEquals("eBox Lab", ((TextView) menu.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ebox_selected_name)).getText().toString());
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EboxSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EboxSelectionFrom.EBOX_DETAIL_ACTIVITY, next.getSerializableExtra("extraIntentFrom"));
    }
}
