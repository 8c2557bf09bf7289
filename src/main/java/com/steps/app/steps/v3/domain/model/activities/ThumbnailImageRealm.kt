/*
 * Stores a thumbnail in Realm keyed by its id and copies it into a parcelable ThumbnailImage.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ThumbnailImageRealm(
  @PrimaryKey
  var id: String = "",
  var imageId: String? = null
) : RealmObject() {

  fun toObject() = ThumbnailImage(
    id = id,
    imageId = imageId
  )
}
