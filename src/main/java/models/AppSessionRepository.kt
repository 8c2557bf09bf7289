package models

/** The app session: when it started and was last active. Implemented by app.repository.SessionManager2. */
interface AppSessionRepository {
    suspend fun startNewSession()

    suspend fun refreshSessionTime()
}
