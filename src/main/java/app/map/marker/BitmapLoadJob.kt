/*
 * Loads the feature's icon URL as a Glide bitmap at immediate priority with corners rounded by 9
 * dp converted to pixels. Any exception is reported through the host's error manager and turned
 * into a null result, so callers must handle a missing bitmap.
 */
package app.map.marker

import android.graphics.Bitmap
import errors.ErrorMapper
import app.feature.FeatureUtils
import app.image.DbUtil
import app.transform.MarkerCornersTransformation
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView

suspend fun bitmapLoadJob(mapView: MapView,feature: Feature,host: MarkerBuilder) : Bitmap? {

    return try {
        DbUtil.loadBitmap(
            Glide.with(mapView.context).asBitmap(),
            FeatureUtils.iconUrl(feature),
            priority = Priority.IMMEDIATE,
            transformation = MarkerCornersTransformation(AppUtils.intDpToPx(9).toFloat()),
        )

    } catch (e: Exception) {
        ErrorMapper.report(host.errorManager, e)
        null

    }

}
