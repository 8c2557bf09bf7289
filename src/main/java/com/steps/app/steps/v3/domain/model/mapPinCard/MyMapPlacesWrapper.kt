/*
 * Pairs a page cursor with cards already converted to MapPinCard models.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

class MyMapPlacesWrapper(
    var cursor: String?,
    var items: List<MapPinCard>
)
