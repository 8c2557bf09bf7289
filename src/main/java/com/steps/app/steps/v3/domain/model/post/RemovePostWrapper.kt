/*
 * Holds an optional post and an optional message, both null unless given.
 */
package com.steps.app.steps.v3.domain.model.post

class RemovePostWrapper(
    val post: Post? = null,
    val message: String? = null
)
