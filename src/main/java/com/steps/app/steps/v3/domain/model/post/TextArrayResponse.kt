/*
 * Gson fills these nullable fields from JSON, and toRealm turns the tagged text fragment into a
 * TextArrayRealm that keeps only the one id its tag type names.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.SerializedName

class TextArrayResponse(
        @SerializedName("text") var text: String? = null,
        @SerializedName("text_type") var textType: String? = null,
        @SerializedName("user_id") var userId: String? = null,
        @SerializedName("step_id") var stepId: String? = null,
        @SerializedName("place_id") var placeId: String? = null
) {

    fun toRealm(): TextArrayRealm{
        // Example: text_type "step_tag" takes stepId. An unknown or null type, or a null id, gives
        // "".
        val id = when(textType ?: ""){
            "user_tag" -> userId
            "step_tag" -> stepId
            "place_tag" -> placeId
            else -> ""
        }
        return TextArrayRealm(
                text ?: "",
                textType ?: "",
                id ?: ""
        )
    }
}
