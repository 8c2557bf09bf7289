/*
 * Effect type holding a single Post, sent through the PostProfileState action channel.
 */
package app.createpost

import com.steps.app.steps.v3.ui.model.post.Post

data class ShowMainPostMenuEffect(
        val post: Post
): PostProfileState() {
        override fun toString() = "ShowMainPostMenu(post=$post)"
}
