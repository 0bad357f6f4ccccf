package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

import java.util.List;

/**
 * Alarm configuration list of the ebox: data.alarm holds one AlarmEntity per alarm.
 */
public class AlarmConfigListJson extends ResultBaseJson {

    /**
     * Protected, so AlarmConfigListJson$$Parcelable in this package assigns it directly.
     */
    protected DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        protected List<AlarmEntity> alarm;

        public List<AlarmEntity> getAlarm() {
            return alarm;
        }

        public void setAlarm(List<AlarmEntity> alarm) {
            this.alarm = alarm;
        }
    }
}
