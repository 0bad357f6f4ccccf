/*
 * Adds one AlarmsEntity payload, data, to what ResultBaseJson carries; it stays null until setData
 * is called.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.norlanex.ebox.domain.entities.AlarmsEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

public class AlarmSettingJson extends ResultBaseJson{
    private AlarmsEntity data;


    public AlarmsEntity getData() {
        return data;
    }

    public void setData(AlarmsEntity data) {
        this.data = data;
    }
}
