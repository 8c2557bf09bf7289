/*
 * Request body sending one EULA version string under the key eula_version.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EulaRequestModel(
    @Expose @SerializedName("eula_version") var eulaVersion: String
)
