package com.obdafen.renrabex.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory values kept for the current run, by key.
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();
    private final Map<String, Object> values = new HashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Forgets the value kept under key.
     */
    public void reset(String key) {
        values.remove(key);
    }
}
