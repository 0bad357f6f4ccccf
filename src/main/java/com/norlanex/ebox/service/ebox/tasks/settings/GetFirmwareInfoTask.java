/*
 * Compares the firmware version on the device with the latest version reported by the MyEBOX data
 * manager service. A missing or invalid reply from the device gives an invalid result event.
 * Otherwise the event holds the device version, plus the server version only when the two differ.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.FirmwareEboxJson;
import com.norlanex.ebox.domain.entities.json.myebox.FirmwareInfoMyEboxJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.NewFirmwareInfoResultEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class GetFirmwareInfoTask extends EBOXTask {
    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        FirmwareEboxJson firmwareEboxJson =  chartDataManager.getFirmwareEbox(false);
        if(firmwareEboxJson == null || !firmwareEboxJson.isValid()){
            return NewFirmwareInfoResultEvent.createInvalid();
        }
        // The server is only asked after the device reply is valid; a null answer is handled as if
        // no other version were known.
        FirmwareInfoMyEboxJson lastVersion = ServiceLocator.getServiceLocator().getMyEBOXDataManagerService().getFirmwareInfo(false);
        String version = firmwareEboxJson.getData().getVersion();
        NewFirmwareInfoResultEvent event;
        if(lastVersion == null){
            event = new NewFirmwareInfoResultEvent(version, null);

        }else{
            String serverVersion = lastVersion.getVersion();
            // This is an exact string match, so "1.2" and "1.2.0" count as different and the
            // server version is reported.
            if (version.equals(serverVersion)) {
                event = new NewFirmwareInfoResultEvent(version, null);

            } else {
                event = new NewFirmwareInfoResultEvent(version,serverVersion);
            }
        }
        return event;
    }
}
