/*
 * A SubscriptionResult that carries the data needed to search by location.
 */
package app.map2

import mapsearch.SearchByLocationRequiredData

data class StartSearchByLocation(val data: SearchByLocationRequiredData) : SubscriptionResult()
