package gallery

import android.os.Bundle
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The gallery's fragment results: kind 0 shows the folder picked in the folder list (its
 * "bucketId"), kind 1 reloads the images after the camera saved a photo.
 */
class PreferencesLock(private val fragment: GalleryBottomSheet, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.getViewModel()
        when (kind) {
            0 -> viewModel.showFolder(bundle.getLong("bucketId"))
            else -> viewModel.viewModelScope.launch { viewModel.loadImages() }
        }
    }
}
