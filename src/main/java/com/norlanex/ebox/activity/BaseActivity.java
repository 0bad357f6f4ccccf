package com.norlanex.ebox.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.dialog.ConfirmationDialogFragment;
import com.norlanex.ebox.dialog.CustomAlertDialog;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.StateChangeEvent;
import com.norlanex.ebox.service.error.HttpExceptionEvent;
import com.norlanex.ebox.util.SharedPreferencesManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the app's screens: bus registration from onCreate to onDestroy, the optional toolbar, the
 * progress indicator, message dialogs, login state and leaving the current eBox.
 */
public class BaseActivity extends AppCompatActivity implements ConfirmationDialogFragment.OnOkClickedListener {

    // Bound by BaseActivity_ViewBinding when the layout has R.id.toolbar.
    protected Toolbar mToolbar;

    private ProgressDialog progressDialog;

    private boolean inBackground;

    private final CancelledRequests cancelledRequests = new CancelledRequests();

    /**
     * Marks the errors of requests the user cancelled: Cancel interrupts the request's thread, and
     * its interrupt flag is still set however the request then ends. Registered before the screen,
     * so it runs on the posting thread before the screen's main-thread handler is queued.
     */
    public static class CancelledRequests {
        final Set<HttpExceptionEvent> errors = Collections.synchronizedSet(new HashSet<HttpExceptionEvent>());

        public void onEvent(HttpExceptionEvent event) {
            if (Thread.currentThread().isInterrupted()) {
                errors.add(event);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EboxEventBus.register(cancelledRequests);
        EboxEventBus.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
    }

    @Override
    protected void onPause() {
        inBackground = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EboxEventBus.unregister(this);
        EboxEventBus.unregister(cancelledRequests);
        super.onDestroy();
    }

    public EboxApplication getEboxApplication() {
        return (EboxApplication) getApplication();
    }

    public void setStatusBarColorRes(int colorRes) {
        getWindow().setStatusBarColor(getColor(colorRes));
    }

    /**
     * Makes the toolbar the action bar with an up arrow, and puts title in the toolbar's tv_title
     * view, or in the action bar title when it has none.
     */
    public void setToolbarTitle(String title) {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        TextView titleView = mToolbar.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
            actionBar.setDisplayShowTitleEnabled(false);
        } else {
            actionBar.setTitle(title);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navigateUp();
    }

    public boolean navigateUp() {
        return super.onSupportNavigateUp();
    }

    /**
     * Shows the layout's R.id.progress view, or a modal spinner when the layout has none.
     */
    public void showProgress() {
        View progress = findViewById(R.id.progress);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        } else if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Hides every progress indicator, the cancellable connection progress included. Safe to call
     * from any thread.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View progress = findViewById(R.id.progress);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                Fragment cancellable = getSupportFragmentManager().findFragmentByTag("cancellableProgressDialog");
                if (cancellable != null) {
                    ((DialogFragment) cancellable).dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * True between onPause and the next onResume.
     */
    public boolean isInBackground() {
        return inBackground;
    }

    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    /**
     * A cloud login is stored (LoginActivity stores login and password together).
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(SharedPreferencesManager.getString(this, "login"));
    }

    /**
     * Whether a network is connected; no request is made.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Forgets the stored login and reopens the selection as after the splash.
     */
    public void logout() {
        SharedPreferencesManager.remove(this, "login");
        SharedPreferencesManager.remove(this, "password");
        startActivity(EboxSelectionActivity.newIntent(this, EboxSelectionFrom.SPLASH_SCREEN));
        finish();
    }

    /**
     * OK on it calls onProgressCancelled.
     */
    public void showConfirmationDialog(String message) {
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "ConfirmationDialog");
    }

    @Override
    public void onOkClicked() {
        onProgressCancelled();
    }

    /**
     * Called when the confirmation dialog is accepted; screens that ask for confirmation override it.
     */
    public void onProgressCancelled() {
    }

    public void showErrorDialog(String message) {
        CustomAlertDialog.newInstance(message, getString(R.string.dialog_error_title)).show(getSupportFragmentManager(), "ErrorDialog");
    }

    public void showInfoDialog(String message) {
        CustomAlertDialog.newInstance(message, getString(R.string.dialog_info_title)).show(getSupportFragmentManager(), "InfoDialog");
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Drops the current and selected eBox, ends the live pulse and stops discovery.
     */
    public void leaveCurrentEbox() {
        ServiceLocator serviceLocator = ServiceLocator.getServiceLocator();
        // A state other than real time makes the pulse broadcaster finish.
        EboxEventBus.postEvent(new StateChangeEvent(null));
        serviceLocator.getEboxDiscoveryListener().stopDiscovery();
        GlobalApplicationInfo info = serviceLocator.getGlobalApplicationInfo();
        info.setCurrentEbox(null);
        info.setSelectedEbox(null);
    }

    /**
     * Hook for EboxDiscoveryUtils when the connected eBox offers a firmware update.
     */
    public void onFirmwareUpdateAvailable() {
    }

    /**
     * The connected eBox is installing firmware: shows the state controller's message as it is.
     */
    public void onFirmwareUpdating(String message) {
        hideProgress();
        showInfoDialog(message);
    }

    /**
     * True only on the eBox detail screen.
     */
    public boolean isEboxDetailOpened() {
        return false;
    }

    /**
     * The general message for a failed request. The connection flow gives its own outcome while its
     * cancellable progress shows, and a request the user cancelled did not fail. A request that
     * timed out did.
     */
    public void onEventMainThread(HttpExceptionEvent event) {
        boolean connecting = getSupportFragmentManager().findFragmentByTag("cancellableProgressDialog") != null;
        boolean cancelled = cancelledRequests.errors.remove(event);
        hideProgress();
        Log.e("BaseActivity", "Communication error", event.getError());
        if (!isInBackground() && !connecting && !cancelled) {
            showErrorDialog(getString(R.string.no_connection_error));
        }
    }
}
