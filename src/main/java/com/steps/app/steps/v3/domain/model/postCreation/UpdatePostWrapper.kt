/*
 * Pairs an updated post's id with an optional error message.
 */
package com.steps.app.steps.v3.domain.model.postCreation

data class UpdatePostWrapper(
    var postId: String? = null,
    var errorMessage: String? = null
)
