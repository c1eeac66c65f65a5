package app.ocr;

public final class ClientVersion {
    /**
     * The minimum Play services version.
     */
    public static final int CODE = 12451000;
}
