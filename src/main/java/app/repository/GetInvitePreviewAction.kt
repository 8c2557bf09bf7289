/*
 * Fetches an invite code's preview from the API as a user preview, or null.
 */
package app.repository

class GetInvitePreviewAction(private val profileRepository: UserRepositoryImpl, private val inviteCode: String) {
    suspend operator fun invoke() = profileRepository.api.getUserInvitePreview(inviteCode)?.userInvitePreview?.toUserPreview()
}
