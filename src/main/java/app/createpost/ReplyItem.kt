/*
 * One reply entry in the screen's list, flagged when the cached user created it.
 */
package app.createpost

import com.steps.app.steps.v3.ui.model.post.Post

data class ReplyItem(
        val post: Post,
        val isMyReply: Boolean
): OpenSearchEvent() {
        override fun toString() = "Reply(post=$post, isMyReply=$isMyReply)"
}
