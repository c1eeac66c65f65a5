package options;

/**
 * All instances are equal, so one recognizer backend serves them all.
 */
public final class RecognizerOptions {
    public String getFeatureName() {
        return "text-recognition";
    }

    /**
     * Any field added must join equals and hashCode, or options that differ will still share one
     * backend.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RecognizerOptions;
    }

    @Override
    public int hashCode() {
        return RecognizerOptions.class.hashCode();
    }
}
