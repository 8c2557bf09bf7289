/*
 * Request body that serializes as a JSON object whose tags array holds CreateTagItem entries.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateTagBody(
    @SerializedName("tags")
    @Expose
    var tags: List<CreateTagItem>? = null
)
