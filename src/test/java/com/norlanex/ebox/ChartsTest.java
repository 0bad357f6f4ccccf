/*
 * Robolectric tests that open the eBox detail screen against the device EboxDeviceStandIn serves,
 * then check that each chart page plots what that device answers for the same variable.
 * openConnected connects through a typed address and keeps the controller in a static field.
 * closeDetail tears that screen down after each test, stops the pulse service and unregisters the
 * services from the event bus. page swipes the pager one step at a time. points, code and y read
 * series off a chart, while device and recorded ask the device directly for the expected values,
 * so each assertion compares the screen with a fresh device answer.
 */
package com.norlanex.ebox;

import static com.norlanex.ebox.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.activity.FiltersActivity;
import com.norlanex.ebox.controller.graph.axis.UnitLabelNumberAxis;
import com.norlanex.ebox.customviews.customPhasorChartView.FlatPhasorLine;
import com.norlanex.ebox.customviews.customPhasorChartView.PhasorView;
import com.norlanex.ebox.adapter.BaseChartDataAdapter;
import com.norlanex.ebox.dialog.GranularityDialog;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.ThreadPooledEBOXService;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;
import com.norlanex.ebox.stubs.RecordedMeasure;
import com.norlanex.ebox.util.NumberUtils;
import com.rentavan.charts.ChartView;
import com.rentavan.charts.Data;
import com.rentavan.charts.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    /**
     * One shared Jackson mapper for reading device answers; DashboardTest reads through it too.
     */
    static final ObjectMapper JSON = new ObjectMapper();

    /** Connected to the device stand-in through a typed IP, the detail screen opened as that opens it. */
    static ActivityController<EboxDetailActivity> openDetail() {
        // Starts the device server and resets it before the screen connects, so the connection
        // sees the device as it is right after reset.
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        return openConnected();
    }

    /**
     * Controller of the detail screen most recently opened by openConnected, kept so closeDetail
     * can run it down to destroy; null when the test opened none.
     */
    private static ActivityController<EboxDetailActivity> opened;

    /**
     * Closes the detail screen, and retires this test's services: each test's application makes its
     * own, while the event bus outlives it within the JVM.
     */
    @org.junit.After
    public void closeDetail() throws Exception {
        if (opened != null) {
            // Pause, stop and destroy in lifecycle order, so the screen's own teardown runs before
            // its services are retired below.
            opened.pause().stop().destroy();
            opened = null;
        }
        // The pulse is stopped and both services leave the bus; otherwise a later test's events
        // would still reach these services.
        ThreadPooledEBOXService service = ServiceLocator.getServiceLocator().getThreadPooledEBOXService();
        service.stopPulse();
        EboxEventBus.unregister(service);
        EboxEventBus.unregister(ServiceLocator.getServiceLocator().getCacheService());
        TestSupport.freshEventBus();
    }

    /**
     * Builds the selection screen as the splash screen opens it, enters the loopback address as if
     * typed, and opens the detail screen from the intent that selection starts.
     */
    static ActivityController<EboxDetailActivity> openConnected() {
        EboxSelectionActivity selection = Robolectric.buildActivity(EboxSelectionActivity.class,
                EboxSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), EboxSelectionFrom.SPLASH_SCREEN)).setup().get();
        selection.onIpAddressSelected("127.0.0.1");
        // Connecting finishes asynchronously, so the next started activity is polled until it
        // exists rather than read once.
        Intent detail = await(() -> shadowOf(selection).getNextStartedActivity());
        // Stored in opened before it is returned, so closeDetail can tear it down even when the
        // test fails.
        opened = Robolectric.buildActivity(EboxDetailActivity.class, detail).setup();
        return opened;
    }

    /** Shows a page of the pager and returns its fragment once it is the visible one. */
    static Fragment page(EboxDetailActivity detail, int position) {
        // One page at a time, as the user swipes.
        ViewPager pager = detail.findViewById(R.id.pager);
        // Each step idles the main looper, so the page's fragment is created and attached before
        // the next swipe. Going from page 0 to 3 passes through 1 and 2.
        while (pager.getCurrentItem() != position) {
            pager.setCurrentItem(pager.getCurrentItem() + (position > pager.getCurrentItem() ? 1 : -1), false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The visible page is the fragment with its user-visible hint set and a view created;
        // other fragments the pager keeps alive are skipped, and null keeps await polling.
        return await(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) {
                    return f;
                }
            }
            return null;
        });
    }

    /**
     * Returns a copy of the adapter's points, so a chart reload cannot change the list under an
     * assertion. An index past the last series gives an empty list, so callers can poll before the
     * series exist.
     */
    static List<Data<?, ?>> points(ChartView chart, int series) {
        List<Series<?>> all = chart.getShinobiChart().getSeries();
        return series < all.size() ? new ArrayList<Data<?, ?>>(all.get(series).getDataAdapter()) : new ArrayList<Data<?, ?>>();
    }

    /**
     * The variable code a series plots, read from the name of its BaseChartDataAdapter.
     */
    static String code(ChartView chart, int series) {
        return ((BaseChartDataAdapter<?, ?>) chart.getShinobiChart().getSeries().get(series).getDataAdapter()).getName();
    }

    /**
     * Y values may be any Number subtype, so they are read as double.
     */
    static double y(Data<?, ?> point) {
        return ((Number) point.getY()).doubleValue();
    }

    /** What the device answers now for one live variable. */
    static JsonNode device(String kind, String code) throws Exception {
        // Sends the same realtime request shape the app sends, with one variable index. path never
        // returns null, so a missing field gives a missing node rather than an exception.
        String body = EboxDeviceStandIn.answer("POST", "/ebox/v1/realtime/" + kind + "/", "{\"varIndex\":[\"" + code + "\"]}").body();
        return JSON.readTree(body).path("data");
    }

    /** A historic measure picked on the dashboard list, once listed, as the user picks it. */
    static void pickMeasure(EboxDetailActivity detail) {
        // Page 0 is the dashboard; row 2 is the first measure row, after the header and title
        // rows.
        RecyclerView list = page(detail, 0).getView().findViewById(R.id.list_historic_measures);
        // Waits until loading is hidden and row 2 is a laid-out measure item with a click
        // listener, so the click below reaches a bound, clickable row.
        await(() -> detail.findViewById(R.id.loading).getVisibility() != View.VISIBLE
                && list.getAdapter().getItemCount() > 2
                && list.getAdapter().getItemViewType(2) == MeasureRow.MeasureRowType.MEASURE_ITEM.ordinal()
                && list.findViewHolderForAdapterPosition(2) != null
                && list.findViewHolderForAdapterPosition(2).itemView.hasOnClickListeners());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The pick takes effect asynchronously; the current measure state turning HISTORY marks it
        // as applied.
        await(() -> ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState() == MEASURE_STATE.HISTORY);
    }

    static void drag(View view, float fromX, float toX, float y) {
        // A synthetic drag: down at fromX, ten moves 10 ms apart that each cover a tenth of the
        // way, and up at 120 ms. From 900 to 100 the moves land at 820, 740 and so on down to 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling the looper lets the chart handle the gesture and run any work it posts because of
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void livePagesPlotTheDeviceReadings() throws Exception {
        EboxDetailActivity detail = openDetail().get();

        // RMS graph: the default variable, total active power, one point a second.
        ChartView rms = page(detail, 1).getView().findViewById(R.id.chartrmsportrait);
        // Waiting for more than one point means at least two readings have been plotted.
        List<Data<?, ?>> power = await(() -> points(rms, 0).size() > 1 ? points(rms, 0) : null);
        assertEquals("p1012", code(rms, 0));
        double now = device("rms", "p1012").get(0).path("variables").get(0).path("value").asDouble();
        // The last point is compared with a fresh device reading, within 3 % of that reading.
        assertEquals(now, y(power.get(power.size() - 1)), now * 0.03);

        // Harmonics: currents L1..L3, odd harmonics by default, as the device computes them.
        ChartView harmonics = page(detail, 2).getView().findViewById(R.id.chartharmonicsportrait);
        // The test waits for series 2 to hold 24 points, the first of them non-zero, before
        // comparing all three series.
        await(() -> points(harmonics, 2).size() == 24 && y(points(harmonics, 2).get(0)) > 0);
        for (int s = 0; s < 3; s++) {
            // The harmonic group is "i" plus the series title, as in the group iL1 that the
            // even-filter test reads for series 0.
            String group = "i" + harmonics.getShinobiChart().getSeries().get(s).getTitle();
            for (Data<?, ?> point : points(harmonics, s)) {
                int order = Integer.parseInt((String) point.getX());
                assertEquals(1, order % 2);
                // The group's list starts at order 2, so order 3 reads entry 1 and order 49 reads
                // entry 47.
                String code = ServiceLocator.getServiceLocator().getHarmonicMapping().getGroup(group).get(order - 2).getCode();
                double level = device("harmonic", code).get(0).path("variables").get(0).path("value").asDouble();
                // 3 % of the level plus 1e-3, so a level of zero still has a tolerance of 0.001.
                assertEquals(level, y(point), level * 0.03 + 1e-3);
            }
        }

        // Waveform: one line per channel with the device's samples.
        ChartView wave = page(detail, 3).getView().findViewById(R.id.chartwaveformportrait);
        // Each series' code names its own channel, so each line is compared with that channel's
        // samples.
        await(() -> points(wave, 0).size() > 0);
        for (int s = 0; s < wave.getShinobiChart().getSeries().size(); s++) {
            JsonNode samples = device("waveform", code(wave, s)).path("waveformValues").get(0).path("values");
            List<Data<?, ?>> line = points(wave, s);
            // Sample counts must match exactly, while each value may differ by up to 8.
            assertEquals(samples.size(), line.size());
            for (int i = 0; i < line.size(); i++) {
                assertEquals(samples.get(i).asDouble(), y(line.get(i)), 8);
            }
        }
    }

    /** What the device recorded for total active power at these offsets of a measure, at a sample. */
    static JsonNode recorded(long id, int sample, long from, long to) throws Exception {
        // Same request body shape as the graph request: variable p1012, a sample index and an
        // inclusive offset range.
        String body = EboxDeviceStandIn.answer("POST", "/ebox/v1/measure/" + id + "/graphic/",
                "{\"varIndex\":[\"p1012\"],\"sample\":" + sample + ",\"offsetIni\":" + from + ",\"offsetEnd\":" + to + "}").body();
        return JSON.readTree(body).path("data");
    }

    static void assertPlotsTheRecording(List<Data<?, ?>> points, long id, int sample) throws Exception {
        // Offsets are counted from the first plotted point's x.
        long from = ((Number) points.get(0).getX()).longValue();
        for (int i = 0; i < points.size(); i++) {
            // The device answers at most 300 offsets a call.
            JsonNode recorded = recorded(id, sample, from + i, from + i).get(0);
            assertEquals(recorded.path("offset").asLong(), ((Number) points.get(i).getX()).longValue());
            assertEquals(recorded.path("variables").get(0).path("value").asDouble(), y(points.get(i)), 1e-9);
        }
    }

    @Test
    public void historicRmsGraphLoadsItsWindowAndReloadsOnGranularityAndPan() throws Exception {
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        // Records a measure named Workshop on the device; 30 * 3600_000L is 108,000,000.
        long id = RecordedMeasure.record("Workshop", 30 * 3600_000L);
        ActivityController<EboxDetailActivity> controller = openConnected();
        EboxDetailActivity detail = controller.get();
        pickMeasure(detail);
        // Turned sideways, the RMS graph page has the granularity menu.
        RuntimeEnvironment.setQualifiers("+land");
        // Setting the qualifier alone does not reach the screen; configurationChange hands the new
        // configuration to it.
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        ChartView rms = page(detail, 1).getView().findViewById(R.id.chartrmslanscape);

        // 30 hours fit one page at one point an hour.
        List<Data<?, ?>> hourly = await(() -> points(rms, 0).size() == 31 ? points(rms, 0) : null);
        // 31 points for 30 hours: both ends, hour 0 and hour 30, are plotted.
        assertPlotsTheRecording(hourly, id, 5);

        // One minute: the first window of 300 minutes, as the device sampled them.
        shadowOf(detail).clickMenuItem(R.id.action_granularity);
        GranularityDialog dialog = (GranularityDialog) ShadowDialog.getLatestDialog();
        // The dialog's options use the GRANULARITY ordinal as their view id.
        dialog.findViewById(GRANULARITY.ONE_MINUTE.ordinal()).performClick();
        // 300 points at one minute starting at offset 0 is offsets 0 to 299.
        List<Data<?, ?>> minutes = await(() -> points(rms, 0).size() == 300 ? points(rms, 0) : null);
        assertEquals(0L, ((Number) minutes.get(0).getX()).longValue());
        assertPlotsTheRecording(minutes, id, 2);

        // Dragging towards later minutes loads the next window.
        drag(rms, rms.getWidth() * 0.9f, rms.getWidth() * 0.1f, rms.getHeight() / 2f);
        // On a chart 1000 pixels wide, the finger goes from 900 to 100.
        List<Data<?, ?>> more = await(() -> points(rms, 0).size() > 300 ? points(rms, 0) : null);
        // A last offset past 299 shows the loaded data reaches beyond the first window.
        assertTrue(((Number) more.get(more.size() - 1).getX()).longValue() > 299);
        assertPlotsTheRecording(more, id, 2);
    }

    @Test
    public void harmonicsEvenFilterShowsTheEvenHarmonics() throws Exception {
        EboxDetailActivity detail = openDetail().get();
        // Opens the filters for page 2, the harmonics page.
        FiltersActivity filters = FiltersTest.openFilters(detail, 2);
        // Each click toggles a box; with odd on by default, clicking Even then Odd leaves only
        // even harmonics.
        FiltersTest.box(filters, filters.getString(R.string.filter_even)).performClick();
        FiltersTest.box(filters, filters.getString(R.string.filter_odd)).performClick();
        filters.onBackPressed();
        // Back must close the filters screen rather than keep it open.
        assertTrue(filters.isFinishing());

        ChartView harmonics = detail.findViewById(R.id.chartharmonicsportrait);
        // 25 points for the even orders, the first one non-zero.
        await(() -> points(harmonics, 0).size() == 25 && y(points(harmonics, 0).get(0)) > 0);
        for (Data<?, ?> point : points(harmonics, 0)) {
            int order = Integer.parseInt((String) point.getX());
            assertEquals(0, order % 2);
            // Order 2 reads entry 0 of group iL1 and order 50 reads entry 48.
            String code = ServiceLocator.getServiceLocator().getHarmonicMapping().getGroup("iL1").get(order - 2).getCode();
            double level = device("harmonic", code).get(0).path("variables").get(0).path("value").asDouble();
            assertEquals(level, y(point), level * 0.03 + 1e-3);
        }
    }

    @Test
    public void evqListsTheDeviceEventsAndDrawsThePickedOne() throws Exception {
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        long id = RecordedMeasure.record("Substation", 3 * 3600_000L);
        EboxDetailActivity detail = openConnected().get();
        pickMeasure(detail);
        // Page 4 turns from the phasor page into the EVQ page once the picked measure is loaded.
        View page = await(() -> page(detail, 4).getView().findViewById(R.id.evq_table) != null ? page(detail, 4).getView() : null);
        // The device's own event list gives the expected number of rows and the ids of the events.
        JsonNode events = JSON.readTree(EboxDeviceStandIn.answer("POST", "/ebox/v1/measure/" + id + "/evq/", "{}").body())
                .path("data").path("evq");

        // One row per event the device recorded; the third row picked draws that event.
        List<View> rows = await(() -> {
            // Polled until one first cell per event has been found.
            List<View> found = new ArrayList<>();
            rowCells(page.findViewById(R.id.evq_table), found);
            return found.size() == events.size() ? found : null;
        });
        rows.get(2).performClick();
        // The waveform the device holds for the third event, fetched by that event's id.
        JsonNode wave = JSON.readTree(EboxDeviceStandIn.answer("POST", "/ebox/v1/measure/" + id + "/evq/"
                + events.get(2).path("id").asLong(), "{}").body()).path("data").path("waveformValues").get(0).path("values");
        ChartView chart = page.findViewById(R.id.chartevqportrait);
        List<Data<?, ?>> drawn = await(() -> {
            List<Data<?, ?>> p = points(chart, 0);
            // Checking the middle point as well as the count waits until the chart holds this
            // event's waveform, not an earlier one of the same length.
            return p.size() == wave.size() && y(p.get(p.size() / 2)) == wave.get(p.size() / 2).asDouble() ? p : null;
        });
        for (int i = 0; i < drawn.size(); i++) {
            assertEquals(wave.get(i).asDouble(), y(drawn.get(i)), 1e-9);
        }
    }

    /** The first cell of each event row of the EVQ table, in row order. */
    static void rowCells(View view, List<View> found) {
        // Walks the view tree depth-first. A view tagged with a non-negative row index is stored
        // at that index, and the list is padded with nulls up to it. Only the first view met for a
        // row is kept: tags 0, 0, 1 in tree order store the first view tagged 0 and the view
        // tagged 1.
        Object row = view.getTag(R.id.evq_selected_row_key);
        if (row instanceof Integer && (Integer) row >= 0) {
            while (found.size() <= (Integer) row) {
                found.add(null);
            }
            if (found.get((Integer) row) == null) {
                found.set((Integer) row, view);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                rowCells(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void crosshairShowsTheValuesUnderTheTouch() {
        EboxDetailActivity detail = openDetail().get();
        View page = page(detail, 3).getView();
        ChartView wave = page.findViewById(R.id.chartwaveformlanscape);
        // Waits until series 2, the third line, has points.
        await(() -> points(wave, 2).size() > 0);

        // A long press at the left edge, level with zero volts, picks the first sample.
        float zero = wave.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Touch down at x 1 and mid-height, with no move or up event, so the press stays down.
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, zero, 0));
        // 800 ms with the finger down passes the platform's long-press delay, so the crosshair
        // labels appear.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        android.widget.LinearLayout labels = page.findViewById(R.id.crosshair_container);
        // One crosshair label per series.
        assertEquals(wave.getShinobiChart().getSeries().size(), labels.getChildCount());
        UnitLabelNumberAxis yAxis = (UnitLabelNumberAxis) wave.getShinobiChart().getYAxis();
        for (int s = 0; s < labels.getChildCount(); s++) {
            Series<?> series = wave.getShinobiChart().getSeries().get(s);
            // Each label is the series title, a colon and the y axis's own formatting of that
            // series' first sample.
            assertEquals(series.getTitle().trim() + ":" + yAxis.getFormattedString(y(points(wave, s).get(0))),
                    ((TextView) labels.getChildAt(s)).getText().toString());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void livePhasorPageShowsTheDevicePhasors() throws Exception {
        EboxDetailActivity detail = openDetail().get();
        View page = page(detail, 4).getView();
        PhasorView chart = page.findViewById(R.id.chart);
        // The L3 current row being filled is used as the sign that the page has been populated.
        await(() -> ((TextView) page.findViewById(R.id.rl_corriente).findViewById(R.id.tv_l3)).length() > 0);

        // Each phasor is as long as the device's reading, and the tooltip row beside it says so.
        String[] codes = {"v11F4", "v1226", "v1258", "i128A", "i12BC", "i12EE"};
        // rows[p % 3] picks L1, L2 or L3 for each voltage and each current.
        int[] rows = {R.id.tv_l1, R.id.tv_l2, R.id.tv_l3};
        for (int p = 0; p < codes.length; p++) {
            double held = ((FlatPhasorLine) chart.getPhasor(codes[p])).getValue();
            double now = device("phasor", codes[p]).get(0).path("variables").get(0).path("value").asDouble();
            // The value the phasor holds must be within 3 % of a fresh device reading.
            assertEquals(now, held, now * 0.03);
            TextView row = page.findViewById(p < 3 ? R.id.rl_tension : R.id.rl_corriente).findViewById(rows[p % 3]);
            // Voltages (p < 3) end in V and currents in A, as in "L1: 230V" where 230 is the held
            // value formatted by NumberUtils.
            assertTrue(row.getText().toString().startsWith("L" + (p % 3 + 1) + ": " + NumberUtils.format(held) + (p < 3 ? "V" : "A")));
        }
        // A balanced supply: each voltage is drawn 120 degrees behind the one before.
        for (int p = 0; p < 2; p++) {
            double lag = drawnAngle((FlatPhasorLine) chart.getPhasor(codes[p])) - drawnAngle((FlatPhasorLine) chart.getPhasor(codes[p + 1]));
            // The difference is wrapped into 0 to 360, so a lag of -240 becomes 120.
            assertEquals(120, (lag % 360 + 360) % 360, 1);
        }
    }

    /** The direction, degrees counter-clockwise, of the line a phasor draws. */
    static double drawnAngle(FlatPhasorLine phasor) {
        // end holds the first line's end x and y, and its third slot counts drawLine calls.
        float[] end = new float[3];
        // A Canvas that only records where the first drawn line ends; the phasor draws around the
        // origin point with both sizes 1000.
        phasor.draw(new Canvas() {
            @Override
            public void drawLine(float fromX, float fromY, float toX, float toY, Paint paint) {
                if (end[2]++ == 0) {
                    end[0] = toX;
                    end[1] = toY;
                }
            }
        }, new Point(0, 0), 1000, 1000);
        // Screen y grows downward, so y is negated before atan2; an end at (0, -10) gives 90
        // degrees.
        return Math.toDegrees(Math.atan2(-end[1], end[0]));
    }
}
