package recognizer;

import errors.DetectorException;

import org.bytedeco.tesseract.TessBaseAPI;

/**
 * Loads the recognition model: a Tesseract engine for English, from the folder that the
 * environment variable TESSDATA_PREFIX names.
 */
public final class ModelLoader {
    public TessBaseAPI load() throws DetectorException {
        TessBaseAPI engine = new TessBaseAPI();
        // Init returns 0 on success. On any other result the native engine is freed before the
        // throw.
        if (engine.Init(System.getenv("TESSDATA_PREFIX"), "eng") != 0) {
            engine.close();
            throw new DetectorException("The text recognition model is not available.", 14);
        }
        return engine;
    }
}
