/*
 * Screen state held by ReplyViewModel: the main post, the reply list entries including the loading
 * placeholder, and the isMyPost flag.
 */
package app.createpost

import com.steps.app.steps.v3.ui.model.post.Post

data class PostScreenState(
        val mainPost: Post,
        val replies: List<OpenSearchEvent>,
        val isMyPost: Boolean
) {
        override fun toString() = "State(mainPost=$mainPost, replies=$replies, isMyPost=$isMyPost)"
}
