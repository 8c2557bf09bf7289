package app.map.marker

import android.graphics.Bitmap
import kotlin.coroutines.cancellation.CancellationException
import app.image.DbUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import errors.ErrorMapper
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
            Glide.with(mapView.context).asBitmap(),
            url,
            priority = Priority.IMMEDIATE,
            transformation = MarkerCornersTransformation(AppUtils.intDpToPx(9).toFloat()),
        )
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        // Any other Exception is reported to the owner's error manager and becomes null, so callers get
        // null instead of a throw.
        ErrorMapper.report(owner.errorManager, exception)
        null
    }
}
