/*
 * An exception that carries a numeric code beside its message; ModelLoader uses 14.
 */
package errors;

public final class DetectorException extends Exception {
    public final int code;

    public DetectorException(String message, int code) {
        super(message);
        this.code = code;
    }
}
