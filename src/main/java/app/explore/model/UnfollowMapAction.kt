/*
 * Map event carrying the id of the map to unfollow.
 */
package app.explore.model

data class UnfollowMap(val mapId: String) : MapEvent()
