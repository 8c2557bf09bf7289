/*
 * Holds the NPS block of the user flags payload as parsed from JSON, and toRealm copies it field
 * by field into a NpsFlagsRealm for local storage.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NpsFlagsResponse(@SerializedName("SHOULD_SHOW_STORE_RATING") @Expose val showStoreRating: Boolean? = false,
                       @SerializedName("SHOULD_SHOW_NPS") @Expose val showNps: Boolean? = false,
                       @SerializedName("trigger_id") @Expose val triggerId: String? = null,
                       @SerializedName("reason") @Expose val reason: String? = null) {

    /**
     * Nullable values pass through as they are, so a JSON null stays null and does not fall back
     * to false.
     */
    fun toRealm(): NpsFlagsRealm {
        return NpsFlagsRealm(
            showStoreRating = showStoreRating,
            showNps = showNps,
            triggerId = triggerId,
            reason = reason
        )
    }
}
