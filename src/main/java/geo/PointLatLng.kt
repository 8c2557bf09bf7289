package geo

import com.mapbox.geojson.Point
import com.steps.app.steps.v3.ui.model.latLng.LatLng

/** A map point as the app's LatLng. */
fun Point.toLatLng(): LatLng = LatLng(latitude(), longitude())
