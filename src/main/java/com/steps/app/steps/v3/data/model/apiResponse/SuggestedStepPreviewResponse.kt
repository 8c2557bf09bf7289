/*
 * Decodes a suggested step preview from JSON and builds the UI model, converting each text entry
 * and each attachment with its own mapper.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.SuggestedStepPreview
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.post.TitleTextArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedStepPreviewResponse(
    @SerialName("text_array")
    var textArray: List<TextTitleArrayResponse>? = null,
    @SerialName("attachments")
    var attachments: List<AttachmentsResponse>? = null,
    @SerialName("step_name")
    var stepName: String? = null
) {
    fun toObject(): SuggestedStepPreview {
        // Missing lists become empty lists
        val list = ArrayList<TitleTextArray>()
        // Order is preserved, with one converted entry per response entry, so entry i of the
        // result comes from entry i of the response.
        textArray?.forEach { list.add(it.toTextArray()) }
        val list1 = ArrayList<Attachment>()
        attachments?.forEach { list1.add(it.toAttachment()) }
        // A null step name passes through unchanged, while the two lists are never null here.
        return SuggestedStepPreview(
            list,
            list1,
            stepName
        )
    }
}
