/*
 * Gson serializes this request body under followers_fields_to_update, with each key mapped to that
 * entry's fields.
 */
package com.steps.app.steps.v3.domain.model.userList

import com.google.gson.annotations.SerializedName

data class UpdateFollowerStatusRequest(
    @SerializedName("followers_fields_to_update")
    val followers: Map<String, FollowerFields>
) {
    /**
     * Because this class extends HashMap, Gson writes it as a map whose only entry is role.
     */
    class FollowerFields(val role: String) : HashMap<String, String>() {
        init {
            put("role", role)
        }
    }
}
