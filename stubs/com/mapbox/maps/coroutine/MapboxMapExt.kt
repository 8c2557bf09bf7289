package com.mapbox.maps.coroutine

import com.mapbox.bindgen.Expected
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedSourceFeature
import com.mapbox.maps.SourceQueryOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Stand-in for the Mapbox SDK's coroutine extension (not served): querySourceFeatures as a suspend call. */
suspend fun MapboxMap.querySourceFeatures(
    sourceId: String,
    options: SourceQueryOptions
): Expected<String, List<QueriedSourceFeature>> = suspendCancellableCoroutine { continuation ->
    val cancelable = querySourceFeatures(sourceId, options) { continuation.resume(it) }
    continuation.invokeOnCancellation { cancelable.cancel() }
}
