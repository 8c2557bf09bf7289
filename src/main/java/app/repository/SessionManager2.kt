/*
 * Keeps the app session record in preferences and reports the session id to the analytics helper.
 * Each method reads the stored AppSession, changes fields with copy and saves the whole record
 * back. refreshSessionTime stamps the stop time that startNewSession and getDaysSinceStopped later
 * measure from.
 */
package app.repository

import analytics.MixpanelHelper
import app.preferences.PreferencesHelper
import com.steps.app.steps.v3.data.model.analytic.AppSession
import app.util.longOrZero
import models.AppSessionRepository
import tracking.MixpanelTracker
import java.util.concurrent.TimeUnit

class SessionManager2(
    private val preferencesHelper: PreferencesHelper,
    private val mixpanelHelper: MixpanelHelper
) : AppSessionRepository {

    override suspend fun refreshSessionTime() {
        val session = preferencesHelper.getAppSession()
        preferencesHelper.saveAppSession(
            session.copy(timeWhenStopped = System.currentTimeMillis())
        )
    }

    suspend fun getDaysSinceStopped(): Long {
        val followRequestedAt = preferencesHelper.getAppSession().timeWhenStopped
        // A stop time of zero means none was recorded, so the result is 0. Otherwise toDays
        // truncates, so a stop 50 hours ago gives 2.
        return if (followRequestedAt > 0) {
            val diff = System.currentTimeMillis() - followRequestedAt
            TimeUnit.MILLISECONDS.toDays(diff)
        } else {
            0L
        }
    }

    suspend fun isGfDialogShown2(): Boolean {
        val session = preferencesHelper.getAppSession()
        return session.isGfDialogShown ?: false
    }

    suspend fun setGfDialogShown() {
        val session = preferencesHelper.getAppSession()
        preferencesHelper.saveAppSession(session.copy(isGfDialogShown = true))
    }

    /**
     * Clears the first_session super property that login set.
     */
    fun endFirstSession() {
        mixpanelHelper.setFirstSession(false)
    }

    override suspend fun startNewSession() {
        val now = System.currentTimeMillis()
        val session: AppSession = preferencesHelper.getAppSession()
        val lastStop: Long = session.timeWhenStopped
        val isFirst = lastStop == 0L
        val diff = System.currentTimeMillis() - session.timeWhenStopped
        // The session is expired only when a stop time exists and more than expiredDelay
        // milliseconds have passed. For example, with a delay of 1800000 and a stop 2000000 ms
        // ago, the new id becomes now.
        val isExpired = session.timeWhenStopped > 0 && diff > session.expiredDelay
        // A new session id is started on first launch or after the expiry delay
        val newSessionId = if (isFirst || isExpired) now else session.session
        // Every start recomputes isGfDialogShown from isGfPopupExpired, replacing what
        // setGfDialogShown saved, and raises appSessionCount by one.
        val updatedSession: AppSession = session.copy(
            session = newSessionId,
            isGfDialogShown = !session.isGfPopupExpired(),
            appSessionCount = session.appSessionCount.longOrZero() + 1
        )

        preferencesHelper.saveAppSession(updatedSession)

        mixpanelHelper.detection(newSessionId.toString(), "session_id")
    }
}
