/*
 * Holds optional place details decoded from JSON, with business_status mapped to businessStatus,
 * and converts them into the HpawStep model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.step.HpawStep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HpawStepResponse (
    val website: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val hours: String? = null,
    @SerialName("business_status")
    val businessStatus: String? = null
) {
    /**
     * Copies each field unchanged, nulls included.
     */
    fun toHPAW() = HpawStep(
        website = website,
        phone = phone,
        address = address,
        hours = hours,
        businessStatus = businessStatus
    )
}
