/*
 * Gson-read website, phone, address and hours, each left null when its key is missing; toHPAW
 * copies all four, unchanged, into an HpawStep.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HpawStepResponse(
    @Expose
    @SerializedName("website")
    val website: String? = null,
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("address")
    val address: String? = null,
    @Expose
    @SerializedName("hours")
    val hours: String? = null,
) {
    fun toHPAW(): HpawStep {
        return HpawStep(this.website, this.phone, this.address, this.hours)
    }
}
