/*
 * Bundles a place with a page of its posts, the paging cursor, the post total and a local flag.
 */
package com.steps.app.steps.v3.ui.model.step

import com.steps.app.steps.v3.ui.model.post.Post

data class StepProfileWrapper(
    val step: Place? = null,
    var post: List<Post>? = null,
    var cursor: String? = null,
    var postTotalResult: Int = 0,
    var isLocal: Boolean = false
)
