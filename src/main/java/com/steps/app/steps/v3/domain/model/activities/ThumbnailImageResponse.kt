/*
 * Maps a thumbnail from the JSON keys _id and image_id and converts it into its Realm form.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName

class ThumbnailImageResponse(
  @SerializedName("_id")
  val id: String,
  @SerializedName("image_id")
  val imageId: String? = null
) {

  fun toRealm() = ThumbnailImageRealm(
    id = id,
    imageId = imageId
  )
}
