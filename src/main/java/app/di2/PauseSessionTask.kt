/*
 * Refreshes the session time through appSessionRepository, which must be a SessionManager2.
 */
package app.di2

import app.repository.SessionManager2
import com.steps.app.steps.v3.StepApp

suspend fun StepApp.pauseTask() {
    (appSessionRepository as SessionManager2).refreshSessionTime()
}
