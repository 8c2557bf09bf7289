/*
 * Wraps post items with a paging cursor and count, all defaulted.
 */
package com.steps.app.steps.v3.domain.model.post

data class PostWrapper(
    var post: List<PostItemWrapper>? = null,
    var cursor: String? = null,
    var count: Int = 0
)
