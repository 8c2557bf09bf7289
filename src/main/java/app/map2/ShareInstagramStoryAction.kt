/*
 * Saves bitmap to image storage on its ioDispatcher. If a URI comes back, it posts
 * OpenInstagramAction with an InstagramSharing built from that URI and both colors, plus
 * sharingAppManager's intent. The quote event for source is tracked even when saving yields no
 * URI.
 */
package app.map2

import android.graphics.Bitmap
import app.media.SaveStoryBitmap
import app.share2.InstagramSharing
import kotlinx.coroutines.withContext

class ShareInstagramStoryAction(
    private val viewModel: MapViewModel,
    private val bitmap: Bitmap,
    private val startColor: Int,
    private val endColor: Int,
    private val source: String
) {
    suspend operator fun invoke() {
        val imageStorage = viewModel.mediaStorageRepository.imageStorage
        val uri = withContext(imageStorage.ioDispatcher) {
            SaveStoryBitmap(null, imageStorage, bitmap).invoke()
        }

        uri?.let {
            // Masking with 0xFFFFFF drops the alpha byte so each color prints as six hex digits,
            // e.g. 0xFF1A2B3C becomes #1A2B3C.
            val instagramSharing = InstagramSharing(
                uri = it,
                backgroundTopColor = String.format("#%06X", 0xFFFFFF and startColor),
                backgroundBottomColor = String.format("#%06X", 0xFFFFFF and endColor)
            )
            viewModel.navigationEvents.value = OpenInstagramAction(
                sharing = instagramSharing,
                intent = viewModel.sharingAppManager.instagramSharing(instagramSharing)
            )
        }

        viewModel.trackEvent(
            eventCategory = source,
            eventAction = "quote",
            eventLabel = "instagram_story"
        )
    }
}
