/*
 * Request body whose required recCursor is serialized under the name claim_recommendations_cursor.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AskAroundBody(
    @SerialName("claim_recommendations_cursor")
    var recCursor: String
)
