/*
 * Shows the splash screen and then routes the user. With stored credentials, it posts a login task
 * on the event bus and waits for a LoginEvent or an HttpExceptionEvent, opening the selection
 * screen either way. Without them, once the splash time has passed it shows the onboarding wizard
 * on first run, or otherwise the selection screen. getDelay keeps the login path on screen for at
 * least the splash time from startTime, and the back key only stops the automatic move to
 * selection.
 */
package com.norlanex.ebox.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.myebox.LoginEvent;
import com.norlanex.ebox.service.MyEBOXEvent;
import com.norlanex.ebox.service.error.HttpExceptionEvent;
import com.norlanex.ebox.service.myebox.event.LoginTask;
import com.norlanex.ebox.util.SharedPreferencesManager;

public class SplashActivity extends BaseActivity {

    // Minimum time the splash screen stays visible, in milliseconds
    private static final long SPLASH_TIME = 1700L;

    /**
     * Cleared by the back key; only the not-logged-in path checks it.
     */
    private boolean autoNavigate = true;
    private long startTime;

    static void startSelectionAndFinish(final SplashActivity activity) {
        activity.startActivity(EboxSelectionActivity.newIntent(activity, EboxSelectionFrom.SPLASH_SCREEN));
        activity.finish();
    }

    /**
     * Time left until the splash has been shown for SPLASH_TIME: after 500 ms this returns 1200,
     * and after 2000 ms it returns 0, never a negative value.
     */
    public long getDelay() {
        final long elapsedTime = System.currentTimeMillis() - startTime;
        return elapsedTime < SPLASH_TIME ? SPLASH_TIME - elapsedTime : 0;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the login task is posted so that the reply events reach the handlers
        // below; unregistered in onDestroy.
        EboxEventBus.register(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.garnet));
        setContentView(R.layout.activity_splash);

        // Read by getDelay, so the wait is shortened by however long the login took.
        startTime = System.currentTimeMillis();

        if (isLoggedIn()) {
            final String login = SharedPreferencesManager.getString(this, "login");
            final String password = SharedPreferencesManager.getString(this, "password");
            EboxEventBus.postEvent(new MyEBOXEvent(new LoginTask(login, password, false)));
        } else {
            // Without a login, the wait is the full SPLASH_TIME rather than getDelay.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    final SplashActivity splashActivity = SplashActivity.this;
                    final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(splashActivity);

                    // On first run the onboarding wizard opens whatever autoNavigate holds. After
                    // that, a back press during the wait means the activity finishes without
                    // opening selection.
                    if (!sharedPref.getBoolean("first.run.passed", false)) {
                        final Intent helpWizardIntent = HelpWizardActivity.newWizardIntent(splashActivity, "help_wizard_on_boarding");
                        splashActivity.startActivity(helpWizardIntent);
                    } else if (autoNavigate) {
                        startSelectionAndFinish(SplashActivity.this);
                    }
                    finish();
                }
            }, SPLASH_TIME);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        ((EboxApplication) getApplication()).trackScreen("Logo Screen");
    }

    @Override
    protected void onDestroy() {
        EboxEventBus.unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(final LoginEvent event) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A rejected login removes the stored login and password before selection opens,
                // while a successful one keeps them.
                if (event.getLoggedIn()) {
                    startSelectionAndFinish(SplashActivity.this);
                } else {
                    SharedPreferencesManager.remove(SplashActivity.this, "login");
                    SharedPreferencesManager.remove(SplashActivity.this, "password");
                    startSelectionAndFinish(SplashActivity.this);
                }
            }
        }, getDelay());
    }

    /**
     * The login could not reach the cloud: the stored login is kept and selection opens.
     */
    @Override
    public void onEventMainThread(final HttpExceptionEvent event) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startSelectionAndFinish(SplashActivity.this);
            }
        }, getDelay());
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoNavigate = false;
            // Returning true consumes the back key, so it does not close the splash; only the
            // not-logged-in wait reads the flag.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
