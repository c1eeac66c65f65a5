/*
 * One static LoggerCache slot, null until some code assigns it.
 */
package telemetry;

import caching.LoggerCache;

public final class LoggerRegistry {
    public static LoggerCache cache;
}
