/*
 * Caches values by Long offset. A miss is loaded directly, and each call posts a task that
 * prefetches up to three neighbouring offsets on each side. Subclasses supply loadValue,
 * getMaxOffset and reset; invalidate empties the cache and then calls reset.
 */
package com.norlanex.ebox.cache;

import com.norlanex.ebox.cache.controller.SyncronizedListOrderedMap;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.TaskRunnable;

import org.apache.commons.collections4.map.ListOrderedMap;

public abstract class CacheSnapshotController<T> extends CacheController {

    protected SyncronizedListOrderedMap<Long, T> cache = new SyncronizedListOrderedMap<Long, T>(new ListOrderedMap<Long, T>());

    @Override
    public void invalidate() {
        cache.clear();

        reset();
    }

    /**
     * The prefetch is posted on every call, hit or miss. A loadValue result of null counts as a
     * miss, so it is loaded again on the next call.
     */
    public T getOrFetch(Long offset) {
        T value = cache.get(offset);
        if (value == null) {
            value = loadValue(offset, true);
            cache.put(offset, value);
            trimCache();
            String message = "Cache MISS offset: " + offset;
        }
        else {
            String message = "Cache HIT offset: " + offset;
        }
        cache.size();

        FillCacheTask fillCacheTask = new FillCacheTask(offset);

        EboxEventBus.postEvent(new EBOXEvent(fillCacheTask));

        return value;
    }

    protected abstract T loadValue(Long offset, boolean mainThread);

    /**
     * Removes firstKey, which in a ListOrderedMap is the earliest inserted offset rather than the
     * least recently read, until twenty remain.
     */
    protected void trimCache() {
        while(cache.size()>20) {
            Long offsetToDiscard = cache.firstKey();
            cache.remove(offsetToDiscard);

            String message = "Discarting from cache offset:  " + offsetToDiscard;
        }
    }

    public abstract Long getMaxOffset();

    protected abstract void reset();

    protected class FillCacheTask extends TaskRunnable {

        protected Long offset;

        public FillCacheTask(Long offset) {
            this.offset = offset;
        }

        @Override
        public void run() {
            //load the rest of the cache init UP to +3
            for(int i=1; i<=3;i++) {
                if(offset+i < getMaxOffset()) {
                    if(cache.get(offset + i) == null) {
                        T value = loadValue(offset + i, false);
                        cache.put(offset+i, value);
                    }
                }
            }

            //load the rest of the cache init DOWN -3
            for(int i=1; i<=3;i++) {
                if(offset-i >= 0) {
                    if(cache.get(offset -i) == null) {
                        T value = loadValue(offset - i, false);
                        cache.put(offset-i, value);
                    }
                }
            }

            trimCache();
        }

    }


}
