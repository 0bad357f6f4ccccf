package com.norlanex.ebox.controller.initialization;

import android.content.Context;
import android.util.Log;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.ebox.CancelledConnectionProcessEvent;
import com.norlanex.ebox.domain.event.ebox.EboxStateEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.RequestEboxStateTask;

public class EboxStateController {
    private Context context;
    private EboxStateListener listener;

    // Controls when connection is cancelled by the user.
    private boolean cancelled = false;

    public EboxStateController(Context context, EboxStateListener listener) {
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    public void requestState(Ebox ebox) {
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentEbox(ebox);
        // A cancel that ended in a cancelled state left the flag set; it must not swallow this
        // request's error.
        cancelled = false;
        // Registers before posting the task so the state event it triggers can reach onEventMainThread.
        EboxEventBus.register(this);
        EboxEventBus.postEvent(new EBOXEvent(new RequestEboxStateTask()));
    }

    // Delivered on the main thread: the listener dismisses and shows dialogs.
    public void onEventMainThread(EboxStateEvent event) {
        if (event.isErrorRequestingState()) {
            // An error after a user cancellation is swallowed once and the flag cleared, so the
            // listener hears no error for a cancelled connection.
            if (!cancelled) {
                listener.onError(event.getErrorMessage(), event.isConnectedThroughCM());
            } else {
                cancelled = false;
            }
        } else if (event.isCancelledRequestingState()) {
            Log.i(EboxStateController.class.getSimpleName(), "Connection cancelled by the user");
            listener.onCancelled();
        } else {
            EboxState eboxState = event.getEboxState();
            boolean hasNewVersion = event.hasNewVersion();
            String eboxVersion = event.getNewVersion();
            String message = "";
            switch (eboxState) {
                case UPDATING:
                    message = context.getString(R.string.ebox_updating);
                    break;
                // Any state not listed falls through to the error-updating message.
                default:
                case ERROR_UPDATING:
                    message = context.getString(R.string.error_updating);
                    break;
                case RUNNING:
                case UPDATED:
                    // The message stays empty when no new version is reported.
                    if (hasNewVersion) {
                        message = String.format(context.getString(R.string.new_version_available), eboxVersion);
                    }
                    break;
            }

            listener.onStateChanged(event.getEboxState(), message);
        }
        // Unregisters after every outcome, so each requestState call handles one state event.
        EboxEventBus.unregister(this);
    }

    /**
     * Only received while registered; consumed by the next error event or cleared by the next
     * request.
     */
    public void onEvent(CancelledConnectionProcessEvent event) {
        cancelled = true;
    }
}
