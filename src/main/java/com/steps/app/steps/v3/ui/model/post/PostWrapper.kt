/*
 * Mutable holder: nullable post list, nullable cursor, count defaulting to zero.
 */
package com.steps.app.steps.v3.ui.model.post

data class PostWrapper(
    var post: List<Post>? = null,
    var cursor: String? = null,
    var count: Int = 0
)
