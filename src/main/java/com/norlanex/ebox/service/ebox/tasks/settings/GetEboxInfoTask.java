/*
 * Looks up one device's info and firmware in two steps. First it reads the device's info record;
 * the version id in that record then keys the named-info and firmware requests. A device with no
 * IP, or any exception on the way, gives an EboxInfoEvent with both parts null.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.FirmwareEboxJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.EboxInfoEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class GetEboxInfoTask extends EBOXTask {

    private Ebox ebox;
    public GetEboxInfoTask(Ebox ebox) {
        this.ebox = ebox;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {

        // A null or empty IP returns at once, without any request to the data manager.
        if (ebox.getIp() == null || ebox.getIp().equals("")){
            return new EboxInfoEvent(null,null);
        }

        InfoJson infoJson = chartDataManager.getInfoFor(ebox);
        // A null info record, data or versions object throws inside this try, and the catch turns
        // it into the empty event.
        try{
            String id = infoJson.getData().getVersions().getId();
            EBoxInfoJson eBoxInfoJson = chartDataManager.getEboxInfoNamed(ebox, id);
            FirmwareEboxJson firmwareEboxJson = chartDataManager.getFirmwareEboxFor(false, ebox, id);
            return new EboxInfoEvent(firmwareEboxJson, eBoxInfoJson);
        }catch (Exception e){
            return new EboxInfoEvent(null,null);
        }
    }
}
