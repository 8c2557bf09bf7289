/*
 * Pairs a required map id with a display name that may be null.
 */
package com.steps.app.steps.v3.domain.model.map

data class LastMapInfo(
    val mapName: String?,
    val mapId: String
)
