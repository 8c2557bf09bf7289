/*
 * Gson model that pairs a category name with its tag names under the JSON keys name and tag_names;
 * either may be null.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddTagCategoryItem (
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("tag_names")
    var tagNames: List<String>? = null
)
