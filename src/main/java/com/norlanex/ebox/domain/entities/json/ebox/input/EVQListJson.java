/*
 * Models the EVQ list reply. Under the inherited status wrapper, data holds a list of event
 * entries, each with a numeric id, a channel and a type, plus a list of id and value pairs kept as
 * text. The event list starts empty rather than null, so iterating getEvq works when nothing has
 * replaced it, unless setEvq passes null.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the EVQ list call: the events of a measure. Each event's variables hold the date
 * (index 0) and the duration (index 2) as text.
 */
public class EVQListJson extends ResultBaseJson {
    /**
     * Null until set or bound; only the list inside DataEntity has a starting value.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<EvqEntity> evq = new ArrayList<>();

        public List<EvqEntity> getEvq() {
            return evq;
        }

        public void setEvq(List<EvqEntity> evq) {
            this.evq = evq;
        }

        public static class EvqEntity {
            /**
             * Boxed Long, so the event id can be null, while channel and type fall back to 0.
             */
            private Long id;
            private int channel;
            private int type;
            /**
             * Read by index as well as by id: the date sits at index 0 and the duration at index
             * 2, so the order in this list matters.
             */
            private List<VariablesEntity> variables;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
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

            public List<VariablesEntity> getVariables() {
                return variables;
            }

            public void setVariables(List<VariablesEntity> variables) {
                this.variables = variables;
            }
        }

        /**
         * Also the base of EVQDataJson's extra variables, so a change here changes both replies.
         */
        public static class VariablesEntity {
            private String id;
            /**
             * Kept as text even for numbers, so a value such as the duration must be parsed before
             * any arithmetic.
             */
            private String value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
