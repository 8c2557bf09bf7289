package app.map.marker

import android.graphics.Bitmap
import com.mapbox.maps.MapView

/**
 * Adds a marker bitmap to the map's current style under imageId. Before a style has loaded
 * nothing is added.
 */
fun addMapBitmap(mapView: MapView, imageId: String, bitmap: Bitmap) {
    mapView.getMapboxMap().getStyle()?.addImage(imageId, bitmap)
}
