/*
 * Waits 100 ms, then, once the fragment is resumed, sets its blurred image view's visibility and,
 * when showing over laid-out content, fills it with a fresh blurred bitmap.
 */
package app.invite

import androidx.core.view.isVisible
import androidx.lifecycle.withResumed
import kotlinx.coroutines.delay

suspend fun updateBlurredView(fragment: ContactsFragment, show: Boolean) {
    delay(100L)
    fragment.lifecycle.withResumed {
        fragment.binding.ivBlurred.isVisible = show
        // only capture the blur once the content has been laid out
        if (show && fragment.binding.contentLayout.width > 0 && fragment.binding.contentLayout.height > 0) {
            val bitmap = fragment.createBlurredBitmap()
            fragment.binding.ivBlurred.setImageBitmap(bitmap)
        }
    }
}
