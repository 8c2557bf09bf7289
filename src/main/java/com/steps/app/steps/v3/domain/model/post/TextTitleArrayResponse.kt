/*
 * Gson parses a title text fragment from JSON, and toRealm copies each field into a
 * TitleTextArrayRealm.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.SerializedName

class TextTitleArrayResponse(
        @SerializedName("text") var text: String? = null,
        @SerializedName("text_type") var textType: String? = null,
        @SerializedName("step_id") var stepId: String? = null,
        @SerializedName("user_id") var userId: String? = null,
        @SerializedName("post_id") var postId: String? = null
){

    fun toRealm(): TitleTextArrayRealm {
        // Each null becomes "" because the Realm fields are non-null Strings. Unlike
        // TextArrayResponse, all three ids are kept and none is chosen by type.
        return TitleTextArrayRealm(
                text = text ?: "",
                textType = textType ?: "",
                stepId = stepId ?: "",
                userId = userId ?: "",
                postId = postId ?: ""
        )
    }
}
