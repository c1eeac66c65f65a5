package base;

/**
 * A method call from the host: the method name and its arguments.
 */
public final class ChannelCall {
    public final String method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        // Arguments are kept as given and may be null or of any type.
        this.arguments = arguments;
    }
}
