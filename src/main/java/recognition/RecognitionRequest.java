/*
 * The three string fields that identify one recognition request.
 */
package recognition;

public final class RecognitionRequest {
    public final String assetType;
    public final String sourceApp;
    public final String imagePath;

    public RecognitionRequest(String assetType, String sourceApp, String imagePath) {
        this.assetType = assetType;
        this.sourceApp = sourceApp;
        this.imagePath = imagePath;
    }

    public String describe() {
        // Example: assetType "photo", sourceApp "gallery", imagePath "a.png" give
        // "assetType=photo, sourceApp=gallery, imagePath=a.png"; a null field prints as "null".
        return "assetType=" + assetType + ", sourceApp=" + sourceApp + ", imagePath=" + imagePath;
    }
}
