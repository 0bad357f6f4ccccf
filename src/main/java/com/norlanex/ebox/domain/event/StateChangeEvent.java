/*
 * Event carrying a MEASURE_STATE, with isRealTime as a shortcut test for REAL_TIME; isValid always
 * returns true.
 */
package com.norlanex.ebox.domain.event;

import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;

public class StateChangeEvent extends BaseEvent
{
    protected MEASURE_STATE state;

    public StateChangeEvent(MEASURE_STATE state)
    {
        this.state = state;
    }

    public boolean isRealTime()
    {
        // Compares the enum with ==, so a null state simply gives false.
        return state == MEASURE_STATE.REAL_TIME;
    }

    public MEASURE_STATE getState()
    {
        return state;
    }

    @Override
    public boolean isValid()
    {
        return true;
    }
}
