/*
 * Calls the repository API's getProfilePictureUpload and returns its result unchanged.
 */
package app.repository

class FetchApiCoroutine(private val repo: AttachmentUploadRepository) {
    private suspend operator fun invoke() =
        repo.api.getProfilePictureUpload()
}
