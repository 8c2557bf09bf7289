/*
 * Gson model of a server error body; the fields have no constructor parameters, so when a key is
 * absent the initializer defaults false and null remain.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResponse {

    @Expose
    @SerializedName("hide_popup")
    val hidePopup: Boolean = false

    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("show_message_text_from_server")
    val showMessageTextFromServer: Boolean = false
}
