/*
 * Wraps a commons-collections ListOrderedMap so that every read and write runs under one shared
 * lock object, one call at a time. The constructor keeps the given map itself, so the lock covers
 * only access made through this wrapper.
 */
package com.norlanex.ebox.cache.controller;

import org.apache.commons.collections4.map.ListOrderedMap;

public class SyncronizedListOrderedMap <T, V> {
  protected ListOrderedMap<T, V> cache;
  protected Object lock = new Object();

  public SyncronizedListOrderedMap(ListOrderedMap<T, V> chartCache) {
    cache = chartCache;
  }

  public void clear() {
    synchronized (lock) {
      cache.clear();
    }
  }

  /**
   * ListOrderedMap throws NoSuchElementException when empty, so check size() first. Note that
   * size() and firstKey() take the lock separately.
   */
  public T firstKey() {
    synchronized (lock) {
      return cache.firstKey();
    }
  }

  public V get(Object key) {
    synchronized (lock) {
      return cache.get(key);
    }
  }

  /**
   * A new key is appended at the end of the insertion order. An existing key keeps its place and
   * only its value is replaced.
   */
  public V put(T key, V value) {
    synchronized (lock) {
      return cache.put(key, value);
    }
  }

  public V remove(Object key) {
    synchronized (lock) {
      return cache.remove(key);
    }
  }

  public int size() {
    synchronized (lock) {
      return cache.size();
    }
  }

}
