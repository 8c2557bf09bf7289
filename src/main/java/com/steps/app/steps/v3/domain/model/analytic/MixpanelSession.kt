/*
 * Immutable session record holding two Long values plus an expiry delay that defaults to the
 * companion constant.
 */
package com.steps.app.steps.v3.domain.model.analytic

data class MixpanelSession(
    val session: Long,
    val timeWhenStopped: Long,
    val expiredDelay: Long = DEFAULT_SESSION_EXPIRED_TIME
) {
    companion object {
        // 5 min
        const val DEFAULT_SESSION_EXPIRED_TIME = 300_000L
    }
}
