/*
 * Works out the current device's state by querying the device repository in a fixed order: API
 * info, firmware status, the latest firmware version known to the my.ebox data manager, system
 * info and bios. Between nearly every step it checks the running thread's interrupt flag and
 * returns a cancelled event once it is set, so a stopped task makes no further requests. Along the
 * way it writes results into shared state: the current Ebox's API version, name and system info,
 * and the color settings held by the ServiceLocator. The result is an EboxStateEvent carrying
 * either a state plus new-firmware information, or error flags.
 */
package com.norlanex.ebox.service.ebox.tasks;

import android.util.Log;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.initialization.EboxState;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.FirmwareEboxJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson;
import com.norlanex.ebox.domain.entities.json.myebox.FirmwareInfoMyEboxJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.ebox.EboxStateEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.repository.MyEBOXDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class RequestEboxStateTask extends EBOXTask {

    @Override
    protected BaseEvent buildEvent(ChartDataManager repository) {
        // Starts as UPDATING because its value is compared with the firmware status below to
        // detect an update in progress; it is overwritten before the final event is built.
        EboxState newState = EboxState.UPDATING;
        // Current Ebox from the shared application info; it receives the API version and bios name
        // below and supplies the CM connection flag on the error path.
        Ebox newEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();

        if (Thread.currentThread().isInterrupted()) {
            return EboxStateEvent.createCancelledRequestingState();
        }

        //get the API info of the device
        InfoJson infoJson = repository.getInfo();

        if (Thread.currentThread().isInterrupted()) {
            return EboxStateEvent.createCancelledRequestingState();
        }

        // Only an info response with status ok continues; a null or non-ok response takes the
        // error branch at the end.
        if (infoJson != null && "ok".equals(infoJson.getStatus())) {
            Log.w("RequestEboxStateTask", "info != null: status: " + infoJson.getStatus());
            newEbox.setApiVersion(infoJson.getData().getVersions().getId());

            if (Thread.currentThread().isInterrupted()) {
                return EboxStateEvent.createCancelledRequestingState();
            }

            //get the firmware status of the destination device
            FirmwareEboxJson firmware = repository.getFirmwareEbox(false);

            if (Thread.currentThread().isInterrupted()) {
                return EboxStateEvent.createCancelledRequestingState();
            }

            // Continues only when the firmware response status is exactly ok; otherwise a generic
            // error event is returned.
            if ((firmware != null || Thread.currentThread().isInterrupted()) && "ok".equals(firmware.getStatus())) {
                //check whether the destination device is updating its firmware
                if (Thread.currentThread().isInterrupted()) {
                    return EboxStateEvent.createCancelledRequestingState();
                }

                boolean eboxIsUpdating = false, newVersionFirmware = false;
                // The device counts as updating when its firmware data status equals UPDATING's
                // value; in that case no further requests are made and the UPDATING event is
                // returned at once.
                if (firmware.getData() != null && firmware.getData().getStatus() == newState.getValue())
                    eboxIsUpdating = true;

                String versionFirmware = "";
                if (!eboxIsUpdating) {
                    if (Thread.currentThread().isInterrupted()) {
                        return EboxStateEvent.createCancelledRequestingState();
                    }

                    //get the last version number available in my.ebox
                    MyEBOXDataManager myEBOXDataManager = ServiceLocator.getServiceLocator().getMyEBOXDataManagerService();

                    if (Thread.currentThread().isInterrupted()) {
                        return EboxStateEvent.createCancelledRequestingState();
                    }

                    FirmwareInfoMyEboxJson firmwareInfo = myEBOXDataManager.getFirmwareInfo(false);

                    if (Thread.currentThread().isInterrupted()) {
                        return EboxStateEvent.createCancelledRequestingState();
                    }

                    // A new firmware is flagged whenever the my.ebox version is present and
                    // differs from the device version as a string, so device 1.2 against my.ebox
                    // 1.3 sets the flag, and so would any other differing string.
                    if (firmwareInfo != null && firmwareInfo.getVersion() != null && !firmware.getData().getVersion().equals(firmwareInfo.getVersion())) {
                        newVersionFirmware = true;
                    }

                    //get the system info
                    EBoxInfoJson systemInfo = repository.getSystemInfo();
                    // A missing system info response is an error unless the thread was
                    // interrupted, in which case the next check reports cancellation instead.
                    if (systemInfo == null && !Thread.currentThread().isInterrupted()) {
                        Log.w("RequestEboxStateTask", "system info == null");
                        return EboxStateEvent.createErrorRequestingState();
                    }

                    if (Thread.currentThread().isInterrupted()) {
                        return EboxStateEvent.createCancelledRequestingState();
                    }

                    EBoxInfoJson.DataEntity system = systemInfo.getData();

                    if (Thread.currentThread().isInterrupted()) {
                        return EboxStateEvent.createCancelledRequestingState();
                    }

                    if (system == null && !Thread.currentThread().isInterrupted()) {
                        Log.w("RequestEboxStateTask", "system info data == null");
                        return EboxStateEvent.createErrorRequestingState();
                    }

                    // The current Ebox is read again and only updated with the system data when
                    // present.
                    Ebox ebox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();

                    if (ebox != null) {
                        ebox.updateEboxSystemInfo(system);
                    }

                    //get the bios of the ebox connected
                    GetBiosJson bios = repository.getBios(null);

                    // A missing bios response is likewise an error unless the task was
                    // interrupted.
                    if (bios == null && !Thread.currentThread().isInterrupted())
                        return EboxStateEvent.createErrorRequestingState();

                    if (Thread.currentThread().isInterrupted()) {
                        return EboxStateEvent.createCancelledRequestingState();
                    }

                    // A non-ok bios response becomes an error event whose message is the bios
                    // error code, with the CM connection flag set to false.
                    if (!"ok".equals(bios.getStatus()) && !Thread.currentThread().isInterrupted()) {
                        EboxStateEvent eboxStateEvent = new EboxStateEvent();
                        String errorString = bios.getError().getCode();
                        eboxStateEvent.setErrorRequestingState(true);
                        eboxStateEvent.setConnectedThroughCM(false);
                        eboxStateEvent.setErrorMessage(errorString);
                        return eboxStateEvent;
                    }

                    // The bios data supplies both the device name and the phase color profile
                    // applied globally.
                    newEbox.setName(bios.getData().getEboxname());

                    //set the color settings
                    BiosDataEntity bd = bios.getData();
                    ServiceLocator.getServiceLocator().setColorSettings(bd.getPhaseColorProfile());

                    //set the last version number
                    if (newVersionFirmware) {
                        // The reported version stays an empty string unless a different firmware
                        // was detected.
                        versionFirmware = firmwareInfo.getVersion();
                    }
                } else {
                    // Update already in progress: report UPDATING with no new version and an empty
                    // version string.
                    return new EboxStateEvent(newState, false, "");
                }

                int statusFirmwareEbox = firmware.getData().getStatus();

                // Maps the firmware status code: 1 gives UPDATING, 2 UPDATED, 3 ERROR_UPDATING,
                // and any other value, such as 0, RUNNING.
                switch (statusFirmwareEbox) {
                    default: // ebox is running
                        newState = EboxState.RUNNING;
                        break;
                    case 1:
                        newState = EboxState.UPDATING;
                        break;
                    case 2: //updated correctly
                        newState = EboxState.UPDATED;
                        break;
                    case 3: //error while updating
                        newState = EboxState.ERROR_UPDATING;
                        break;
                }


                String stateMessage = "Returning EboxStateEvent. State: " + newState + " new version message: " + versionFirmware;
                // The event carries the mapped state, whether a different firmware exists and that
                // version string.
                return new EboxStateEvent(newState, newVersionFirmware, versionFirmware);

            } else {
                // Reached for a null firmware response or a firmware status other than ok.
                Log.w("RequestEboxStateTask", "firmware result is null || status != ok");
                return EboxStateEvent.createErrorRequestingState();
            }

        } else {

            EboxStateEvent eboxStateEvent = new EboxStateEvent();
            // A null info response without interruption yields an error event with no message,
            // carrying whether the Ebox is correctly connected to CM.
            if (infoJson == null && !Thread.currentThread().isInterrupted()) {
                Log.w("RequestEboxStateTask", "info == null || status != ok");
                boolean connectedToCM = newEbox.isCorrectlyConnectedToCM();
                eboxStateEvent.setErrorRequestingState(true);
                eboxStateEvent.setConnectedThroughCM(connectedToCM);
            } else {
                // Otherwise the info response's error code becomes the event's message.
                String errorString = infoJson.getError().getCode();
                boolean connectedToCM = newEbox.isCorrectlyConnectedToCM();
                eboxStateEvent.setErrorRequestingState(true);
                eboxStateEvent.setConnectedThroughCM(connectedToCM);
                eboxStateEvent.setErrorMessage(errorString);
            }
            return eboxStateEvent;
        }
    }
}
