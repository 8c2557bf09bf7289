/*
 * A SubscriptionResult that carries only a url string.
 */
package app.map2

data class OpenAskAround(val url: String) : SubscriptionResult()
