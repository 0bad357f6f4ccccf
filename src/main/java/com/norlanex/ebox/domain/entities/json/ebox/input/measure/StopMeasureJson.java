/*
 * Nests the stop value inside a MeasureEntity under measure, so the serialized body has the nested
 * shape; the id travels as a string.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.measure;

/**
 * Body of the stop call: {"measure":{"stop":"<id>"}}.
 */
public class StopMeasureJson {

    private MeasureEntity measure;

    public MeasureEntity getMeasure() {
        return measure;
    }

    public void setMeasure(MeasureEntity measure) {
        this.measure = measure;
    }

    public static class MeasureEntity {
        /**
         * Text rather than a number, so a numeric measure id has to be converted to a string
         * before it is set.
         */
        private String stop;

        public String getStop() {
            return stop;
        }

        public void setStop(String stop) {
            this.stop = stop;
        }
    }
}
