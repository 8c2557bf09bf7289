package app.map.marker

import android.graphics.Bitmap
import app.image.DbUtil
import app.transform.MarkerCornersTransformation
import app.util.AppUtils
import com.mapbox.maps.MapView

/**
 * Loads a marker image URL as a [Bitmap] through Glide with a corner
 * transformation. Returns `null` and reports the error when the load fails.
 */
class GlideBitmapLoader(
    private val mapView: MapView,
    private val url: String,
    private val owner: BubbleRenderer,
) {

    suspend fun load(): Bitmap? = try {
        DbUtil.loadBitmap(
            com.bumptech.glide.b_2.d(mapView.context).b(),
            url,
            null,
            com.bumptech.glide.h_2.IMMEDIATE,
            MarkerCornersTransformation(AppUtils.intDpToPx(9)),
            2
        ) as Bitmap?
    } catch (exception: Exception) {
        // Any Exception is reported to the owner's error manager and becomes null, so callers get
        // null instead of a throw.
        ErrorMapper.report(owner.errorManager, exception)
        null
    }
}
