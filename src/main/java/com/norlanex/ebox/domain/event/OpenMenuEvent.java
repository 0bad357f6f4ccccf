/*
 * Menu-opening event carrying no data; isValid always returns true.
 */
package com.norlanex.ebox.domain.event;

public class OpenMenuEvent extends BaseEvent
{
    @Override
    public boolean isValid()
    {
        return true;
    }
}
