package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF block of a JPEG stream. */
class ExifReader(stream: InputStream) {
    val exif = ExifInterface(stream)
}
