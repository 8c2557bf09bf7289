/*
 * Gson model for the welcome response: an update-needed flag, a minimum version string and a
 * version-deprecated flag.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WelcomeResponse {
    @field:Expose
    @field:SerializedName("need_update")
    var isNeedUpdate: Boolean = false

    /**
     * The private setter lets only Gson, through field reflection, fill this in.
     */
    @field:Expose
    @field:SerializedName("minimum_version")
    var minVersion: String? = null
        private set

    /**
     * A nullable Boolean, so a missing key stays null rather than false.
     */
    @field:Expose
    @field:SerializedName("version_deprecated")
    var versionDeprecated: Boolean? = null
        private set
}
