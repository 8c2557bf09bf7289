/*
 * Changes the comment count of the review whose id matches postId, then publishes the items and
 * clears the loading flag.
 */
package app.place

import app.feed.Reviews
import kotlinx.coroutines.withContext

suspend fun PlaceProfileViewModel.refreshReviews(isUndo: Boolean, postId: String) {
    withContext(defaultDispatcher) {
        val index = items.indexOfFirst { it is Reviews && it.reviews.id == postId }
        // If no review matches, items stay unchanged but are still published.
        if (index > -1) {
            (items[index] as? Reviews)?.let {
                items[index] = it.copy(
                    reviews = it.reviews.copy(
                        commentsCount = if (isUndo) {
                            // Undo never drops below zero, so a count of 0 stays 0.
                            it.reviews.commentsCount.minus(1).coerceAtLeast(0)
                        } else {
                            it.reviews.commentsCount.plus(1)
                        }
                    )
                )
            }
        }
    }
    publishItems()
    isLoadingLiveData.value = false
}
