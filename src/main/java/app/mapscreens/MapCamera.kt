package app.mapscreens

import app.map.scene.OneStepMapFragment
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets

/**
 * Centres the one-step map on [latitude], [longitude]; a [yOffset] pads the map's bottom, so the
 * point shows that many pixels higher.
 */
fun OneStepMapFragment.moveCameraBetween(latitude: Double, longitude: Double, yOffset: Int = 0) {
    getMapView().mapboxMap.setCamera(
        CameraOptions.Builder()
            .center(Point.fromLngLat(longitude, latitude))
            .padding(EdgeInsets(0.0, 0.0, yOffset.toDouble(), 0.0))
            .build()
    )
}
