package app.repository

// Variant of the pricing screen, chosen by the "mobile_pricing_screen_iterations" feature flag.
// version is the flag's value that picks it, which pricing events report.
enum class PaywallVersion(val version: String) {
    OLD_SCREEN_MONTH_6_MONTH("A"),
    OLD_SCREEN_MONTH_YEAR("B"),
    NEW_SCREEN_MONTH_6_MONTH("C"),
    NEW_SCREEN_MONTH_YEAR("D"),
    ANOTHER_NEW_WITH_LIFETIME("E"),
    ANOTHER_NEW_WITH_LIFETIME_F("F"),
    DEFAULT("");

    fun isSixMonthsDefault() = this == OLD_SCREEN_MONTH_6_MONTH || this == NEW_SCREEN_MONTH_6_MONTH
}
