/*
 * Carries one MeasureEntity, a name plus a start value, both kept as plain strings.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.measure;

public class StartMeasureJson {

    private MeasureEntity measure;

    public MeasureEntity getMeasure ()
    {
        return measure;
    }

    public void setMeasure (MeasureEntity measure)
    {
        this.measure = measure;
    }

    /**
     * Static nested class, so it can be built without an outer StartMeasureJson; both fields stay
     * null until set.
     */
    public static class MeasureEntity {
        private String name;
        private String start;

        public String getName ()
        {
            return name;
        }

        public String getStart ()
        {
            return start;
        }

        public void setName (String name)
        {
            this.name = name;
        }

        public void setStart (String start)
        {
            this.start = start;
        }
    }
}
