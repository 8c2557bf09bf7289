package app.map2

/** A smart search whose card ids match no stored pin card (UpdatePinFeaturesLambda). */
object NoSearchResults : SubscriptionResult()
