/*
 * Holds a map's fetched offers, discounts, currency and paid state, and looks up offers by period;
 * each finder returns the first matching offer in list order, or null.
 */
package app.billing

data class PaymentInfo(
    val offers: MutableList<OfferDetail>,
    val discountSixMonth: String,
    val discountYear: String,
    val currency: String,
    val eventPriceVariation: String,
    val paid: PaidState,
) {
    /** Whether the map's purchase is paid, as billing answered when the prices were fetched. */
    fun isPaid(): Boolean = paid.isPaid()

    fun getSixMonthsOffer(): OfferDetail? {
        offers.forEach {
            if (it.isSixMonths()) {
                return it
            }
        }
        return null
    }

    fun getMonthlyOffer(): OfferDetail? {
        offers.forEach {
            if (it.isMonthly()) {
                return it
            }
        }
        return null
    }

    fun getYearlyOffer(): OfferDetail? {
        offers.forEach {
            if (it.isYearly()) {
                return it
            }
        }
        return null
    }

    fun getGlutenFreeLifetimeOffer(): OfferDetail? {
        offers.forEach {
            if (it.isGlutenFreeLifetime()) {
                return it
            }
        }
        return null
    }

    /**
     * Order matters: six-months is tested before month because it contains it, so "six-months"
     * picks getSixMonthsOffer, and a tag matching nothing falls back to the yearly offer.
     */
    fun getOfferByTag(tag: String): OfferDetail? {
        return when {
            tag.contains("year", false) -> getYearlyOffer()
            tag.contains("gluten_free_lifetime", false) -> getGlutenFreeLifetimeOffer()
            tag.contains("six-months", false) -> getSixMonthsOffer()
            tag.contains("month", false) -> getMonthlyOffer()
            else -> getYearlyOffer()
        }
    }

    /**
     * Null for an empty list; among offers with equal periods the first one wins.
     */
    fun getLongestOffer(): OfferDetail? {
        return offers.maxByOrNull { it.periodInMonth }
    }
}
