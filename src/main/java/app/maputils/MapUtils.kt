package app.maputils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

/** The drawable drawn at its own size, as a map style's marker image. */
fun Drawable.toMarkerBitmap(): Bitmap = toBitmap()

/** The latitude of this point feature. */
fun Feature.latitude(): Double = (geometry() as Point).latitude()

/** The longitude of this point feature. */
fun Feature.longitude(): Double = (geometry() as Point).longitude()
