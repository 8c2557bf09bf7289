/*
 * Waits until the fragment is resumed, then saves the returned post's main id.
 */
package app.place

import androidx.lifecycle.withResumed
import app.createpost.ReturnPostResult

suspend fun ResumedStateJob(fragment: PlaceProfileFragment, state: ReturnPostResult) {
    fragment.lifecycle.withResumed {
        fragment.viewModel.savePost(state.mainPostId)
    }
}
