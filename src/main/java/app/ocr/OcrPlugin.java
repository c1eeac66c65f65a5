/*
 * A single class behind several callback interfaces, with the behaviour chosen by kind in convert
 * and create. It converts recognized text, builds SDK components, supplies a clock and preference
 * summaries, and answers the "recognize" channel call by decoding a screenshot, logging image
 * telemetry and running a text detector whose result goes back through the channel. Pipeline and
 * frame-buffer callbacks return fixed values or empty results. Static helpers encode HTTP protocol
 * names, copy a content URI into a private cache folder, and check a package's signing certificate
 * against the known certificates.
 */
package app.ocr;

import base.ChannelCall;
import base.LogEventTask;

import http.HttpProtocol;

import vision.BufferPool;
import vision.CallHandler;
import vision.FrameBufferCallback;
import vision.LogEvent;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import telemetry.EventLogger;
import telemetry.EventName;
import telemetry.EventOptions;
import telemetry.ImageDetails;
import telemetry.ImageFormat;
import telemetry.ImageSource;
import telemetry.LoggerOptions;
import telemetry.LoggerRegistry;
import telemetry.TelemetryState;

import shared.Converter;
import shared.FeatureSets;
import shared.RawTextElement;

import listeners.ListenerAdapter;

import proto.PipelineResult;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import events.ImageDetailsBuilder;

import collect.Iterables;
import collect.Maps;

import buffer.DataBuffer;
import caching.LoggerCache;
import callbacks.SummaryProvider;
import channel.ChannelResult;
import components.InstanceContainer;
import components.InstanceFactory;
import errors.DetectorException;
import frame.FrameInfo;
import image.BitmapImage;
import internal.LibraryVersions;
import models.ModelRegistry;
import options.RecognizerOptions;
import payload.LogPayload;
import payload.TaskCallback;
import recognition.RecognitionRequest;
import recognition.RecognitionSuccessHandler;
import recognizer.ModelLoader;
import recognizer.RecognizerBackend;
import recognizer.RecognizerFactory;
import recognizer.TextDetector;
import runtime.ExecutorSelector;
import runtime.OptionsHolder;
import runtime.SdkContext;
import runtime.SdkOptions;
import runtime.SharedExecutor;
import strings.StringChecks;
import support.Checks;
import tasks.ListenerEntry;
import tasks.MainExecutor;
import tasks.Task;
import tasks.TaskExecutors;
import text.TextElement;
import text.TextHolder;
import timing.Clock;
import tuples.KeyValue;
import work.DetectionTask;

public class OcrPlugin implements Converter, InstanceFactory, Clock, CallHandler, SummaryProvider,
        com.google.android.libraries.vision.visionkit.pipeline.alt.a_2, FrameBufferCallback {
    public static OcrPlugin instance;
    public static OcrPlugin fallbackInstance;

    /**
     * Reset needs no work because no per-instance state is held besides kind.
     */
    @Override
    public void onReset() {
    }

    /**
     * Protocols are compared by identity with HTTP_1_0; for example, a list of HTTP_1_0 plus one
     * other protocol yields a single-element list holding that other protocol's protocolString, in
     * the same order.
     */
    public static ArrayList toProtocolNames(List protocols) {
        Checks.checkParameter(protocols, "protocols");
        // HTTP/1.0 is left out of the advertised protocol list
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = protocols.iterator();
        while (iterator.hasNext()) {
            Object protocol = iterator.next();
            if (protocol != HttpProtocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList arrayList = new ArrayList<>(Iterables.sizeOrDefault(filtered));
        int size = filtered.size();
        int index = 0;
        while (index < size) {
            Object protocol = filtered.get(index);
            index++;
            arrayList.add(((HttpProtocol) protocol).protocolString);
        }
        return arrayList;
    }

    /**
     * Builds a length-prefixed list: each name is written as one byte holding its length followed
     * by its UTF-8 bytes, so "h2" becomes 2, 'h', '2'. The whole buffer is then read out as the
     * result.
     */
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Checks.checkParameter(protocols, "protocols");
        DataBuffer buffer = new DataBuffer();
        Iterator it = toProtocolNames(protocols).iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }
        return buffer.readBytes(buffer.size);
    }

    /**
     * Content URIs take the extension from the resolver's MIME type (image/png gives png), and
     * other URIs take it from the path. Any exception, such as a URI with no scheme, yields null.
     * So do an unknown type or an empty extension. A found extension is sanitized and returned
     * with a leading dot.
     */
    public static String getFileExtension(final Context context, final Uri uri) {
        String extension;
        try {
            if (uri.getScheme().equals("content")) {
                ContentResolver contentResolver = context.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                extension = mime.getExtensionFromMimeType(contentResolver.getType(uri));
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception e) {
            return null;
        }
        if (extension == null || extension.isEmpty()) return null;
        return "." + sanitizeFileName(extension);
    }

    /**
     * Copies the URI's content into a fresh UUID-named folder under the cache directory and
     * returns the new file's path, or null on an I/O, permission or path-check failure.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        final String name = "image_picker";
        try (final InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            final String randomString = UUID.randomUUID().toString();
            File root = new File(context.getCacheDir(), randomString);
            root.mkdir();
            // The folder is marked for removal when the VM exits; the file written into it is not
            // marked.
            root.deleteOnExit();
            String fileName = null;
            try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // The display name, when the provider has one, is sanitized so it cannot climb out
                // of the folder.
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
                    fileName = sanitizeFileName(cursor.getString(0));
                }
            }
            final String extension = getFileExtension(context, uri);
            // Without a display name the file becomes image_picker plus the extension, or
            // image_picker.jpg when no extension is known either.
            if (fileName == null) {
                Log.w("FileUtils", "Cannot get file name for " + uri);
                fileName = name + extension;
                if (extension == null) {
                    fileName = name + ".jpg";
                }
            } else if (extension != null) {
                StringBuilder builder = new StringBuilder();
                int idxDot = fileName.lastIndexOf('.');
                if (idxDot >= 0) {
                    fileName = fileName.substring(0, idxDot);
                }
                fileName = builder.append(fileName).append(extension).toString();
            }
            // Throws IllegalArgumentException if the canonical path escapes the folder; the catch
            // below turns that into a null return.
            final File file2 = checkedFile(new File(root, fileName).getPath(), root.getCanonicalPath());
            try (OutputStream outputStream = new FileOutputStream(file2)) {
                // Streams in 4096-byte chunks until read returns -1, so files of any size are
                // copied without loading them whole.
                byte[] buffer = new byte[4096];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                return file2.getPath();
            }
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Resolves symlinks and ".." through the canonical path, then requires it to start with the
     * directory's canonical path.
     */
    public static File checkedFile(String path, String dirCanonicalPath) throws IOException {
        File file = new File(path);
        if (!file.getCanonicalPath().startsWith(dirCanonicalPath)) {
            String canonicalPath = file.getCanonicalPath();
            StringBuilder sb = new StringBuilder();
            sb.append("Trying to open path outside of the expected directory. File: ");
            sb.append(canonicalPath);
            sb.append(" was expected to be within directory: ");
            sb.append(dirCanonicalPath);
            sb.append(".");
            throw new IllegalArgumentException(sb.toString());
        }
        return file;
    }

    /**
     * Keeps only the text after the last '/', then replaces ".." and "/" with "_". For example,
     * "a/b..c" becomes "b_c", and null gives null.
     */
    public static String sanitizeFileName(String value) {
        if (value == null) return null;
        String forbiddenStrings[] = {"..", "/"};
        final String[] split = value.split("/");
        String result = split[split.length - 1];
        for (String toReplace : forbiddenStrings) {
            result = result.replace(toReplace, "_");
        }
        return result;
    }

    /**
     * Selects the branch in convert and create; it has no effect on the other methods.
     */
    public final int kind;

    /**
     * Returns the first candidate whose certificate equals the package's single signature. It
     * returns null when signatures are absent or when the count is not exactly one; zero
     * signatures also log the "more than one" warning. Matching goes through
     * CertificateBase.equals, so the hash of the first 25 bytes must match before the full bytes
     * are compared.
     */
    public static final CertificateBase matchSignature(PackageInfo packageInfo, CertificateBase... candidates) {
        if (packageInfo.signatures == null) {
            return null;
        }
        if (packageInfo.signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        final CertificateImpl certificate = new CertificateImpl(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(certificate)) {
                return candidates[i];
            }
        }
        return null;
    }

    /**
     * A null package or null signatures gives false. A package matching either of the two names
     * that lacks both system flags, or has no ApplicationInfo, is matched only against
     * allowedCertificates[0]. Every other package may match any entry.
     */
    public static final boolean isTrustedPackage(PackageInfo packageInfo) {
        CertificateBase[] allowedCertificates = KnownCertificates.allowedCertificates;
        boolean allowAllCertificates = true;
        if (packageInfo != null) {
            boolean matched;
            // Play Store and Play services that are not system apps are only checked against the first certificate
            if (("com.android.vending".equals(packageInfo.packageName)) || ("com.google.android.gms".equals(packageInfo.packageName))) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo == null || (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                    allowAllCertificates = false;
                }
            }
            if ((packageInfo == null) || (packageInfo.signatures == null)) {
                return false;
            }
            if (allowAllCertificates) {
                matched = matchSignature(packageInfo, allowedCertificates) != null;
            } else {
                matched = matchSignature(packageInfo, allowedCertificates[0]) != null;
            }
            return matched;
        }
        return false;
    }

    public OcrPlugin(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 1 unwraps a TextHolder's string, with null turned into "". Every other kind copies a
     * RawTextElement's text, bounds and corners into a TextElement with an empty string and null
     * for the last two arguments.
     */
    @Override
    public Object convert(Object obj) {
        switch (kind) {
            case 1: {
                String string = ((TextHolder) obj).value;
                if (string == null) string = "";
                return string;
            }
            default: {
                RawTextElement recognizedText = (RawTextElement) obj;
                return new TextElement(recognizedText.text, recognizedText.bounds, recognizedText.corners, "", null);
            }
        }
    }

    public OcrPlugin(Object obj, int kind) {
        this.kind = kind;
    }

    @Override
    public void close(final long n, final long n2, final long n3, final long n4, final long n5) {
    }

    /**
     * Uses time since boot, including deep sleep, so the value only moves forward and ignores
     * wall-clock changes.
     */
    @Override
    public long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Kind 2 builds a RecognizerFactory from the container's ModelLoader and ExecutorSelector.
     * Kind 19 resolves SdkContext and returns a ModelRegistry built with 0. Every other kind
     * resolves SdkOptions and returns a new OptionsHolder.
     */
    @Override
    public Object create(InstanceContainer componentContainer) {
        switch (kind) {
            case 2: {
                ModelLoader modelLoader = (ModelLoader) componentContainer.get(ModelLoader.class);
                ExecutorSelector executorSelector = (ExecutorSelector) componentContainer.get(ExecutorSelector.class);
                return new RecognizerFactory(modelLoader, executorSelector);
            }
            case 19: {
                componentContainer.get(SdkContext.class);
                return new ModelRegistry(0);
            }
            default: {
                componentContainer.get(SdkOptions.class);
                return new OptionsHolder();
            }
        }
    }

    /**
     * The condition tests a literal null, so the not_set resource text is always returned, read
     * through the preference's f field.
     */
    @Override
    public CharSequence summaryFor(final Preference preference) {
        final Preference editTextPreference = (EditTextPreference) preference;
        if (TextUtils.isEmpty(null)) {
            return editTextPreference.f.getString(R.string.not_set);
        }
        return null;
    }

    @Override
    public void onMethodCall(final ChannelCall call, final ChannelResult result) {
        Checks.checkParameter(call, "call");
        // Only the "recognize" method is handled; any other method is reported as not implemented.
        if (!Checks.areEqual(call.method, "recognize")) {
            result.notImplemented();
            return;
        }
        Object arguments = call.arguments;
        if (!(arguments instanceof Map)) {
            result.error("invalid_arguments", "Expected request arguments for OCR recognition.", null);
            return;
        }
        final Map map = (Map) arguments;
        // Each argument is turned into a string with toString, and a missing key becomes null, so
        // non-string values are accepted as well.
        final Object assetTypeValue = map.get("assetType");
        final String assetType = (assetTypeValue != null) ? assetTypeValue.toString() : null;
        final Object sourceAppValue = map.get("sourceApp");
        final String sourceApp = (sourceAppValue != null) ? sourceAppValue.toString() : null;
        final Object imagePathValue = map.get("imagePath");
        final String imagePath = (imagePathValue != null) ? imagePathValue.toString() : null;
        // assetType and sourceApp must both be present and non-blank. When either fails, the error
        // at the end lists the keys that were sent.
        if (assetType != null && !StringChecks.isBlank(assetType) && sourceApp != null && !StringChecks.isBlank(sourceApp)) {
            final RecognitionRequest request = new RecognitionRequest(assetType, sourceApp, imagePath);
            // Only the listed assetType and sourceApp pairs are supported: one pair for A_SHARE
            // and two source apps for FUND. Any other pair gets unsupported_selection.
            if ((assetType.equals("A_SHARE") && sourceApp.equals("THS")) || (assetType.equals("FUND") && (sourceApp.equals("TIANTIAN") || sourceApp.equals("ALIPAY")))) {
                if (imagePath != null && !StringChecks.isBlank(imagePath)) {
                    // decodeFile returns null for a missing or undecodable file, which is reported
                    // with the request description instead of going on.
                    final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap == null) {
                        result.error("image_unavailable", "Unable to read screenshot at the provided path.", Maps.mapOf(new KeyValue("request", request.describe())));
                        return;
                    }
                    // The timer starts before the input image and logger are created, so
                    // constructionMs covers both steps.
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    final BitmapImage inputImageFromBitmap = new BitmapImage(bitmap);
                    final int height = bitmap.getHeight();
                    final int width = bitmap.getWidth();
                    final int allocationByteCount = bitmap.getAllocationByteCount();
                    EventLogger logger;
                    synchronized (LoggerRegistry.class) {
                        final byte presentFlags = (byte) (1 | 2);
                        if (presentFlags != 3) {
                            final StringBuilder sb = new StringBuilder();
                            if ((presentFlags & 0x1) == 0x0) {
                                sb.append(" enableFirelog");
                            }
                            if ((presentFlags & 0x2) == 0x0) {
                                sb.append(" firelogEventType");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                        }
                        final LoggerOptions loggerOptions = new LoggerOptions();
                        synchronized (LoggerRegistry.class) {
                            // The logger cache is created on first use under the class lock, so
                            // concurrent first calls share one cache; the nested lock on the same
                            // class is reentrant.
                            if (LoggerRegistry.cache == null) {
                                LoggerRegistry.cache = new LoggerCache(1);
                            }
                            logger = (EventLogger) LoggerRegistry.cache.get(loggerOptions);
                        }
                    }
                    final long constructionMs = SystemClock.elapsedRealtime() - elapsedRealtime;
                    final EventName eventName = EventName.INPUT_IMAGE_CONSTRUCTION;
                    final Task versionTask = logger.versionTask;
                    final long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    final HashMap lastLogTimes = logger.lastLogTimes;
                    // the same event is logged at most once every 30 seconds
                    if (lastLogTimes.get(eventName) == null || elapsedRealtime2 - (Long) lastLogTimes.get(eventName) > TimeUnit.SECONDS.toMillis(30L)) {
                        // The timestamp is stored before the event is built and sent. For example,
                        // an event logged at 10,000 ms blocks a repeat at 35,000 ms (a 25,000 ms
                        // gap), while a call at 41,000 ms logs again.
                        lastLogTimes.put(eventName, elapsedRealtime2);
                        final ImageDetailsBuilder detailsBuilder = new ImageDetailsBuilder();
                        detailsBuilder.format = ImageFormat.BITMAP;
                        detailsBuilder.source = ImageSource.BITMAP;
                        // Masking with MAX_VALUE clears the sign bit, so each value is
                        // non-negative; for example, -1 & Integer.MAX_VALUE gives 2147483647.
                        detailsBuilder.byteCount = (allocationByteCount & Integer.MAX_VALUE);
                        detailsBuilder.height = (height & Integer.MAX_VALUE);
                        detailsBuilder.width = (width & Integer.MAX_VALUE);
                        detailsBuilder.durationMs = (constructionMs & Long.MAX_VALUE);
                        detailsBuilder.rotation = 0;
                        final LogPayload payload = new LogPayload(16, false);
                        payload.imageInfo = new ImageDetails(detailsBuilder);
                        final LogEvent event = new LogEvent();
                        event.options = new EventOptions();
                        event.payload = payload;
                        TelemetryState.ensureInitialized();
                        // The version comes from the logger's task when that task has succeeded,
                        // and otherwise from a lookup by the logger's library name.
                        final String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : LibraryVersions.INSTANCE.versionOf(logger.libraryName);
                        // Sending happens on the shared executor, so telemetry never blocks the
                        // channel call.
                        SharedExecutor.INSTANCE.execute(new LogEventTask(logger, event, version));
                    }
                    final RecognizerOptions recognizerOptions = new RecognizerOptions();
                    final RecognizerFactory factory = (RecognizerFactory) SdkContext.getInstance().get(RecognizerFactory.class);
                    // The backend comes from the factory's instance map keyed by the default
                    // options, and the executor comes from the factory's provider; the feature set
                    // holds only that options' feature name.
                    final TextDetector detector = new TextDetector((RecognizerBackend) factory.instances.get(recognizerOptions), (Executor) factory.executors.executorProvider.get(), FeatureSets.of(recognizerOptions.getFeatureName()), recognizerOptions);
                    Task task;
                    // The checks run under the detector's lock. A closed detector gives a task
                    // failed with code 14, and an image under 32 pixels on either side (31 by 500,
                    // say) gives code 3. Otherwise the detection runs on the detector's executor
                    // with its cancellation token.
                    synchronized (detector) {
                        if (detector.closed.get()) {
                            task = new Task();
                            task.setException(new DetectorException("This detector is already closed!", 14));
                        }
                        else if (inputImageFromBitmap.width < 32 || inputImageFromBitmap.height < 32) {
                            task = new Task();
                            task.setException(new DetectorException("InputImage width and height should be at least 32!", 3));
                        }
                        else {
                            task = detector.taskRunner.run(detector.executor, new DetectionTask(detector, inputImageFromBitmap, 4), detector.cancellation.token);
                        }
                    }
                    // Both listeners run on the main executor. The success and failure callbacks
                    // each receive the same result.
                    final RecognitionSuccessHandler successHandler = new RecognitionSuccessHandler(bitmap, detector, result);
                    // The success handler receives the bitmap, the detector and the channel
                    // result.
                    final ListenerAdapter successAdapter = new ListenerAdapter(successHandler, 20);
                    final MainExecutor mainExecutor = TaskExecutors.MAIN;
                    final ListenerEntry successEntry = new ListenerEntry(mainExecutor, successAdapter);
                    task.listeners.add(successEntry);
                    // The listener list is flushed right after each add, so a task that has
                    // already finished still reaches the new listener.
                    task.flushListeners();
                    // The failure callback receives the request as well as the detector and the
                    // channel result.
                    final TaskCallback failureCallback = new TaskCallback(detector, result, request, 4);
                    final ListenerEntry failureEntry = new ListenerEntry(mainExecutor, failureCallback);
                    task.listeners.add(failureEntry);
                    task.flushListeners();
                    return;
                }
                result.error("invalid_arguments", "imagePath is required for OCR recognition.", Maps.mapOf(new KeyValue("request", request.describe())));
                return;
            }
            result.error("unsupported_selection", "Unsupported screenshot recognition request.", Maps.mapOf(new KeyValue("request", request.describe())));
            return;
        }
        // Each received key is turned into a string so the error shows the caller which arguments
        // arrived.
        final Iterable keys = map.keySet();
        final ArrayList list = new ArrayList(Iterables.sizeOrDefault(keys));
        final Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            list.add(String.valueOf(next));
        }
        result.error("invalid_arguments", "assetType and sourceApp are required.", Maps.mapOf(new KeyValue("arguments", list)));
    }

    /**
     * Always answers false, whatever the input.
     */
    public boolean accepts(final CharSequence charSequence) {
        return false;
    }

    @Override
    public byte[] process(final long n, final long n2, final long n3, final byte[] array, final int n4, final int n5, final int n6, final int n7) {
        // Every processing entry point returns the serialized default PipelineResult, whatever
        // frame or bitmap is passed in.
        return PipelineResult.getDefaultInstance().toByteArray();
    }

    @Override
    public byte[] processBitmap(final long n, final long n2, final Bitmap bitmap, final int n3, final int n4, final int n5, final int n6) {
        return PipelineResult.getDefaultInstance().toByteArray();
    }

    @Override
    public byte[] processYuvFrame(final long n, final long n2, final ByteBuffer byteBuffer, final ByteBuffer byteBuffer2, final ByteBuffer byteBuffer3, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        return PipelineResult.getDefaultInstance().toByteArray();
    }

    @Override
    public void start(final long n) {
    }

    @Override
    public long initialize(final byte[] array, final long n, final long n2, final long n3, final long n4, final long n5) {
        return 1L;
    }

    @Override
    public boolean stop(final long n) {
        return true;
    }

    @Override
    public long initializeFrameManager() {
        return 1L;
    }

    @Override
    public long initializeFrameBufferReleaseCallback(final long n) {
        return 1L;
    }

    @Override
    public long initializeIsolationCallback() {
        return 1L;
    }

    @Override
    public long initializeResultsCallback() {
        return 1L;
    }

    @Override
    public void processFrame(final ByteBuffer byteBuffer, final FrameInfo frameInfo) {
        // The buffer goes straight back to the pool without being read, so frames never pile up in
        // memory.
        BufferPool.release(byteBuffer);
    }

    @Override
    public void waitUntilIdle(final long n) {
    }
}
