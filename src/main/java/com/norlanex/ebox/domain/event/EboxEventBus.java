package com.norlanex.ebox.domain.event;

import android.util.Log;

import c.a.a.c_2;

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
            c_2.c().h(event);
        }
    }

    /**
     * Registers only when the g check on the object returns false; otherwise it just logs a
     * warning, so a repeated call has no further effect.
     */
    public static void register(Object object)
    {
        if (!c_2.c().g(object))
        {
            c_2.c().l(object);
        }
        else
        {
            Log.w("EboxEventBus", "Trying to subscribe to event bus with already subscribed object " + object.getClass().getName());
        }
    }

    /**
     * Mirror of register: unregisters only when the g check returns true, otherwise it logs a
     * warning.
     */
    public static void unregister(Object object)
    {
        if (c_2.c().g(object))
        {
            c_2.c().n(object);
        }
        else
        {
            Log.w("EboxEventBus", "Trying to unsubscribe to event bus with not subscribed object " + object.getClass().getName());
        }
    }
}
