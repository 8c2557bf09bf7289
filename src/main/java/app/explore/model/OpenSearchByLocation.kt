/*
 * Map event carrying the data needed to open search by location.
 */
package app.explore.model

import mapsearch.SearchByLocationRequiredData

data class OpenSearchByLocation(
    val param: SearchByLocationRequiredData,
) : MapEvent()
