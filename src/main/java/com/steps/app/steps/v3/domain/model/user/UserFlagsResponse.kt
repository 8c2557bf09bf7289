/*
 * Parses user flags: a journey map from flag names to nullable booleans, plus an optional NPS
 * block.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserFlagsResponse(

    @SerializedName("MOBILE_FIRST_SESSION_JOURNEY") @Expose val journeyFlags: Map<String, Boolean?> = mapOf(),
    @SerializedName("NPS") @Expose val npsFlags: NpsFlagsResponse? = null

)
