package com.norlanex.ebox.cache;

/**
 * Cache hooks: CacheService calls prepare on first use per measure and invalidate on change
 * events.
 */
public abstract class CacheController {

    public abstract void invalidate();

    public abstract void prepare();

}
