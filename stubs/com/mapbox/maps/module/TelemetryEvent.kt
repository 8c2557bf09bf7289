package com.mapbox.maps.module

/** Stand-in for the Mapbox SDK's TelemetryEvent (not served): a named map-usage event; the stand-in sends no telemetry. */
class TelemetryEvent private constructor(val name: String) {
    companion object {
        fun create(name: String): TelemetryEvent = TelemetryEvent(name)
    }
}
