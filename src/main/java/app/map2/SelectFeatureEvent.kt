/*
 * A subscription result carrying one clicked map feature, with a short string form.
 */
package app.map2

data class SelectFeatureEvent(val feature: ClickableFeature) : SubscriptionResult() {
    override fun toString(): String = "SelectFeature(feature=$feature)"
}
