/*
 * Keeps request parameters and file parts in insertion order. Each factory returns a new empty
 * map, and append returns the same map so calls can be chained.
 */
package com.oblaria.httpclient.model;

import java.util.LinkedHashMap;

/**
 * An ordered map of request parameters, filled with chained append calls.
 */
public class TmdMap<K, V> extends LinkedHashMap<K, V> {

    public static TmdMap<String, String> getParamMap() {
        return new TmdMap<>();
    }

    public static TmdMap<String, Object> getObjects() {
        return new TmdMap<>();
    }

    public TmdMap<K, V> append(K key, V value) {
        // A repeated key replaces the value but keeps its first position, as LinkedHashMap does.
        put(key, value);
        return this;
    }
}
