/*
 * Holds the result of a step-by-id load: the step, its posts, a paging cursor, a post total and a
 * found flag that defaults to false.
 */
package com.steps.app.steps.v3.domain.model.step

import com.steps.app.steps.v3.domain.model.post.PostResponse

data class StepByIdResponseWrapper(
    var step: Step? = null,
    var post: ArrayList<PostResponse>? = null,
    var cursor: String? = null,
    var postTotalResult: Int = 0,
    var hasFoundStep: Boolean = false
)
