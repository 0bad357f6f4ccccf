/*
 * Models the data part of an EVQ data reply under the status wrapper inherited from
 * ResultBaseJson: one DataEntity with the waveform duration, the channel and type numbers, a list
 * of waveform series and a list of extra variables. Each series is an id plus its sampled values.
 * The extra variables reuse the event-list variable type, so both replies read id and value the
 * same way.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.List;

/**
 * Reply of the EVQ data call: the waveform of one event, its channel and type, and extra
 * variables (z1139 is the event's end date, "yyyy-MM-dd'T'HH:mm:ss" in UTC).
 */
public class EVQDataJson extends ResultBaseJson {
    /**
     * Null until set or bound, so readers of getData must allow for a reply without data.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Duration of the waveform in seconds.
         */
        private Double wfDuration;
        /**
         * Primitive int, so channel and type stay 0 when never set, unlike the boxed duration,
         * which can be null.
         */
        private int channel;
        private int type;
        /**
         * One entry per waveform series; its id tells the series apart and values holds the
         * samples in list order.
         */
        private List<WaveformValuesEntity> waveformValues;
        /**
         * Looked up by id, with each value kept as text; the event end date is among them.
         */
        private List<ExtraVariablesEntity> extraVariables;

        public Double getWfDuration() {
            return wfDuration;
        }

        public void setWfDuration(Double wfDuration) {
            this.wfDuration = wfDuration;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<WaveformValuesEntity> getWaveformValues() {
            return waveformValues;
        }

        public void setWaveformValues(List<WaveformValuesEntity> waveformValues) {
            this.waveformValues = waveformValues;
        }

        public List<ExtraVariablesEntity> getExtraVariables() {
            return extraVariables;
        }

        public void setExtraVariables(List<ExtraVariablesEntity> extraVariables) {
            this.extraVariables = extraVariables;
        }

        public static class WaveformValuesEntity {
            private String id;
            /**
             * Boxed Doubles in list order; an element can be null, so unboxing each one needs a
             * check.
             */
            private List<Double> values;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<Double> getValues() {
                return values;
            }

            public void setValues(List<Double> values) {
                this.values = values;
            }
        }

        /**
         * An {id, value} pair, as in the event list.
         */
        public static class ExtraVariablesEntity extends EVQListJson.DataEntity.VariablesEntity {
        }
    }
}
