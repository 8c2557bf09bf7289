/*
 * Runs one dialog button's action, chosen by the which code given at construction, when invoked as
 * a no-argument function.
 */
package app.share

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.R
import kotlinx.coroutines.launch

internal class ShareDialogAction(
    private val fragment: ShareToCeliacDialog,
    private val which: Int
) : (() -> Unit) {
    override fun invoke() {
        // 0 dismisses, 1 shares the card as an image, and 2 and every other value share the link.
        when (which) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                val viewModel = fragment.shareViewModel
                // Colors are resolved before launching, while the fragment is attached, because
                // requireContext throws once it is not.
                val shareColor = ContextCompat.getColor(fragment.requireContext(), R.color.celiac_green)
                val backgroundColor = ContextCompat.getColor(fragment.requireContext(), R.color.celiac_light_grey)
                // The share runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the fragment's.
                viewModel.viewModelScope.launch {
                    viewModel.shareAsImage(shareColor, backgroundColor)
                }
            }
            2 -> {
                with(fragment.shareViewModel) {
                    // Nothing is sent when data or its share info is null.
                    data?.shareInfo?.let { sendAction(ShareAction.ShareLink(it)) }
                }
            }
            else -> {
                with(fragment.shareViewModel) {
                    data?.shareInfo?.let { sendAction(ShareAction.ShareLink(it)) }
                }
            }
        }
    }
}
