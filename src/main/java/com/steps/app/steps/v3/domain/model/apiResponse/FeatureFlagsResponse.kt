/*
 * Holds the feature_flags JSON object as a mutable map from flag name to enabled value.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.HashMap

class FeatureFlagsResponse {
    /**
     * Starts empty, so a reply without this key still gives a usable map.
     */
    @SerializedName("feature_flags")
    @Expose
    var features : HashMap<String,Boolean> = HashMap()
}
