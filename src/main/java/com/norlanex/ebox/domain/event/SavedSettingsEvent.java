/*
 * Event with no data whose isValid returns false, so isError reports true for every instance.
 */
package com.norlanex.ebox.domain.event;

public class SavedSettingsEvent extends BaseEvent
{
    @Override
    public boolean isValid()
    {
        return false;
    }
}
