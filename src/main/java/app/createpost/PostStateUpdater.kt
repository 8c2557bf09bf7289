package app.createpost

import com.steps.app.steps.v3.ui.model.post.Post

/**
 * Copies the screen state with [post] as the main post. Kind 0 also marks whether the post
 * belongs to the current user; any other kind rebuilds the reply items from its secondaries.
 */
class PostStateUpdater(val post: Post, val viewModel: ReplyViewModel, val kind: Int) :
    Function1<PostScreenState, PostScreenState> {
    override fun invoke(state: PostScreenState): PostScreenState {
        return when (kind) {
            // With no cached user the id is null, so isMyPost is true only if the creator id is
            // also null.
            0 -> state.copy(
                mainPost = post,
                isMyPost = viewModel.userRepository.getCachedUser()?.id == post.creatorPreview.id
            )
            else -> state.copy(
                mainPost = post,
                replies = post.secondaries.map { reply ->
                    ReplyItem(
                        reply,
                        reply.creatorPreview.id == viewModel.userRepository.getCachedUser()?.id
                    )
                }
            )
        }
    }
}
