package com.steps.app.steps.v3.domain.model.workerArg

/**
 * Parameters for tracking map events.
 */
data class MapTrackEventParam(
    val mapId: String = "",
    val eventName: String = "",
    val tagIds: List<String> = mutableListOf(),
    val source: String = "",
    val isTagEvent: Boolean = false
)
