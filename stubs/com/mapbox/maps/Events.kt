package com.mapbox.maps

/*
 * Stand-ins for the Mapbox SDK's map event types in com.mapbox.maps (not served): the events and
 * the callbacks that the code implements for them. The stand-in map loads no tiles and renders no
 * frames, so it raises none of these.
 */

class CanonicalTileID(val z: Byte, val x: Int, val y: Int)

class SourceDataLoaded(val sourceId: String, val tileId: CanonicalTileID?, val loaded: Boolean?)

fun interface SourceDataLoadedCallback {
    fun run(eventData: SourceDataLoaded)
}

class StyleDataLoaded(val type: String)

fun interface StyleDataLoadedCallback {
    fun run(eventData: StyleDataLoaded)
}

class RenderFrameFinished(val needsRepaint: Boolean)

fun interface RenderFrameFinishedCallback {
    fun run(eventData: RenderFrameFinished)
}

class MapLoadingError(val message: String, val sourceId: String?, val tileId: CanonicalTileID?)

fun interface MapLoadingErrorDelegate {
    fun sendMapLoadingError(error: MapLoadingError)
}

fun interface PlaybackFinished {
    fun run()
}
