/*
 * Gson request body that holds a single nullable value under the key name.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditTagBody(
    @SerializedName("name")
    @Expose
    var name: String? = null
)
