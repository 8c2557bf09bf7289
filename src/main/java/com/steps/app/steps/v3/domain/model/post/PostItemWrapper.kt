/*
 * Wraps one feed row, which is either a post or a marker row such as the create-post prompt, a
 * loading row or the end item, and pushes location and mention data into the wrapped post.
 */
package com.steps.app.steps.v3.domain.model.post

import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class PostItemWrapper(
        var post: Post? = null,
        val isAllCaughtUp: Boolean = false,
        val header: FeedHeader? = null,
        val loading: Boolean = false,
        val isTheEndItem: Boolean = false,
        val isCreatePostItem: Boolean = false,
        val userImage: String? = null,
        var stepsMentions: List<StepsMentions> = arrayListOf()) {

    /**
     * A null post counts as not pinned.
     */
    fun isPinned(): Boolean = post?.isPinned ?: false

    /**
     * Changes the wrapped post in place and returns this same wrapper, not a copy; does nothing
     * when post is null.
     */
    fun updateFeedPostWrapper(userLatLng: LatLng, displayMetrics: String, additionalData: String?): PostItemWrapper {
        post?.updatePostModelWithAdditionalData(displayMetrics, userLatLng, additionalData)
        return this
    }

    fun updatePostWithMention() {
        // Shares the wrapper's list with the post; ignored when post is null.
        post?.stepsMentions = stepsMentions
    }

    companion object {
        /**
         * Each factory sets one flag and leaves post null.
         */
        fun createPost(userImage: String?): PostItemWrapper = PostItemWrapper(isCreatePostItem = true, userImage = userImage)
        fun endItem(): PostItemWrapper = PostItemWrapper(isTheEndItem = true)
        fun load(): PostItemWrapper = PostItemWrapper(loading = true)
    }
}
