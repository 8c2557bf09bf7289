/*
 * A SubscriptionResult carrying context and popup version strings for review.
 */
package app.map2

data class OpenInAppReview(val context: String, val popupVersion: String) :
        SubscriptionResult()
