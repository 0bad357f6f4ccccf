/*
 * Lists eBoxes for the user to pick, across three tabs in a pager, and connects to the chosen one.
 * A connection starts in connectToEbox, which stores the box as selected in the service locator's
 * global info and asks an EboxStateController for its state; the controller answers through
 * onStateChanged or onError. Info and firmware requests are posted as tasks on EboxEventBus, and
 * their replies arrive in the two onEventMainThread handlers. The from value, read from the
 * intent, shapes the intent flags, up button and menu, while logoutRequested decides what closing
 * the confirmation dialog does.
 */
package com.norlanex.ebox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.adapter.EboxSelectionPagerAdapter;
import com.norlanex.ebox.controller.initialization.EboxState;
import com.norlanex.ebox.controller.initialization.EboxStateController;
import com.norlanex.ebox.controller.initialization.EboxStateListener;
import com.norlanex.ebox.customviews.ImageSlidingTabLayout;
import com.norlanex.ebox.dialog.CancellableProgressDialogFragment;
import com.norlanex.ebox.dialog.EboxIpAddressEntryDialog;
import com.norlanex.ebox.dialog.InfoDialogFragment;
import com.norlanex.ebox.dialog.UpdateFirmwareConfirmationDialogFragment;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.settings.EboxInfoEvent;
import com.norlanex.ebox.domain.event.settings.FirmwarePostEvent;
import com.norlanex.ebox.fragment.eboxdetail.EboxSelectionFragment;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.GetEboxInfoTask;
import com.norlanex.ebox.service.ebox.tasks.settings.PostFirmwareTask;
import com.norlanex.ebox.util.ContextUtils;
import com.norlanex.ebox.util.EboxDiscoveryUtils;
import com.norlanex.ebox.util.EboxUtils;
import com.norlanex.ebox.util.SharedPreferencesManager;

public class EboxSelectionActivity extends BaseActivity implements EboxStateListener,
        EboxIpAddressEntryDialog.OnIpAddressSelectedListener,
        CancellableProgressDialogFragment.CancellableProgressDialogCancelListener,
        UpdateFirmwareConfirmationDialogFragment.OnUpdateClickedListener,
        EboxSelectionFragment.OnEboxInfoClickListener {

    public static final int defaultOffset = 0;
    @BindView(R.id.fab_new_ebox)
    FloatingActionButton mFabButton;
    /**
     * Built in onCreate with this activity as both context and listener, so connectToEbox and the
     * retry in onProgressCancelled depend on onCreate having run.
     */
    private EboxStateController stateController;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    ImageSlidingTabLayout tabs;
    private CharSequence[] tabTitles;

    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Name of the box being connected, kept for onStateChanged and onCancelUpdate.
     */
    private String selectedEboxName;
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Set true by the logout menu item and false by a CM connection error; onProgressCancelled
     * reads it to choose between logging out and retrying.
     */
    private boolean logoutRequested = false;

    private EboxSelectionFrom from;


    /**
     * Stores from under the key onCreate reads back. Only a launch from the splash screen adds
     * FLAG_ACTIVITY_CLEAR_TOP, which closes activities stacked above an existing instance of this
     * one.
     */
    public static Intent newIntent(Context context, EboxSelectionFrom from) {
        Intent intent = new Intent(context, EboxSelectionActivity.class);
        intent.putExtra("extraIntentFrom", from);
        if (from == EboxSelectionFrom.SPLASH_SCREEN) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public boolean navigateUp() {
        onBackPressed();
        return super.navigateUp();
    }

    /**
     * Shows a cancellable progress dialog before the request starts. A box flagged as connected
     * through CM is marked as correctly connected before the request, and it is stored as selected
     * so later callbacks can read it back.
     */
    public void connectToEbox(Ebox ebox) {
        new CancellableProgressDialogFragment().show(getSupportFragmentManager(), "cancellableProgressDialog");
        selectedEboxName = ebox.getName();
        if (ebox.getIsConnectedThrougCM()) {
            ebox.setCorrectlyConnectedToCM(true);
        }
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setSelectedEbox(ebox);
        stateController.requestState(ebox);
    }

    /**
     * Fetches details without connecting: the box becomes the selected one and a GetEboxInfoTask
     * is posted; onEventMainThread(EboxInfoEvent) hides this progress and shows the result.
     */
    @Override
    public void onInfoClick(Ebox ebox) {
        ebox.getName();
        showProgress();
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setSelectedEbox(ebox);
        EboxEventBus.postEvent(new EBOXEvent(new GetEboxInfoTask(ebox)));
    }

    /**
     * Declining the firmware update goes straight to the detail screen of the box named in
     * connectToEbox.
     */
    @Override
    public void onCancelUpdate() {
        EboxDiscoveryUtils.openEboxDetail(this, selectedEboxName);
    }

    /**
     * Success path of a connection: the current box is added to discovery if not already found
     * there, the mapping set matching the model check is loaded, and only then does
     * EboxDiscoveryUtils finish the flow.
     */
    @Override
    public void onStateChanged(EboxState state, String detail) {
        Ebox currentEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();
        ServiceLocator.getServiceLocator().getEboxDiscoveryListener().addEboxUnlessDetected(currentEbox);
        if (EboxUtils.isModel150()) {
            ServiceLocator.getServiceLocator().loadMappings150(this);
        } else {
            ServiceLocator.getServiceLocator().loadMappings(this);
        }
        EboxDiscoveryUtils.handleProcessFinished(this, state, detail, selectedEboxName);
    }

    /**
     * This cancels the pending connection task on the pooled service.
     */
    @Override
    public void onCancelClicked() {
        ServiceLocator.getServiceLocator().getThreadPooledEBOXService().cancelCurrent();
    }

    /**
     * While in the background only the progress is hidden. A CM error asks the user to confirm a
     * retry; any other error shows text looked up from the error code, with the no-connection text
     * as fallback.
     */
    @Override
    public void onError(final String errorMessage, final boolean cmError) {
        hideProgress();
        if (!isInBackground()) {
            if (!cmError) {
                // The main-looper Handler runs the dialog on the UI thread 200 ms later, whichever
                // thread reported the error.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showErrorDialog(ContextUtils.getErrorMessageForCode(EboxSelectionActivity.this, errorMessage, getString(R.string.no_connection_error)));
                    }
                }, 200);
            } else {
                // This OK must retry the connection, not log out.
                logoutRequested = false;
                showConfirmationDialog(getString(R.string.error_cm_connection_failed));
            }
        }
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebox_selection);
        ButterKnife.bind(this);
        // A missing extra leaves from null, which gives no up button and the menu without logout.
        from = (EboxSelectionFrom) getIntent().getSerializableExtra("extraIntentFrom");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setStatusBarColorRes(R.color.garnet);
        title.setTextSize(20);
        title.setText(R.string.discovery_title);
        title.setTextColor(getResources().getColor(R.color.ebox_select_title));
        getEboxApplication().trackScreen("MYeBOX Selection Screen");
        // These strings are names handed with from to the pager adapter, not visible titles; their
        // order sets the tab order, so index 1 below is the second entry.
        tabTitles = new CharSequence[]{
                "ic_conexions",
                "ic_wifi",
                "ic_myeboxcloud"
        };
        pager.setAdapter(new EboxSelectionPagerAdapter(getSupportFragmentManager(), tabTitles, from));
        tabs.setDistributeEvenly(true);
        tabs.setTextCaps(false);
        tabs.setCustomTabColorizer(new SelectionTabColorizer(this));
        tabs.setViewPager(pager);
        //Nothing stored yet: start on the second tab
        if (SharedPreferencesManager.getHistoricEboxes(this).size() == 0) {
            pager.setCurrentItem(1);
        }
        stateController = new EboxStateController(this, this);

        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The toolbar's own title is hidden, since tv_title carries the text; the up arrow
            // appears only when opened from the detail screen.
            boolean displayHomeAsUp = false;
            ab.setDisplayShowTitleEnabled(displayHomeAsUp);
            if (from == EboxSelectionFrom.EBOX_DETAIL_ACTIVITY) {
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    boolean enabled = true;
                    supportActionBar.setDisplayHomeAsUpEnabled(enabled);
                }
            }
        }
        mFabButton.setImageDrawable(
                getDrawable(R.drawable.ic_fab_new_record));
        mFabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EboxIpAddressEntryDialog().show(getSupportFragmentManager(), "dialog_ip_adress_entry");
            }
        });
    }

    /**
     * From the splash screen, a logged-in user gets the plain menu and anyone else the login menu
     * with its icon tinted; from anywhere else, the menu without logout. onResume invalidates the
     * menu so a login change shows on return.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater m = getMenuInflater();
        if (from == EboxSelectionFrom.SPLASH_SCREEN) {
            if (isLoggedIn()) {
                m.inflate(R.menu.menu_ebox_selection, menu);
            } else {
                m.inflate(R.menu.menu_ebox_selection_with_login, menu);
                menu.findItem(R.id.action_login).getIcon()
                        .setColorFilter(getResources().getColor(R.color.ebox_select_icons), PorterDuff.Mode.MULTIPLY);
            }
        } else {
            m.inflate(R.menu.menu_ebox_selection_without_logout, menu);
        }
        return true;
    }

    /**
     * Reply to onInfoClick: the selected box is set back to the current one. Both the info and
     * firmware payloads must be present; if either is null a no-connection error replaces the
     * dialog.
     */
    public void onEventMainThread(EboxInfoEvent e) {
        hideProgress();
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setSelectedEbox(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox());
        if (e.getEBoxInfoJson() != null && e.getFirmwareEboxJson() != null) {

            EBoxInfoJson.DataEntity.EboxInfoEntity infoEntity = e.getEBoxInfoJson().getData().getEboxInfo();
            final String battery = infoEntity.getBatteryLevel();
            final String model = infoEntity.getModel();
            final String serialNumber = infoEntity.getSerialNumber();
            final String bastidor = infoEntity.getBastidor();
            final String sdFree = infoEntity.getSd1Free();
            final String firmware = e.getFirmwareEboxJson().getData().getVersion();

            InfoDialogFragment info = new InfoDialogFragment();
            // InfoDialogFragment receives the six values only through these bundle keys, so they
            // must match what that fragment reads.
            Bundle args = new Bundle();
            args.putString("battery", battery);
            args.putString("model", model);
            args.putString("serial", serialNumber);
            args.putString("bastidor", bastidor);
            args.putString("sd_free", sdFree);
            args.putString("firmware", firmware);
            info.setArguments(args);
            info.show(getSupportFragmentManager(), "InfoDialogFragment");
        } else {
            showErrorDialog(getString(R.string.no_connection_error));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_help:
                startActivity(HelpMenuActivity.createIntent(this));
                return true;
            case R.id.action_login:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 111);
                return true;
            case R.id.action_logout:
                // Logout only arms the flag and asks for confirmation; the logout itself happens
                // in onProgressCancelled.
                logoutRequested = true;
                String msg = ContextUtils.getStringByName(this, "logout_message");
                showConfirmationDialog(msg);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Discovery runs only while the activity is in the foreground: stopped here, restarted in
        // onResume.
        ServiceLocator.getServiceLocator().getEboxDiscoveryListener().stopDiscovery();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the delegate and the activity invalidate the menu so onCreateOptionsMenu runs again
        // with the current login state.
        getDelegate().invalidateOptionsMenu();
        // Refresh items in the menu
        invalidateOptionsMenu();
        ServiceLocator.getServiceLocator().getEboxDiscoveryListener().startDiscovery(this);
    }

    @Override
    public void onIpAddressSelected(String ipAddress) {
        // A typed address becomes a fresh Ebox with just its IP set and follows the same
        // connection path as a listed box.
        Ebox e = new Ebox();
        e.setIp(ipAddress);
        connectToEbox(e);
    }

    /**
     * Posts the firmware upload and shows progress; onEventMainThread(FirmwarePostEvent) hides it
     * and reports the outcome.
     */
    @Override
    public void onConfirmUpdate() {
        EboxEventBus.postEvent(new EBOXEvent(new PostFirmwareTask(false)));
        showProgress();
    }

    /**
     * Closing the confirmation dialog logs out if the logout item armed the flag; otherwise it
     * retries the current box with a new progress dialog, first clearing its CM-connected mark so
     * the retry no longer treats it as correctly connected through CM.
     */
    @Override
    public void onProgressCancelled() {
        if (logoutRequested) {
            logout();
        } else {
            new CancellableProgressDialogFragment().show(getSupportFragmentManager(), "cancellableProgressDialog");
            Ebox selectedEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();
            selectedEbox.setCorrectlyConnectedToCM(false);
            stateController.requestState(selectedEbox);
        }
    }

    public void onEventMainThread(FirmwarePostEvent event) {
        hideProgress();
        if (event.isValid()) {
            showInfoDialog(getString(R.string.update_message));
        } else {
            showErrorDialog(ContextUtils.getErrorMessage(this, event));
        }
    }

}
