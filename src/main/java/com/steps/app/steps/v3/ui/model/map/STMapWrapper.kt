/*
 * Holds a list of maps and an optional cursor string, both defaulting to null.
 */
package com.steps.app.steps.v3.ui.model.map

class STMapWrapper (val maps: List<StMap>? = null, val cursor: String? = null)
