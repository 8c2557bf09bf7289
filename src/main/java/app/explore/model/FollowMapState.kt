/*
 * A map event carrying the id of a map to follow.
 */
package app.explore.model

data class FollowMapState(
    val mapId: String
) : MapEvent() {
    override fun toString(): String = "FollowMap(mapId=$mapId)"
}
