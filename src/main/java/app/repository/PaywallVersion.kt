package app.repository

// Variant of the pricing screen, chosen by the "mobile_pricing_screen_iterations" feature flag.
enum class PaywallVersion {
    OLD_SCREEN_MONTH_6_MONTH,
    OLD_SCREEN_MONTH_YEAR,
    NEW_SCREEN_MONTH_6_MONTH,
    NEW_SCREEN_MONTH_YEAR,
    ANOTHER_NEW_WITH_LIFETIME,
    ANOTHER_NEW_WITH_LIFETIME_F,
    DEFAULT;

    fun isSixMonthsDefault() = this == OLD_SCREEN_MONTH_6_MONTH || this == NEW_SCREEN_MONTH_6_MONTH
}
