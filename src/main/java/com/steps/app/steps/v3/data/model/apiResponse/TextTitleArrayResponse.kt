/*
 * Holds a serialized title text segment with its step, user and post ids, and converts it to a
 * TitleTextArray with nulls turned into empty strings.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.post.TitleTextArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class TextTitleArrayResponse(
    var text : String?  = null,
    @SerialName("text_type") var textType : String?  = null,
    @SerialName("step_id"  ) var stepId   : String?  = null,
    @SerialName("user_id"  ) var userId   : String?  = null,
    @SerialName("post_id"  ) var postId   : String?  = null,
){
    /**
     * Arguments are passed by position, so their order must stay matched to the TitleTextArray
     * constructor's parameters.
     */
    fun toModel():TitleTextArray{
        return TitleTextArray(
            text?:"",
            textType?:"",
            stepId?:"",
            userId?:"",
            postId?:"",
        )
    }

    /**
     * Builds the same fields as toModel, but by name, so it does not depend on the constructor's
     * parameter order.
     */
    fun toTextArray(): TitleTextArray {
        return TitleTextArray(
            text = this.text?:"",
            textType = textType?:"",
            stepId = stepId?:"",
            userId = userId?:"",
            postId = postId?:""
        )
    }
}
