// Out of the build. The kinds of TaggedDispatcher that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of TaggedDispatcher.java and kept
// here as they stood in the first commit (README, "Sources kept out").

// TaggedDispatcher.java, first commit lines 4-20:

import report.BinaryImage;
import report.BuildIdMapping;
import report.ReportEncoding;
import report.ReportFile;
import report.ReportThread;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import pending.PendingCallback;

// TaggedDispatcher.java, first commit lines 26-35:
import com.google.android.gms.tasks.Tasks;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.common.module.okhttp.NetworkUsageListener;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.MapboxMap;

// TaggedDispatcher.java, first commit lines 39-63:
import holder.ValueHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import http.CallEventListener;
import http.CallEventListenerFactory;
import http.HttpCall;

import functions.ValueFunction;

import encoding.MessageEncoder;

import callbacks.ValueConsumer;
import parsing.JsonObjectParser;
import conditions.ScreenCondition;
import actions.Action;
import text.ConcatFormatter;
import image.BundleUtils;
import json.ReportJsonParser;
import pair.PairEntry;
import events.MessagingEvent;
import results.FetchResult;


// TaggedDispatcher.java, first commit lines 74-81:
    @Override
    public Task then(Object value) {
        // Any other value type fails with ClassCastException; the result is otherwise ignored, and
        // the returned task is already complete with null.
        FetchResult result = (FetchResult) value;
        return Tasks.forResult(null);
    }


// TaggedDispatcher.java, first commit lines 97-439:
    /**
     * Both failure types surface as ImageDecoderException. A parse failure's message carries both
     * lengths, e.g. "data.length = 100, input length = 80", because inputLength need not equal
     * data.length.
     */
    public static Bitmap decodeBitmap(int inputLength, byte[] data) throws ImageDecoderException {
        try {
            return BundleUtils.decode(inputLength, data);
        } catch (ParserException e) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = "
                    + data.length + ", input length = " + inputLength + ")", e);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    @Override
    public void accept(Object obj) {
        // Every kind does the same thing, and obj must be a PendingCallback.
        switch (kind) {
            default:
                ((PendingCallback) obj).target.invoke();
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            default: {
                MessagingEvent event = (MessagingEvent) obj;
                // getClass() throws NullPointerException here, so a null event fails before any
                // encoding.
                event.getClass();
                MessageEncoder encoder = com.google.firebase.messaging.n_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so the caller gets whatever bytes were written
                    // before the failure, possibly an empty array.
                    encoder.encode(event, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
            }
            case 4:
                // Throws NullPointerException if the held value is null.
                return ((ValueHolder) obj).getValue().getClass().getSimpleName();
            case 14:
                return ((PairEntry) obj).key;
            case 15:
                return ((PairEntry) obj).value;
        }
    }

    /**
     * Each kind parses one JSON object into a report type. Unknown names are skipped, so extra
     * fields are tolerated, and a repeated name keeps its last value. Missing required fields
     * raise one IllegalStateException that names all of them.
     */
    public Object readJson(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 6: {
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // All three fields are required; the order they appear in does not matter.
                if (arch != null && libraryName != null && buildId != null) {
                    return new BuildIdMapping(arch, libraryName, buildId);
                }
                // Collects every missing name so one exception reports them all; if only
                // libraryName was read, sb holds " arch buildId".
                StringBuilder sb = new StringBuilder();
                if (arch == null) {
                    sb.append(" arch");
                }
                if (libraryName == null) {
                    sb.append(" libraryName");
                }
                if (buildId == null) {
                    sb.append(" buildId");
                }
                throw new IllegalStateException(ConcatFormatter.format(sb, "Missing required properties:"));
            }
            case 7: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "filename":
                            filename = jsonReader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        case "contents":
                            // Flag 2 is Base64.NO_WRAP; malformed base64 throws
                            // IllegalArgumentException from Base64.decode.
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (filename != null && contents != null) {
                    return new ReportFile(filename, contents);
                }
                StringBuilder sb = new StringBuilder();
                if (filename == null) {
                    sb.append(" filename");
                }
                if (contents == null) {
                    sb.append(" contents");
                }
                throw new IllegalStateException(ConcatFormatter.format(sb, "Missing required properties:"));
            }
            case 8: {
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            builder.templateVersion = jsonReader.nextLong();
                            // Bit 1 records that templateVersion was present, since 0 is a legal
                            // value and cannot mark absence.
                            builder.setFlags |= 1;
                            break;
                        case "rolloutVariant": {
                            // The nested object must carry both ids, otherwise the whole
                            // assignment fails to parse.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantName = jsonReader.nextName();
                                switch (variantName) {
                                    case "variantId":
                                        variantId = jsonReader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    case "rolloutId":
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                // This break only leaves the inner switch, so the outer loop goes
                                // on with the next field.
                                break;
                            }
                            StringBuilder sb = new StringBuilder();
                            if (rolloutId == null) {
                                sb.append(" rolloutId");
                            }
                            if (variantId == null) {
                                sb.append(" variantId");
                            }
                            throw new IllegalStateException(ConcatFormatter.format(sb, "Missing required properties:"));
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Completeness of the assignment is left to build(); this loop enforces nothing
                // for parameterKey, parameterValue or templateVersion.
                return builder.build();
            }
            case 9: {
                jsonReader.beginObject();
                String name = null;
                List frames = null;
                byte setFlags = 0;
                int importance = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "frames":
                            // Each frame is read by a kind 11 dispatcher, which in readJson falls
                            // to the default branch.
                            frames = ReportJsonParser.readList(jsonReader, new TaggedDispatcher(11));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            // Bit 1 marks importance as read, because 0 is a legal importance and
                            // cannot mean absent.
                            setFlags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Requires importance to have been seen, not just a non-zero value.
                if (setFlags == 1 && name != null && frames != null) {
                    return new ReportThread(name, importance, frames);
                }
                StringBuilder sb = new StringBuilder();
                if (name == null) {
                    sb.append(" name");
                }
                if ((setFlags & 1) == 0) {
                    sb.append(" importance");
                }
                if (frames == null) {
                    sb.append(" frames");
                }
                throw new IllegalStateException(ConcatFormatter.format(sb, "Missing required properties:"));
            }
            case 10: {
                jsonReader.beginObject();
                String name = null;
                String uuid = null;
                byte setFlags = 0;
                long baseAddress = 0L;
                long size = 0L;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            // Bit 2 marks size as read; bit 1 is used for baseAddress, so both
                            // present gives 3.
                            setFlags |= 2;
                            break;
                        case "uuid": {
                            // uuid is optional and may stay null; when present its base64 bytes
                            // are turned into text with ReportEncoding.CHARSET.
                            byte[] decoded = Base64.decode(jsonReader.nextString(), 2);
                            uuid = new String(decoded, ReportEncoding.CHARSET);
                            break;
                        }
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            setFlags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // 3 means both baseAddress and size were read; name is the only other required
                // field.
                if (setFlags == 3 && name != null) {
                    return new BinaryImage(baseAddress, size, name, uuid);
                }
                StringBuilder sb = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    sb.append(" baseAddress");
                }
                if ((setFlags & 2) == 0) {
                    sb.append(" size");
                }
                if (name == null) {
                    sb.append(" name");
                }
                throw new IllegalStateException(ConcatFormatter.format(sb, "Missing required properties:"));
            }
            default:
                // Every other kind, including 11 used for thread frames, is read as a report.
                return ReportJsonParser.readReport(jsonReader);
        }
    }


// TaggedDispatcher.java, first commit lines 460-466:
    public CallEventListener create(HttpCall call) {
        // Same for every kind.
        return NetworkUsageListener.a(call);
    }

    @Override
    public void perform() {

// TaggedDispatcher.java, first commit lines 469-513:

    @Override
    public void onFailure(Exception exc) {
        // Only kind 20 takes the first handler; every other kind takes the second.
        switch (kind) {
            case 20:
                GoogleDeviceLocationProvider.d(exc);
                return;
            default:
                GoogleDeviceLocationProvider.f(exc);
                return;
        }
    }

    @Override
    public void run(Expected expected) {
        // Kinds 23 to 26 and 28 each have their own handler; 27 and any unlisted kind take the
        // default.
        switch (kind) {
            case 23:
                MapProvider.c(expected);
                return;
            case 24:
                MapProvider.b(expected);
                return;
            case 25:
                MapboxMap.d(expected);
                return;
            case 26:
                MapboxMap.e(expected);
                return;
            case 28:
                MapboxMap.o(expected);
                return;
            default:
                MapboxMap.r(expected);
                return;
        }
    }

    @Override
    public void sendMapLoadingError(MapLoadingError mapLoadingError) {
        // Same for every kind.
        MapboxMap.t(mapLoadingError);
    }
