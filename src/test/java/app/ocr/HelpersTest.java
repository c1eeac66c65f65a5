/*
 * Exercises three OcrPlugin helpers under Robolectric: encoding a protocol list into bytes,
 * copying a content URI into the app cache, and the summary text for an EditTextPreference. A
 * local ContentProvider, registered for one test, supplies a fixed image, a fixed MIME type and a
 * display name taken from the URI. This lets the copy helper's file naming and placement be
 * checked.
 */
package app.ocr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import androidx.preference.EditTextPreference;

import http.HttpProtocol;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Fixed bytes the provider serves; the cached copy must match them byte for byte.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};

    /** Serves IMAGE as image/png under the display name given in the URI's "name" parameter. */
    public static class ImageProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with one DISPLAY_NAME column whose value is taken raw from the query
            // parameter, so the test controls the name the copy helper sees, such as "shot.jpeg"
            // or "../x".
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getQueryParameter("name")});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports this type; the test expects "shot.png" for a "shot.jpeg" name, so
            // the extension follows the type rather than the display name.
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Each open writes IMAGE to a new temp file and returns a read-only descriptor;
                // IOException can't pass through this override, so it is wrapped.
                File file = File.createTempFile("picked", null);
                Files.write(file.toPath(), IMAGE);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The write operations are required by ContentProvider but are not exercised by these
         * tests.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void encodesProtocolsLengthPrefixedWithoutHttp10() throws Exception {
        List<HttpProtocol> protocols = Arrays.asList(HttpProtocol.HTTP_1_1, HttpProtocol.HTTP_1_0, HttpProtocol.HTTP_2);
        // \010 and \002 are the lengths 8 and 2 of "http/1.1" and "h2"; HTTP_1_0 is skipped, so a
        // list holding only HTTP_1_0 encodes to zero bytes.
        assertArrayEquals("\010http/1.1\002h2".getBytes(StandardCharsets.US_ASCII), OcrPlugin.encodeProtocols(protocols));
        assertEquals(0, OcrPlugin.encodeProtocols(Arrays.asList(HttpProtocol.HTTP_1_0)).length);
    }

    @Test
    public void copiesAPickedImageIntoANewCacheFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The authority must match the URIs below for the resolver to reach ImageProvider.
        Robolectric.setupContentProvider(ImageProvider.class, "app.ocr.images");
        File copy = new File(OcrPlugin.copyUriToCache(context, Uri.parse("content://app.ocr.images/1?name=shot.jpeg")));
        assertEquals("shot.png", copy.getName());
        // The grandparent check means the copy sits one folder below the cache dir; canonical
        // forms avoid false mismatches from links or relative paths.
        assertEquals(context.getCacheDir().getCanonicalFile(), copy.getParentFile().getParentFile().getCanonicalFile());
        assertArrayEquals(IMAGE, Files.readAllBytes(copy.toPath()));

        // "..%2Fx" decodes to "../x", yet the copy still lands one folder under the cache dir as
        // "x.png", so path parts of the display name are dropped.
        File escaped = new File(OcrPlugin.copyUriToCache(context, Uri.parse("content://app.ocr.images/2?name=..%2Fx")));
        assertEquals("x.png", escaped.getName());
        assertEquals(context.getCacheDir().getCanonicalFile(), escaped.getParentFile().getParentFile().getCanonicalFile());
    }

    @Test
    public void summaryOfAnEditTextPreferenceIsNotSet() {
        // The stub preference carries only a context, and with no value set the summary is
        // expected to be "Not set".
        assertEquals("Not set", new OcrPlugin(0).summaryFor(new EditTextPreference(RuntimeEnvironment.getApplication())));
    }
}
