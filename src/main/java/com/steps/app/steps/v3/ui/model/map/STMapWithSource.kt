/*
 * Pairs a map with a flag telling whether it came from the network.
 */
package com.steps.app.steps.v3.ui.model.map

data class STMapWithSource(
    val map: StMap,
    val isFromNetwork: Boolean
)
