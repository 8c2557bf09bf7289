/*
 * Maps the server's uppercase JSON keys onto two non-null booleans and copies them into the Realm
 * type, whose fields are nullable.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GatesStatusesResponse(
        @SerializedName("ALLOW_EDIT")
        @Expose
        val allowEdit: Boolean,
        @SerializedName("ALLOW_STEPS_SUGGESTIONS")
        @Expose
        val allowStepSuggestions: Boolean
) {

    fun toRealm(): GatesStatusesRealm {
        return GatesStatusesRealm(allowEdit, allowStepSuggestions)
    }
}
