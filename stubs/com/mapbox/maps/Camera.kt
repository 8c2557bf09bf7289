/*
 * CameraOptions leaves ungiven fields null, which MapboxMap.setCamera reads as keeping the current
 * value; CoordinateBounds reads its four edges from its two corners.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

/*
 * Stand-ins for the Mapbox SDK's camera types in com.mapbox.maps (not served): plain values that
 * the stand-in MapboxMap keeps as its camera state.
 */

class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

class ScreenCoordinate(val x: Double, val y: Double)

class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate)

class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun west(): Double = southwest.longitude()

    fun south(): Double = southwest.latitude()

    fun east(): Double = northeast.longitude()

    fun north(): Double = northeast.latitude()
}

class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double
)

class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }

        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun bearing(bearing: Double?) = apply { this.bearing = bearing }

        fun pitch(pitch: Double?) = apply { this.pitch = pitch }

        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

class CameraChanged(val cameraState: CameraState, val timestamp: Long)

fun interface CameraChangedCallback {
    fun run(eventData: CameraChanged)
}
