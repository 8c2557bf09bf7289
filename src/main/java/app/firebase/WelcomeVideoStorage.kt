/*
 * Picks one of two welcome videos in the Storage folder "welcome" by the referral flag and fetches
 * its download URL on the IO dispatcher.
 */
package app.firebase

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Fetches the welcome video download URL from Firebase Storage.
 */
class WelcomeVideoStorage(
    private val ioDispatcher: CoroutineDispatcher,
) {

    private val videoRef: StorageReference = FirebaseStorage.getInstance().getReference(VIDEO_PATH)

    /** Returns [Uri.EMPTY] when the download URL cannot be fetched. */
    suspend fun getDownloadUrl(hasWelcomeReferral: Boolean): Uri {
        return withContext(ioDispatcher) {
            try {
                // Child names resolve against videoRef, giving welcome/atly_link_invited.mp4 or
                // welcome/steps_welcome_video.mp4.
                videoRef.child(
                    if (hasWelcomeReferral) "atly_link_invited.mp4" else "steps_welcome_video.mp4"
                ).downloadUrl.await()
            } catch (e: Exception) {
                // Every exception ends here, so callers detect failure only by comparing the
                // result with Uri.EMPTY.
                Uri.EMPTY
            }
        }
    }

    private companion object {
        const val VIDEO_PATH = "welcome"
    }
}
