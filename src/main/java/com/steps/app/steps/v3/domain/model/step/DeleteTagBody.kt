/*
 * Gson request body that serializes a list of tag ids under the key tag_ids.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteTagBody(
    @SerializedName("tag_ids")
    @Expose
    var tagIds: List<String>? = null
)
