/*
 * Holds a list of map pin cards and a nullable cursor, implementing PlacesWrapper.
 */
package com.steps.app.steps.v3.ui.model.mapPinCard

data class MapPlacesWrapper(
    override val cursor: String?,
    override val items: List<MapPinCard>,
) : PlacesWrapper<MapPinCard>
