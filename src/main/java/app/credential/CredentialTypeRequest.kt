/*
 * Passes type and data to AnalyticsTracker2, then rejects an empty type with
 * IllegalArgumentException.
 */
package app.credential

import android.os.Bundle
import app.analytics2.AnalyticsTracker2

open class CredentialTypeRequest(type: String, data: Bundle) :
        AnalyticsTracker2(type, data) {

    init {
        type.isNotEmpty() || throw IllegalArgumentException("type should not be empty")
    }
}
