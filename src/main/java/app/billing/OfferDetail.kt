/*
 * Holds one priced offer and classifies it by case-sensitive substrings of its payment tag.
 */
package app.billing

data class OfferDetail(
    val paymentTag: String,
    val price: String = "",
    val priceByMonth: String = "",
    val periodInMonth: Int = 0,
    val priceMicros: Long = 0
) {

    /**
     * Also requires a one-month period, since a six-months tag contains month as well.
     */
    fun isMonthly(): Boolean {
        return paymentTag.contains(
            "month",
            false
        ) && periodInMonth == 1
    }

    fun isSixMonths(): Boolean {
        return paymentTag.contains("six-months", false)
    }

    fun isYearly(): Boolean {
        return paymentTag.contains("year", false)
    }

    fun isGlutenFreeLifetime(): Boolean {
        return paymentTag.contains("gluten_free_lifetime", false)
    }
}
