/*
 * One feed list entry: a post, an end marker, an optional header or a loading placeholder.
 */
package com.steps.app.steps.v3.domain.model.post

public data class FeedItemWrapper(
    public var post: Post = Post(),
    public val isTheEndItem: Boolean = false,
    public val header: FeedHeader? = null,
    val loading: Boolean = false
) {
    public companion object {
        /**
         * Placeholder entry with an empty Post and loading set.
         */
        public fun load(): FeedItemWrapper = FeedItemWrapper(
            Post(), loading = true
        )
    }
}
