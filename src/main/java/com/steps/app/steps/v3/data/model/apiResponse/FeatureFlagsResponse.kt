/*
 * Decodes the feature_flags JSON object into a mutable map from flag name to a value of any type,
 * with AnySerializer handling each value; the map is empty when the key is absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import app.serializers.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class FeatureFlagsResponse(
    @SerialName("feature_flags")
    var features: HashMap<String, @Serializable(with = AnySerializer::class) Any?> = hashMapOf()
)
