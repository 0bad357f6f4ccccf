/*
 * Tests login and logout against CloudStandIn, which is started and reset before every test, and
 * the account tab's list of the cloud's eBoxes. Each test starts from an EboxSelectionActivity
 * opened as from the splash screen. logIn opens LoginActivity from its menu and submits the
 * credentials. The outcome is read from toasts, dialogs, the activity result and the values
 * SharedPreferencesManager holds under login and password. Replies that come later are waited for
 * with await, and the event bus is renewed before the class and after every test.
 */
package com.norlanex.ebox;

import static com.norlanex.ebox.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.activity.LoginActivity;
import com.norlanex.ebox.fragment.eboxdetail.MyEboxSelectionFragment;
import com.norlanex.ebox.stubs.CloudStandIn;
import com.norlanex.ebox.util.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Each test's application registers its services on a new bus (see TestSupport). */
    @BeforeClass
    public static void freshEventBus() throws Exception {
        TestSupport.freshEventBus();
    }

    @After
    public void close() throws Exception {
        TestSupport.freshEventBus();
    }

    @Before
    public void startCloud() {
        CloudStandIn.start();
        CloudStandIn.reset();
    }

    private ActivityController<EboxSelectionActivity> openSelection() {
        return Robolectric.buildActivity(EboxSelectionActivity.class,
                EboxSelectionActivity.newIntent(app, EboxSelectionFrom.SPLASH_SCREEN)).setup();
    }

    /**
     * Idles the main looper first so that a pending menu rebuild is applied before the toolbar's
     * menu is read.
     */
    private static Menu menu(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    /** Opens the login screen from the selection menu and types the credentials. */
    private LoginActivity logIn(EboxSelectionActivity selection, String email, String password) {
        // The login screen is built from the intent the menu item started, so it receives what the
        // selection screen sent.
        shadowOf(selection).clickMenuItem(R.id.action_login);
        Intent intent = shadowOf(selection).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_access).performClick();
        // Lets ButterKnife's click debouncer enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns without waiting for the cloud's answer, so callers await whatever they check.
        return login;
    }

    @Test
    public void goodLoginStoresCredentialsAndTheMenuOffersLogout() {
        ActivityController<EboxSelectionActivity> selection = openSelection();
        // Before login, the menu must offer login.
        assertNotNull(menu(selection.get()).findItem(R.id.action_login));
        LoginActivity login = logIn(selection.get(), "demo@ebox.test", "demo1234");
        // Waits for the login screen to finish after the good credentials.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("demo@ebox.test", SharedPreferencesManager.getString(app, "login"));
        assertEquals("demo1234", SharedPreferencesManager.getString(app, "password"));
        // The selection is paused and resumed, then its menu is read again: it must now offer
        // logout and not login.
        selection.pause().resume();
        assertNotNull(menu(selection.get()).findItem(R.id.action_logout));
        assertNull(menu(selection.get()).findItem(R.id.action_login));
    }

    @Test
    public void wrongPasswordShowsInvalidLoginAndStoresNothing() {
        LoginActivity login = logIn(openSelection().get(), "demo@ebox.test", "wrong");
        String invalid = app.getString(R.string.invalid_login);
        // The invalid_login toast comes after the cloud's reply, so it is awaited.
        await(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A null value means no login was stored.
        assertNull(SharedPreferencesManager.getString(app, "login"));
    }

    @Test
    public void emptyEmailIsRefusedBeforeAnyRequest() {
        LoginActivity login = logIn(openSelection().get(), "", "demo1234");
        // Checked without waiting, because the empty email is refused during the click itself.
        assertEquals(app.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        // No request: the progress shown while the cloud answers never opened.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    /** The account tab's list, once the cloud's two eBoxes are in it. */
    private static RecyclerView accountRows(EboxSelectionActivity selection) {
        RecyclerView list = null;
        // If several fragments match, the last one's list is used.
        for (Fragment f : selection.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyEboxSelectionFragment) {
                list = f.getView().findViewById(R.id.ebox_list);
            }
        }
        // list is reassigned in the loop, so it is not effectively final; this copy lets the
        // lambda capture it.
        RecyclerView rows = list;
        // Waits until the list has laid out two rows.
        await(() -> rows.getChildCount() == 2);
        return rows;
    }

    @Test
    public void accountTabListsTheCloudsEboxes() {
        // Credentials are stored before the selection opens, so the account tab can show that
        // account's eBoxes.
        SharedPreferencesManager.putString(app, "login", "demo@ebox.test");
        SharedPreferencesManager.putString(app, "password", "demo1234");
        RecyclerView rows = accountRows(openSelection().get());
        // Row order follows the cloud: the Lab eBox first, then the Plant eBox.
        assertEquals("Lab eBox", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_ebox_status)).getText().toString());
        assertEquals("Plant eBox", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_ebox_status)).getText().toString());
    }

    @Test
    public void failedCmRelayOffersAndMakesADirectConnection() {
        SharedPreferencesManager.putString(app, "login", "demo@ebox.test");
        SharedPreferencesManager.putString(app, "password", "demo1234");
        EboxSelectionActivity selection = openSelection().get();
        RecyclerView rows = accountRows(selection);
        // Listed as reached through the CM, the box then drops off it: the relay answers 418.
        CloudStandIn.online.remove("RC-PLANT-02");
        // Row 1 is the Plant eBox, the one just removed from the online list.
        rows.getChildAt(1).performClick();
        // await retries until the confirmation dialog's fragment is added under its tag.
        DialogFragment confirm = await(() -> (DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("ConfirmationDialog"));
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        assertEquals(app.getString(R.string.error_cm_connection_failed),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the confirmation is shown, and no ErrorDialog is added.
        assertNull(selection.getSupportFragmentManager().findFragmentByTag("ErrorDialog"));
        // OK on the confirmation must start the detail screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent detail = await(() -> shadowOf(selection).getNextStartedActivity());
        assertEquals(EboxDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Still logged in: the OK retried the connection rather than logging out.
        assertEquals("demo@ebox.test", SharedPreferencesManager.getString(app, "login"));
    }

    @Test
    public void logoutClearsTheCredentials() {
        SharedPreferencesManager.putString(app, "login", "demo@ebox.test");
        SharedPreferencesManager.putString(app, "password", "demo1234");
        EboxSelectionActivity selection = openSelection().get();
        // Credentials are stored before opening, so the menu offers logout.
        shadowOf(selection).clickMenuItem(R.id.action_logout);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ((DialogFragment) selection.getSupportFragmentManager()
                .findFragmentByTag("ConfirmationDialog")).getDialog();
        // The positive button confirms, and the idle lets the logout finish before the preferences
        // are read.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SharedPreferencesManager.getString(app, "login"));
        assertNull(SharedPreferencesManager.getString(app, "password"));
        // Both values are gone rather than emptied, and the selection screen finishes.
        assertTrue(selection.isFinishing());
    }
}
