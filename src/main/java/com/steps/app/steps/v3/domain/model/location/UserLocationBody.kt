/*
 * A coordinate pair stamped with the current epoch milliseconds at construction, unless a
 * timestamp is passed.
 */
package com.steps.app.steps.v3.domain.model.location

data class UserLocationBody(
    val timestamp: Long = System.currentTimeMillis(), val lat: Double, val lon: Double,
)
