package app.mapupdate

import com.steps.app.steps.v3.ui.model.post.Post

/**
 * The taps of a review and its replies on the post profile screen.
 */
interface ReviewListener {
    fun onUserClick(userId: String)

    fun onPostMenuClick(post: Post)

    fun onReload()

    fun onReplyClick(post: Post)

    fun onLoadMore()
}
