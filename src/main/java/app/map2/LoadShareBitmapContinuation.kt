/*
 * A coroutine body that renders a share-card bitmap from the title and subtitle on the share
 * helper's dispatcher. It then launches a share action in the map view model's scope, so the
 * action runs under that scope rather than the caller's.
 */
package app.map2

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.share.ShareCardBitmapTask

class LoadShareBitmapContinuation(
    val fragment: StepListFragment,
    val cardTitle: String,
    val cardSubtitle: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val helper = fragment.shareCeliacHelper
        // Suspends until the bitmap task finishes, because the action launched below needs the
        // finished bitmap.
        val bitmap = withContext(
            helper.dispatcher,
            ShareCardBitmapTask(fragment.requireContext(), cardTitle, cardSubtitle)
        )

        val mapViewModel = fragment.mapViewModel
        // Both colors come from resource ids and go to the action together with a fixed string
        // argument.
        val color = ContextCompat.getColor(fragment.requireContext(), 2131100530)
        val color1 = ContextCompat.getColor(fragment.requireContext(), 2131100529)
        mapViewModel.viewModelScope.launch(
            block = ShareInstagramStoryAction(mapViewModel, bitmap, color, color1, "cards_list_view")
        )
    }
}
