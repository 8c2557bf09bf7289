/*
 * Renders the place's share card on the helper's dispatcher, then hides the loading state, stores
 * the bitmap in the share view model, shows it and enables the share, save and link buttons.
 */
package app.share

import android.graphics.Bitmap
import com.steps.app.steps.v3.ui.model.step.Place
import kotlinx.coroutines.withContext

internal class LoadShareBitmapTask(
    private val fragment: ShareToCeliacDialog,
    private val place: Place
) {
    suspend fun load() {
        val helper = fragment.shareCeliacHelper
        val context = fragment.requireContext()
        // Only rendering leaves the caller's context; the view updates below run after it resumes,
        // and binding must still be non-null then.
        val bitmap: Bitmap = withContext(helper.dispatcher) {
            PlaceShareCardRenderer(place, context, helper).render()
        }
        fragment.showOtherLoading2(false)
        fragment.shareViewModel.bitmap = bitmap
        fragment.binding!!.imageBitmap.setImageBitmap(bitmap)
        fragment.binding!!.buttonShare.isEnabled = true
        fragment.binding!!.buttonSave.isEnabled = true
        fragment.binding!!.buttonLink.isEnabled = true
    }
}
