/*
 * Serializable tile coordinates; any field missing from the input decodes as 0.
 */
package com.steps.app.steps.v3.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AtlyCanonicalTileID(
    val z: Byte = 0,
    val x: Int = 0,
    val y: Int = 0
)
