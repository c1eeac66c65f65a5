package proto;

/**
 * The pipeline's result message; the default instance is empty and serializes to no bytes.
 */
public final class PipelineResult {
    private static final PipelineResult DEFAULT_INSTANCE = new PipelineResult();

    public static PipelineResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A new empty array on each call.
     */
    public byte[] toByteArray() {
        return new byte[0];
    }
}
