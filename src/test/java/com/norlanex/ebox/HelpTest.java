/*
 * Covers the help screens: the onboarding and other help wizards, the FAQ tabs, the help menu, and
 * the login screen's need-help dialog. wizard builds a HelpWizardActivity from newWizardIntent
 * with a wizard name. next reads what a screen started, as a class name for an explicit intent or
 * as a data string for a link. Clicks are followed by idling the main looper so pending work
 * finishes before the next started activity is read, and pages that fill later are waited for with
 * await.
 */
package com.norlanex.ebox;

import static com.norlanex.ebox.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlanex.ebox.activity.AboutUsActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.FaqsActivity;
import com.norlanex.ebox.activity.HelpMenuActivity;
import com.norlanex.ebox.activity.HelpWizardActivity;
import com.norlanex.ebox.activity.LoginActivity;
import com.norlanex.ebox.activity.SettingsHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the lifecycle to visible, so the wizard's views exist on return.
     */
    private HelpWizardActivity wizard(String name) {
        return Robolectric.buildActivity(HelpWizardActivity.class, HelpWizardActivity.newWizardIntent(app, name)).setup().get();
    }

    /**
     * getNextStartedActivity consumes the recorded intent and returns null if nothing was started,
     * so a caller must click first. An explicit intent gives its class name, and an implicit one,
     * such as the forgot-password link, gives its URI string.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void closingTheOnboardingMarksTheFirstRunAndOpensTheSelection() {
        HelpWizardActivity onboarding = wizard("help_wizard_on_boarding");
        ViewGroup toolbar = onboarding.findViewById(R.id.toolbar);
        // Every ImageButton child is clicked, which reaches the close button without an id; a
        // Toolbar's navigation button is an ImageButton.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The lookup defaults to false, so this passes only if closing stored true under
        // first.run.passed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first.run.passed", false));
        assertEquals(EboxSelectionActivity.class.getName(), next(onboarding));
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void aHelpWizardShowsThePagesOfItsFile() {
        HelpWizardActivity graphHelp = wizard("help_wizard_graph");
        ViewPager pager = graphHelp.findViewById(R.id.vp_parent);
        // Waits until the adapter holds both pages of the graph wizard.
        await(() -> pager.getAdapter().getCount() == 2);
        assertEquals("Move through time", ((TextView) graphHelp.findViewById(R.id.title)).getText().toString());
        graphHelp.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Next moves from page 0 to page 1, the last of the two pages.
        assertEquals(1, pager.getCurrentItem());
        // The last page shows nothing that reads Next.
        ArrayList<View> next = new ArrayList<>();
        // findViewsWithText matches by case-insensitive containment in the text or, with the
        // second flag, the content description.
        graphHelp.findViewById(R.id.main_layout).findViewsWithText(next, app.getString(R.string.wizard_next),
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // An empty result also passes, and any match must be hidden.
        for (View view : next) {
            assertFalse(view.isShown());
        }
        // The wizard tinted its own close cross: the settings help's cross is untinted.
        Toolbar settingsHelp = Robolectric.buildActivity(SettingsHelpActivity.class).setup().get().findViewById(R.id.toolbar);
        assertNull(settingsHelp.getNavigationIcon().getColorFilter());
    }

    @Test
    public void helpVideoPausesWhileItsPageIsDraggedAndPlaysWhenSettled() {
        HelpWizardActivity connectionHelp = wizard("help_wizard_connection");
        ViewPager pager = connectionHelp.findViewById(R.id.vp_parent);
        await(() -> pager.getAdapter().getCount() > 1);
        // The first child of the video container is read as a TextView whose text reports the
        // player's state. await retries until that child exists.
        TextView video = await(() -> (TextView) ((ViewGroup) connectionHelp.findViewById(R.id.youtube_video)).getChildAt(0));
        pager.beginFakeDrag();
        // A negative drag of a quarter width pulls toward the next page without completing the
        // swipe, and the video must then read paused.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertTrue(video.getText().toString(), video.getText().toString().matches("Video ebox-connection .*paused"));
        // Dragging back the same distance returns the page to rest. After endFakeDrag and idling,
        // the video must read playing again.
        pager.fakeDragBy(pager.getWidth() / 4f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.getText().toString(), video.getText().toString().endsWith("playing"));
    }

    @Test
    public void faqsShowOneTabPerGroup() {
        FaqsActivity faqs = Robolectric.buildActivity(FaqsActivity.class).setup().get();
        ViewPager pager = faqs.findViewById(R.id.pager);
        // Two groups give two pages and two tabs in the strip, which is the tab layout's first
        // child.
        assertEquals(2, pager.getAdapter().getCount());
        ViewGroup strip = (ViewGroup) ((ViewGroup) faqs.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertEquals("General", ((TextView) strip.getChildAt(0)).getText().toString());
        RecyclerView questions = faqs.findViewById(R.id.faq_list_view);
        // The question list found by its id shows two items.
        assertEquals(2, questions.getAdapter().getItemCount());
    }

    @Test
    public void helpMenuRowsOpenTheirScreens() {
        Activity menu = Robolectric.buildActivity(HelpMenuActivity.class, HelpMenuActivity.createIntent(app)).setup().get();
        int[] rows = {R.id.rl_help_connection, R.id.rl_help_installation, R.id.rl_help_graphics, R.id.rl_help_configuration, R.id.rl_help_faqs};
        String[] wizards = {"help_wizard_connection", "help_wizard_installation", "help_wizard_graph"};
        // Rows 0 to 2 open wizards by name, row 3 opens the settings help and row 4 opens the
        // FAQs. For example, at i = 3 the expected value is the SettingsHelpActivity class name.
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ends ButterKnife's click debounce
            // Each round takes its own intent off the queue, so the next round reads only what its
            // click started.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            if (i < wizards.length) {
                assertEquals(wizards[i], intent.getStringExtra("wizardName"));
            } else {
                assertEquals(i == 3 ? SettingsHelpActivity.class.getName() : FaqsActivity.class.getName(), intent.getComponent().getClassName());
            }
        }
    }

    @Test
    public void needHelpChoicesOpenTheirScreens() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] choices = {R.id.help_center, R.id.forgot_password, R.id.help_menu, R.id.on_boarding_text_view};
        String[] opened = {AboutUsActivity.class.getName(), app.getString(R.string.forgot_password_url),
                HelpMenuActivity.class.getName(), HelpWizardActivity.class.getName()};
        for (int i = 0; i < choices.length; i++) {
            // The need-help dialog is opened anew for each choice, and the button is clicked in
            // the newest dialog.
            login.findViewById(R.id.tv_need_help).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(choices[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // For the forgot-password choice the expected value is the URL string, since next
            // returns the data string of an implicit intent.
            assertEquals(opened[i], next(login));
        }
    }
}
