/*
 * Event carrying a network SSID string; isValid returns false, so isError reports true for every
 * instance.
 */
package com.norlanex.ebox.domain.event;

public class WifiChangedEvent extends BaseEvent
{
    private String ssid;

    public WifiChangedEvent(String ssid)
    {
        this.ssid = ssid;
    }

    public String getSsid()
    {
        return ssid;
    }

    @Override
    public boolean isValid()
    {
        return false;
    }
}
