package app.imaging

import app.exif.ExifReader

/** The EXIF of a captured JPEG. */
class ExifData(private val reader: ExifReader) {
    /** The rotation the EXIF orientation asks for, in degrees (0, 90, 180 or 270). */
    fun rotation(): Int = reader.exif.rotationDegrees
}
