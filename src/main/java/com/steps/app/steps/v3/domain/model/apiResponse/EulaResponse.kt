/*
 * Gson model with an EULA version; isSuccess has no Expose, so Gson skips it when filtering by
 * Expose.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EulaResponse {

    @SerializedName("eula_version")
    @Expose
    var eulaVersion: String? = null

    var isSuccess: Boolean = false
}
