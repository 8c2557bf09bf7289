/*
 * Persists a step preview in Realm and rebuilds the parcelable SuggestedStepPreview from it.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import com.steps.app.steps.v3.domain.model.post.TitleTextArray
import com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm

import io.realm.RealmList
import io.realm.RealmObject

import java.util.ArrayList

open class SuggestedStepPreviewRealm(
  var textArray: RealmList<TitleTextArrayRealm>? = null,
  var attachments: RealmList<AttachmentRealm>? = null,
  var stepName: String? = null,
) : RealmObject() {

  /**
   * A null Realm list comes back as an empty ArrayList rather than null, so objects built here
   * start with non-null lists and parcel with a flag of 1.
   */
  fun toObject() = SuggestedStepPreview(
    textArray = ArrayList<TitleTextArray>().apply {
      textArray?.forEach { add(it.toTextArray()) }
    },
    attachments = ArrayList<Attachment>().apply {
      attachments?.forEach { add(it.toAttachment()) }
    },
    stepName = stepName
  )
}
