/*
 * Serializable session state: when the app last stopped, an expiry delay in milliseconds, a dialog
 * flag stored under the JSON key showGfDialog, and a session count.
 */
package com.steps.app.steps.v3.data.model.analytic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.concurrent.TimeUnit

@Serializable
data class AppSession(
    val session: Long = 0,
    val timeWhenStopped: Long = 0,
    @SerialName("showGfDialog")
    val isGfDialogShown: Boolean? = false,
    val expiredDelay: Long = DEFAULT_SESSION_EXPIRED_TIME,
    val appSessionCount: Long? = 0
) {
    /**
     * Days are truncated, so 23 hours gives 0 and false; with the default timeWhenStopped of 0 the
     * result is true.
     */
    fun isGfPopupExpired(): Boolean {
        val time = System.currentTimeMillis() - timeWhenStopped
        return TimeUnit.MILLISECONDS.toDays(time) >= EXPIRED_GF_POPUP_TIME
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, which is five minutes.
         */
        const val DEFAULT_SESSION_EXPIRED_TIME = 5 * 60 * 1000L
        const val EXPIRED_GF_POPUP_TIME = 1
    }
}
