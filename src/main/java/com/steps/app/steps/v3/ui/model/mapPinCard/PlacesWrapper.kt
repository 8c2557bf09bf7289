/*
 * Generic contract for a list of items plus an optional cursor string.
 */
package com.steps.app.steps.v3.ui.model.mapPinCard

interface PlacesWrapper<T> {
    val cursor: String?
    val items: List<T>
}
