/*
 * SubscriptionResult for feedback; both constructors leave stepId empty unless it is given
 * explicitly.
 */
package app.map2

import app.feedback.SafetyCallbackParams

data class OpenFeedbackScreen(val mapId: String, val stepId: String = "", val params: SafetyCallbackParams) :
        SubscriptionResult() {
    constructor(mapId: String, params: SafetyCallbackParams) : this(mapId, "", params)
}
