package com.norlanex.ebox.activity;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.WifiChangedEvent;

/**
 * A screen that works on the eBox reached over the current Wi-Fi: when the Wi-Fi changes it leaves
 * the eBox and goes back to the eBox selection.
 */
public abstract class BaseWifiConnectedActivity extends BaseActivity {

    private boolean fromLogin;

    /**
     * The screen was opened from the login screen, with no eBox session to lose.
     */
    protected void setupFromLogin() {
        fromLogin = true;
    }

    /**
     * An eBox reached through the connection manager does not depend on the Wi-Fi.
     */
    public void onEventMainThread(WifiChangedEvent event) {
        Ebox currentEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();
        if (fromLogin || (currentEbox != null && currentEbox.isCorrectlyConnectedToCM())) {
            return;
        }
        leaveCurrentEbox();
        startActivity(EboxSelectionActivity.newIntent(this, EboxSelectionFrom.SPLASH_SCREEN));
        finish();
    }
}
