/*
 * Jackson-bound response whose data part carries a list of alarm logs and a list of alarms,
 * ignoring unknown JSON properties at both levels. data itself is null when the response has no
 * such property.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norlanex.ebox.domain.entities.AlarmLogsEntity;
import com.norlanex.ebox.domain.entities.AlarmsEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlarmsJson extends ResultBaseJson {
    protected DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        /**
         * Both lists start empty, so a payload that omits a key leaves an empty list, unless the
         * JSON sets that key to null.
         */
        protected List<AlarmLogsEntity> alarmLogs = new ArrayList<>();
        protected List<AlarmsEntity> alarms = new ArrayList<>();

        /**
         * No-argument constructor that Jackson uses to create the object before calling the
         * setters.
         */
        public DataEntity() {
        }

        public List<AlarmLogsEntity> getAlarmLogs() {
            return alarmLogs;
        }

        public List<AlarmsEntity> getAlarms() {
            return alarms;
        }

        public void setAlarmLogs(List<AlarmLogsEntity> alarmLogs) {
            this.alarmLogs = alarmLogs;
        }

        public void setAlarms(List<AlarmsEntity> alarms) {
            this.alarms = alarms;
        }
    }
}
