/*
 * Cache that creates a fresh EventLogger for each distinct key; equal keys share one logger.
 */
package caching;

import instances.InstanceCache;

import telemetry.EventLogger;

public final class LoggerCache extends InstanceCache {
    public final int kind;

    public LoggerCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object create(Object key) {
        return new EventLogger();
    }
}
