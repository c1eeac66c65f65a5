package telemetry;

/**
 * All instances are equal, so the cache keeps one logger for them.
 */
public final class LoggerOptions {
    /**
     * Any field added must join equals and hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof LoggerOptions;
    }

    @Override
    public int hashCode() {
        return LoggerOptions.class.hashCode();
    }
}
