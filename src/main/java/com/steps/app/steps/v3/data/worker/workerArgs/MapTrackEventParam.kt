/*
 * Serializable map tracking event details; every field has a default, so absent keys still decode.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import kotlinx.serialization.Serializable

@Serializable
data class MapTrackEventParam(
    val mapId: String = "",
    val eventName: String = "",
    val tagIds: List<String> = ArrayList(),
    val source: String = "",
    val isTagEvent: Boolean = false
)
