package app.subscribe

/** Which plan choice a SubscriptionOfferMapper records: the period toggle or a plan's details. */
enum class OfferType {
    PAYWALL_PLAN_PERIOD,
    PAYWALL_PLAN_DETAILS,
}
