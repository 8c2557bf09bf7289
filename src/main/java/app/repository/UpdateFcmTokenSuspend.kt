/*
 * Deletes a non-null Firebase token on the server, then logs out and returns true; a thrown delete
 * skips logout.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.FirebaseToken

internal class UpdateFcmTokenSuspend(private val token: String?, private val owner: UserSessionManager) {
    suspend operator fun invoke(): Boolean {
        if (token != null) {
            owner.api.deleteFirebaseToken(FirebaseToken(token))
        }
       owner.logout()
        return true
    }
}
