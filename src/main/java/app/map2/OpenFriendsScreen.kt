/*
 * A SubscriptionResult that carries only the id of a map.
 */
package app.map2

data class OpenFriendsScreen(val mapId: String) : SubscriptionResult()
