/*
 * Reads a library's version from a properties file on the classpath and falls back to "UNKNOWN"
 * when it can't.
 */
package internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public enum LibraryVersions {
    INSTANCE;

    /**
     * The version named in the classpath resource library.properties, or "UNKNOWN".
     */
    public String versionOf(String library) {
        // For library "text-recognition" this loads text-recognition.properties; the stream is
        // closed on every path, and an IOException or a missing "version" key also yields
        // "UNKNOWN".
        try (InputStream in = LibraryVersions.class.getClassLoader().getResourceAsStream(library + ".properties")) {
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                return properties.getProperty("version", "UNKNOWN");
            }
        } catch (IOException e) {
            // read as absent
        }
        return "UNKNOWN";
    }
}
