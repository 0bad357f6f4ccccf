/*
 * Tests the app's launch flow under Robolectric, plus the stored history of connected boxes.
 * startApp builds SplashActivity from the package's launcher intent and advances the main looper's
 * clock. Each test then asks the splash's shadow which activity it started next. Preferences
 * written before the splash is built decide where it goes: the first-run flag sends it to the
 * selection instead of the onboarding wizard. Stored credentials are replayed before the selection
 * opens.
 */
package com.norlanex.ebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.norlanex.ebox.activity.AboutUsActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.HelpWizardActivity;
import com.norlanex.ebox.activity.SplashActivity;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.util.EboxDiscoveryUtils;
import com.norlanex.ebox.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Application Robolectric creates from the manifest; the first test checks that it is an
     * EboxApplication.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity as a launcher does and runs the main looper past the splash. */
    private Activity startApp() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // This advances simulated time only, so any message posted up to 1800 ms ahead runs here
        // at once, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        return splash;
    }

    @Test
    public void firstRunOpensTheOnboardingWizard() {
        assertTrue(app instanceof EboxApplication);
        Activity splash = startApp();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HelpWizardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("help_wizard_on_boarding", next.getStringExtra("wizardName"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensTheSelection() {
        // With the first run already marked as passed, the splash skips the onboarding wizard.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first.run.passed", true).commit();
        Activity splash = startApp();
        assertEquals(EboxSelectionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLoginIsReplayedBeforeTheSelection() throws InterruptedException {
        SharedPreferencesManager.putString(app, "login", "user@example.com");
        SharedPreferencesManager.putString(app, "password", "secret");
        // The stored login makes the splash work off the main thread, so one idle is not enough
        // and the test polls instead.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 50 rounds, about 5 s of real time and 10 s of simulated time. The sleep lets a
        // worker thread finish, and the idle delivers its result on the main looper. The loop
        // stops at the first started activity; if none comes, next stays null and the assertion
        // below fails.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(EboxSelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashCancelsOpeningTheSelection() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first.run.passed", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the looper runs, so the pending hand-over never fires: afterwards
        // nothing was started and the splash is finishing.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void historyKeepsTheTenNewestConnectionsNewestFirst() {
        Ebox ebox = new Ebox();
        ebox.setIp("127.0.0.1");
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentEbox(ebox);
        Activity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Eleven connections, box1 to box11, are made against a history of ten. The newest, box11,
        // comes first, box1 drops out, and box2 ends up at index 9.
        for (int i = 1; i <= 11; i++) {
            EboxDiscoveryUtils.openEboxDetail((AboutUsActivity) screen, "box" + i);
        }
        List<Ebox> history = SharedPreferencesManager.getHistoricEboxes(app);
        assertEquals(10, history.size());
        assertEquals("box11", history.get(0).getName());
        assertEquals("box2", history.get(9).getName());
    }
}
