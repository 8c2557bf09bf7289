/*
 * Starts a low-priority Glide bitmap load through DbUtil for a feature's card_image_url, unless
 * that property is JSON null or empty.
 */
package app.map3

import app.image.DbUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.gson.JsonNull
import com.mapbox.geojson.Feature

suspend fun cardImageLoader(feature: Feature, fragment: BaseMapFragment<*>) {
    val cardImageUrl: String? =
        if (feature.getProperty("card_image_url") is JsonNull) null else feature.getStringProperty(
            "card_image_url"
        )
    // A JSON null property ends up as an empty string here, so the length check skips loading.
    val urlValue: String = cardImageUrl ?: ""
    if (urlValue.length > 0) {
        DbUtil.loadImage(
            Glide.with(fragment.requireContext()).asBitmap(),
            urlValue,
            null,
            Priority.LOW,
            null,
            10
        )
    }
}
