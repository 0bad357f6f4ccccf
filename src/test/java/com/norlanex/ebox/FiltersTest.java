/*
 * Exercises the filters screen opened from the detail screen's filter menu. It covers the limit on
 * how many options may be chosen, refusing to leave with nothing chosen, text contrast, and
 * keeping the checked category across recreation. openFilters captures the intent the detail
 * screen starts and replays it into a new FiltersActivity controller, so the screen receives the
 * same extras. withText walks the view tree to find options by their visible text, and box takes
 * the first such CompoundButton. Any detail screen left open is closed after every test through
 * ChartsTest.
 */
package com.norlanex.ebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.FiltersActivity;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;
import com.norlanex.ebox.stubs.RecordedMeasure;
import com.rentavan.charts.ChartView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /** Each test's application registers its services on a new bus (see TestSupport). */
    @After
    public void close() throws Exception {
        new ChartsTest().closeDetail();
    }

    /** The filters screen of a page, opened from its filter menu item. */
    static FiltersActivity openFilters(EboxDetailActivity detail, int page) {
        // ChartsTest.page is called with the given page before the menu is used, so the filter
        // item acts for that page.
        ChartsTest.page(detail, page);
        shadowOf(detail).clickMenuItem(R.id.action_filter);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(FiltersActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create through resume and visible on the captured intent, so the returned
        // screen has its views.
        return Robolectric.buildActivity(FiltersActivity.class, intent).setup().get();
    }

    /** The views of the filter list that show this text. */
    static <T extends View> List<T> withText(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        // Depth-first, with the root checked before its children. T must be a TextView type, since
        // a match is cast to TextView to read its text. contentEquals compares the whole text, so
        // a longer label that contains it does not match.
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) {
            found.add(type.cast(root));
        }
        // Non-group views have no children, so the recursion stops there.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withText(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return found;
    }

    static CompoundButton box(FiltersActivity filters, String text) {
        // get(0) throws when no box shows the text, so a missing option fails the test at once.
        return withText(filters.findViewById(R.id.filter_container), CompoundButton.class, text).get(0);
    }

    @Test
    public void filtersScreenRefusesAFourthOptionAndAnEmptySelection() {
        EboxDetailActivity detail = ChartsTest.openDetail().get();
        FiltersActivity filters = openFilters(detail, 1);
        // Opens the voltage category's options, and the idle lets that page appear before its
        // boxes are looked up.
        box(filters, filters.getString(R.string.filter_tension)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Three phases are taken, a fourth option is refused.
        for (String phase : new String[]{"L1", "L2", "L3"}) {
            box(filters, phase).performClick();
        }
        // A fourth box, after L1, L2 and L3 are taken, must stay unchecked and raise the
        // No_more_three_options toast.
        box(filters, "LIII").performClick();
        assertFalse(box(filters, "LIII").isChecked());
        assertEquals(filters.getString(R.string.No_more_three_options), ShadowToast.getTextOfLatestToast());

        // None left: leaving is refused with a message.
        for (String phase : new String[]{"L1", "L2", "L3"}) {
            box(filters, phase).performClick();
        }
        // The first back returns from the phase options to the categories, as the recreation test
        // shows. The second back tries to leave the screen.
        filters.onBackPressed();
        filters.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing chosen, the screen stays open and the first fragment's dialog must show
        // filters_cannot_be_empty.
        assertFalse(filters.isFinishing());
        assertTrue(withText(((DialogFragment) filters.getSupportFragmentManager().getFragments().get(0)).getDialog()
                .getWindow().getDecorView(), TextView.class, filters.getString(R.string.filters_cannot_be_empty)).size() > 0);

        // One phase chosen: the RMS graph is rebuilt for that voltage.
        ((DialogFragment) filters.getSupportFragmentManager().getFragments().get(0)).dismiss();
        // The dialog is dismissed first, then the voltage options are reopened to pick a single
        // phase.
        box(filters, filters.getString(R.string.filter_tension)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        box(filters, "L1").performClick();
        filters.onBackPressed();
        filters.onBackPressed();
        // With one phase chosen, the same two backs now finish the screen.
        assertTrue(filters.isFinishing());
        // The saved RMS graph selection must hold exactly that variable, and the detail screen's
        // RMS chart must have one series with the same code.
        List<EBOXVariableInfo> chosen = ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
                .loadFilterInfo(ChartType.RMS_GRAPH).getVariables();
        assertEquals(1, chosen.size());
        assertEquals("v1004", chosen.get(0).getCode());
        ChartView rms = detail.findViewById(R.id.chartrmsportrait);
        assertEquals(1, rms.getShinobiChart().getSeries().size());
        assertEquals("v1004", ChartsTest.code(rms, 0));
    }

    @Test
    public void evqFiltersReadOnTheScreen() {
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        RecordedMeasure.record("Substation", 3600_000L);
        // A connected detail screen with a measure picked, after which the filters of page 4 are
        // opened.
        EboxDetailActivity detail = ChartsTest.openConnected().get();
        ChartsTest.pickMeasure(detail);
        FiltersActivity filters = openFilters(detail, 4);
        // The background is the first content child's ColorDrawable, and any other drawable type
        // would fail the cast.
        int background = ((ColorDrawable) ((ViewGroup) filters.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
        // The section titles and an option.
        for (int text : new int[]{R.string.filter_types, R.string.filter_fases, R.string.filter_todos_tipos}) {
            TextView view = withText(filters.findViewById(R.id.filter_container), TextView.class, filters.getString(text)).get(0);
            // ColorUtils.calculateContrast needs an opaque background and returns a ratio from 1
            // to 21. A ratio of 4.5 is the usual minimum for normal-size text.
            assertTrue(ColorUtils.calculateContrast(view.getCurrentTextColor(), background) >= 4.5);
        }
    }

    @Test
    public void theCheckedCategoryIsRestoredWhenTheScreenIsRecreated() {
        EboxDetailActivity detail = ChartsTest.openDetail().get();
        ChartsTest.page(detail, 1);
        shadowOf(detail).clickMenuItem(R.id.action_filter);
        // The controller is kept so the screen can be recreated below.
        ActivityController<FiltersActivity> screen = Robolectric.buildActivity(FiltersActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        String current = detail.getString(R.string.filter_corriente);
        // Into the current's options and back: the current category stays checked.
        box(screen.get(), current).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One back returns from the current's options to the category list.
        screen.get().onBackPressed();
        assertTrue(box(screen.get(), current).isChecked());
        // recreate rebuilds the activity, and box reads from screen.get(), which now returns the
        // new instance.
        screen.recreate();
        assertTrue(box(screen.get(), current).isChecked());
    }
}
