/*
 * Bundles a step with a page of its posts, a cursor, a total post count and two flags.
 */
package com.steps.app.steps.v3.domain.model.step

import com.steps.app.steps.v3.domain.model.post.PostItemWrapper

/**
 * As a data class, its equals and copy cover all six constructor properties.
 */
data class StepProfileWrapper(
    val step: Step? = null,
    var post: List<PostItemWrapper>? = null,
    var cursor: String? = null,
    var postTotalResult: Int = 0,
    var isLocal: Boolean = false,
    var hasFoundStep: Boolean = false
)
