/*
 * A map item that carries one post and an isMyPost flag.
 */
package app.feed

import com.steps.app.steps.v3.ui.model.post.Post

data class Reviews(
    val reviews: Post,
    val isMyPost: Boolean
) : MapItem()
