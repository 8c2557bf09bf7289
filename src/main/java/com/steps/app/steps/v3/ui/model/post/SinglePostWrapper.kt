/*
 * Mutable holder of one nullable post and a nullable cursor string.
 */
package com.steps.app.steps.v3.ui.model.post

data class SinglePostWrapper(
    var post: Post? = null,
    var cursor: String? = null
)
