/*
 * Gson model of the is_saved JSON flag, converted directly into a SavingStateRealm for local
 * storage.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SavingStateResponse(
    @Expose
    @SerializedName("is_saved")
    var isSaved: Boolean
) {
    fun toRealm(): SavingStateRealm {
        return SavingStateRealm(isSaved)
    }
}
