/*
 * Coroutine body that writes a bitmap as a full-quality JPEG file and, when a location is given,
 * adds GPS EXIF tags to it. It returns the file on success. It returns null when an existing file
 * cannot be removed, when the bitmap will not compress, or when opening or writing fails. A
 * failure while writing the tags alone still returns the file.
 */
package app.imagesave;

import util.lazy.ResultKt;

import coroutinecore.CoroutineScope;

import android.graphics.Bitmap;
import android.location.Location;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import exif.ExifWriter;

import exif.Rational;

public final class WriteImageWithExif extends SuspendLambda implements Function2 {
    public final File file;
    public final Bitmap bitmap;
    public final Location location;

    public WriteImageWithExif(File file, Bitmap bitmap, Location location, Continuation2 continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
        this.location = location;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The incoming value is ignored; only the captured file, bitmap and location are carried
        // over.
        return new WriteImageWithExif(this.file, this.bitmap, this.location, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((WriteImageWithExif) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        File file = this.file;
        // Any existing file is removed first; if removal fails, nothing is written.
        if (file.exists() && !file.delete()) {
            return null;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file.getPath());
            // Quality 100 is the top of the 0 to 100 range.
            if (!this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                fileOutputStream.close();
                return null;
            }
            try {
                final Location location = this.location;
                if (location != null) {
                    ExifWriter exifWriter = new ExifWriter(file);
                    exifWriter.setGpsLocation(location.getLatitude(), location.getLongitude());
                    exifWriter.setAttribute("GPSProcessingMethod", location.getProvider());
                    exifWriter.setGpsLocation(location.getLatitude(), location.getLongitude());
                    double altitude = location.getAltitude();
                    // EXIF stores altitude as a magnitude plus a reference, 0 at or above sea
                    // level and 1 below. For -12.5 m this writes 12.5 with reference 1.
                    String altitudeRef = altitude >= 0.0 ? "0" : "1";
                    exifWriter.setAttribute("GPSAltitude", new Rational(Math.abs(altitude)).toString());
                    exifWriter.setAttribute("GPSAltitudeRef", altitudeRef);
                    exifWriter.setAttribute("GPSSpeedRef", "K");
                    // getSpeed is in metres per second; multiplying by 3600 seconds per hour and
                    // dividing by 1000 gives km/h to match the K reference, so 10 m/s becomes 36.
                    exifWriter.setAttribute("GPSSpeed", new Rational(location.getSpeed() * TimeUnit.HOURS.toSeconds(1L) / ((float) 1000)).toString());
                    // The formatted fix time is split on whitespace. The first piece becomes the
                    // date stamp and the second the time stamp, so DATE_FORMAT must produce at
                    // least two pieces or the indexing throws.
                    String[] dateTime = ExifWriter.DATE_FORMAT.format(new Date(location.getTime())).split("\\s+", -1);
                    exifWriter.setAttribute("GPSDateStamp", dateTime[0]);
                    exifWriter.setAttribute("GPSTimeStamp", dateTime[1]);
                    exifWriter.save();
                }
            } catch (IOException e) {
                // GPS tags are optional; the image is kept without them.
            }
            // Flush and close run only on the success path.
            fileOutputStream.flush();
            fileOutputStream.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
