/*
 * Gson-filled metric holding a value and its change percent; the private setters keep callers
 * read-only, and absent keys stay 0.
 */
package com.steps.app.steps.v3.domain.model.insight

import com.google.gson.annotations.SerializedName

class InteractionsResponse {
    @SerializedName("change_percent")
    var changePercent: Double = 0.0
        private set

    @SerializedName("value")
    var value: Int = 0
        private set
}
