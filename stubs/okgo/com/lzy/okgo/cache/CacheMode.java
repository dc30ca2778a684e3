/*
 * Only two of OkGo's cache modes exist here.
 */
package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's cache modes: NO_CACHE keeps nothing; REQUEST_FAILED_READ_CACHE keeps each
 * successful reply and answers from it when a later request fails.
 */
public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
