/*
 * Gson model that reads a recommendation user's id from the JSON "_id" key.
 */
package com.steps.app.steps.v3.domain.model.recommendation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecommendationUserResponse(
    @SerializedName("_id")
    @Expose
    var id: String? = null
)
