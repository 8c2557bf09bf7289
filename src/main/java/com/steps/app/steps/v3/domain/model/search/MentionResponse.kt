/*
 * Gson-parsed mention whose nullable string fields have private setters, so code outside this
 * class can only read them while Gson fills them by reflection. The type field decides the kind
 * through isPlace, isStep and isUser, each an exact comparison with one companion constant.
 */
package com.steps.app.steps.v3.domain.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MentionResponse {
    @SerializedName("address")
    @Expose
    var address: String? = null
        private set
    @SerializedName("id")
    @Expose
    var id: String? = null
        private set
    @SerializedName("image")
    @Expose
    var image: String? = null
        private set
    @SerializedName("role")
    @Expose
    var role: String? = null
        private set
    @SerializedName("text")
    @Expose
    var text: String? = null
        private set
    @SerializedName("type")
    @Expose
    var type: String? = null
        private set

    fun isPlace(): Boolean {
        return type == TYPE_PLACE
    }

    fun isStep(): Boolean {
        return type == TYPE_STEP
    }

    fun isUser(): Boolean {
        return type == TYPE_USER
    }

    companion object {

        const val TYPE_PLACE = "place_tag"
        const val TYPE_STEP = "step_tag"
        const val TYPE_USER = "user_tag"
        /**
         * No check compares with TYPE_UNKNOWN; a null or unmatched type makes all three checks
         * false.
         */
        const val TYPE_UNKNOWN = "unknown_tag"
    }
}
