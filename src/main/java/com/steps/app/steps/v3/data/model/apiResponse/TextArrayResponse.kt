/*
 * Turns a serialized text segment and its tag type into a TextArray, keeping only the one user,
 * step or place id that the tag type selects.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.post.TextArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextArrayResponse(
    var text : String? = null,
    @SerialName("text_type") var textType : String? = null,
    @SerialName("user_id"   ) var userId   : String? = null,
    @SerialName("step_id"   ) var stepId   : String? = null,
    @SerialName("place_id"  ) var placeId  : String? = null
){
    fun toModel(): TextArray {
        // The tag id comes from the field that matches the tag type
        var id = ""
        // A null or unlisted textType, or a null matching field, leaves id empty; for example
        // text_type "step_tag" with step_id "7" gives id "7", and user_id is ignored.
        when(textType){
            "user_tag" -> userId?.let { id = it }
            "step_tag" -> stepId?.let { id = it }
            "place_tag" -> placeId?.let { id = it }
        }
        return TextArray(
            text = text ?: "",
            textType = textType ?: "",
            id = id
        )
    }
}
