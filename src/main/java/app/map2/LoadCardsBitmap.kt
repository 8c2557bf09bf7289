/*
 * Builds a share-card bitmap from a title and description on the share helper's dispatcher. It
 * then reads a top and bottom colour from resources and passes all of them to an Instagram story
 * share action, which runs in the view model's scope.
 */
package app.map2

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.share.ShareCardBitmapTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadCardsBitmap(
    private val fragment: MapFragment,
    private val title: String,
    private val description: String
) {
    suspend operator fun invoke() {
        val helper = fragment.shareCeliacHelper
        val context = fragment.requireContext()
        // withContext suspends until the bitmap is built, so the share action below never starts
        // without a finished bitmap.
        val bitmap = withContext(helper.dispatcher) {
            ShareCardBitmapTask(context, title, description).invoke()
        }
        val viewModel = fragment.viewModel
        val topColor = ContextCompat.getColor(fragment.requireContext(), R.color.instagramShareTopColor)
        val bottomColor = ContextCompat.getColor(fragment.requireContext(), R.color.instagramShareBottomColor)
        // The share is launched in the view model's scope rather than awaited, so invoke returns
        // as soon as the launch happens.
        viewModel.viewModelScope.launch {
            ShareInstagramStoryAction(
                viewModel = viewModel,
                bitmap = bitmap,
                topColor = topColor,
                bottomColor = bottomColor,
                interactiveArea = "cards_under_map",
            ).invoke()
        }
    }
}
