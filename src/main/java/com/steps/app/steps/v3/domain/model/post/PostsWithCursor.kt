/*
 * Pairs one post with an optional cursor string, which defaults to null.
 */
package com.steps.app.steps.v3.domain.model.post

data class PostsWithCursor (val cursor: String? = null,
                            val posts: Post)
