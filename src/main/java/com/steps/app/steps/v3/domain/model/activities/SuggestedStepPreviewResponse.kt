/*
 * Receives a step preview from JSON through Gson, using the snake_case keys in the annotations,
 * and converts it into its Realm form for storage.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import com.steps.app.steps.v3.domain.model.post.AttachmentsResponse
import com.steps.app.steps.v3.domain.model.post.TextTitleArrayResponse
import com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm

import io.realm.RealmList

class SuggestedStepPreviewResponse(
  @SerializedName("text_array")
  var textArray: List<TextTitleArrayResponse>?,
  @SerializedName("attachments")
  var attachments: List<AttachmentsResponse>?,
  @SerializedName("step_name")
  var stepName: String?,
) {

  /**
   * A missing or null JSON list becomes an empty RealmList, so objects created here hold no null
   * list; each item is converted with its own toRealm.
   */
  fun toRealm() = SuggestedStepPreviewRealm(
    textArray = RealmList<TitleTextArrayRealm>().apply {
      textArray?.forEach { add(it.toRealm()) }
    },
    attachments = RealmList<AttachmentRealm>().apply {
      attachments?.forEach { add(it.toRealm()) }
    },
    stepName = stepName,
  )
}
