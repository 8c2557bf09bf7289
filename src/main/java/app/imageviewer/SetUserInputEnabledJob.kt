/*
 * After a 500 ms delay, sets whether the pager accepts swipes.
 */
package app.imageviewer

import kotlinx.coroutines.delay

internal suspend fun ImageViewerFragment.setUserInputEnabledJob(enabled: Boolean) {
    delay(500L)
    binding.pager.isUserInputEnabled = enabled
}
