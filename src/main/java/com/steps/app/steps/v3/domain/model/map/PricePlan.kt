/*
 * Holds plan tag strings with default values and returns them as an ordered list: monthly,
 * six-month, yearly, then optionally lifetime.
 */
package com.steps.app.steps.v3.domain.model.map

data class PricePlan(
    val monthlyTag: String = "month",
    val sixMonthsTag: String = "six-months",
    val yearlyTag: String = "year",
    val lifetimeId: String = "gluten_free_lifetime",
    val placeVariation: String = ""
) {
    fun getTags(isLifeTimeOffer: Boolean): List<String> {
        return buildList<String> {
            add(monthlyTag)
            add(sixMonthsTag)
            add(yearlyTag)
            // When the flag is false, the list has exactly three entries; when true, the lifetime
            // id is appended fourth.
            if (isLifeTimeOffer) {
                add(lifetimeId)
            }
        }
    }
}
