package com.norlanex.ebox.domain.event;

import android.util.Log;

import de.greenrobot.event.EventBus;

/**
 * Static entry points for posting to the bus and for registering and unregistering with it.
 */
public class EboxEventBus
{
    /**
     * A null event is dropped without being posted or logged.
     */
    public static void postEvent(BaseEvent event)
    {
        if (event != null)
        {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Registers only when the isRegistered check on the object returns false; otherwise it just logs a
     * warning, so a repeated call has no further effect.
     */
    public static void register(Object object)
    {
        if (!EventBus.getDefault().isRegistered(object))
        {
            EventBus.getDefault().register(object);
        }
        else
        {
            Log.w("EboxEventBus", "Trying to subscribe to event bus with already subscribed object " + object.getClass().getName());
        }
    }

    /**
     * Mirror of register: unregisters only when the isRegistered check returns true, otherwise it logs a
     * warning.
     */
    public static void unregister(Object object)
    {
        if (EventBus.getDefault().isRegistered(object))
        {
            EventBus.getDefault().unregister(object);
        }
        else
        {
            Log.w("EboxEventBus", "Trying to unsubscribe to event bus with not subscribed object " + object.getClass().getName());
        }
    }
}
