/*
 * Request body carrying one recommendations cursor, sent under the key
 * claim_recommendations_cursor.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AskAroundBody(
    @Expose
    @SerializedName("claim_recommendations_cursor") var recCursor: String
)
