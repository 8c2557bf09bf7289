/*
 * Serializable location fix that stamps itself with the current epoch milliseconds unless a
 * timestamp is given.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class UserLocationBody(
    val timestamp: Long = System.currentTimeMillis(),
    val lat: Double,
    val lon: Double,
)
