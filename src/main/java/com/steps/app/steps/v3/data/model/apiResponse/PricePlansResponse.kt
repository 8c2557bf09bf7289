/*
 * Deserializes optional Android price-plan tags and a price variation, then converts them into the
 * domain PricePlan.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.domain.model.map.PricePlan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PricePlansResponse(
        @SerialName("android_monthly") val monthlyTag: String? = null,
        @SerialName("android_six_months")
        val sixMonthsTag: String? = null,
        @SerialName("android_yearly")
        val yearlyTag: String? = null,
        @SerialName("android_lifetime")
        val lifetimeTag: String? = null,
        @SerialName("price_variation")
        val placeVariation: String? = null
) {
    /**
     * A tag that is missing from the JSON or sent as null falls back to a fixed default, so
     * PricePlan receives only non-null strings; for example, an absent android_yearly becomes
     * "year".
     */
    fun toModel(): PricePlan = PricePlan(
            monthlyTag ?: "month",
            sixMonthsTag ?: "six-months",
            yearlyTag ?: "year",
            lifetimeTag ?: "gluten_free_lifetime",
            placeVariation ?: ""
    )
}
