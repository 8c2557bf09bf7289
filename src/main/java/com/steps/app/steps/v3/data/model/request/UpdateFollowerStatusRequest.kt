/*
 * Serializable request body for changing followers' fields: it is sent as
 * followers_fields_to_update, a map from each follower id to a map of field name to new value.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateFollowerStatusRequest(
    @SerialName("followers_fields_to_update")
    val followers: Map<String, Map<String, String>>
) {
    companion object {
        private const val ROLE = "role"

        /**
         * Builds a body for one follower that changes only the role; for example, create("42",
         * "admin") gives {"42": {"role": "admin"}}.
         */
        fun create(
            id: String,
            role: String
        ) = UpdateFollowerStatusRequest(
            buildMap {
                put(
                    key = id,
                    value = buildMap {
                        put(
                            key = ROLE,
                            value = role
                        )
                    }
                )
            }
        )
    }
}
