/*
 * Gson body that sends a list of tag ids under the JSON key "tags".
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class StepTagsBody(
  @SerializedName("tags")
  @Expose
  var tagsId: ArrayList<String>? = null
)
