/*
 * Wraps the invite reply's map object, which Gson fills by reflection while callers can only read
 * it.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.map.MapInviteResponse

class InviteMapResponse {
    @SerializedName("map")
    @Expose
    var map : MapInviteResponse? = null
        private set
}
