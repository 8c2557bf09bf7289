/*
 * Gson model holding only a success flag, false unless the response sets it.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuccessResponse {
    @SerializedName("success")
    @Expose
    var isSuccess: Boolean = false
        private set
}
