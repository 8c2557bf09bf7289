/*
 * SubscriptionResult variant that carries a map id and is compared by value.
 */
package app.map2

data class OpenUserList(val mapId: String) : SubscriptionResult()
