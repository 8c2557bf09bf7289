/*
 * Turns the fragment results delivered to the post screen into ReplyViewModel calls, with kind
 * choosing the branch. A reply result enqueues create-post work, adds a loading row and then
 * follows that work in the view model's scope. A menu result is passed on to the fragment's
 * replyListener. A confirmed delete of the main post sends a result effect and then a close
 * effect. Any other delete result enqueues removal work, which is followed the same way as a new
 * reply.
 */
package app.createpost

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.posts.PostWorkUtils
import app.work.FeatureUtils
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import kotlinx.coroutines.launch

/**
 * Fragment result listener. Kind 0 handles a reply result, kind 1 forwards a menu click bundle,
 * any other kind handles a delete confirmation.
 */
class PostProfileResultHandler(
    val fragment: PostProfileFragment,
    val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // as? yields null when OBJECT is missing or has another type, and the result is
                // then ignored.
                val param = bundle.getParcelable<Parcelable>("OBJECT") as? CreatePostParam
                if (param != null) {
                    val operation = FeatureUtils.enqueueCreatePost(viewModel.workManager, viewModel.json, param)
                    viewModel.addLoadingItem()
                    viewModel.viewModelScope.launch {
                        viewModel.observeMainPostWork(operation)
                    }
                }
            }
            1 -> {
                fragment.replyListener.handlePostResult(bundle)
            }
            else -> {
                val viewModel = fragment.viewModel
                // getBoolean returns false when CONFIRM is absent.
                val confirm = bundle.getBoolean("CONFIRM")
                val postId = bundle.getString("OBJECT_ID")
                if (postId != null) {
                    val isMainPost = viewModel.currentState.mainPost.id == postId
                    if (confirm && isMainPost) {
                        // isDeleted is always true here, because this branch requires confirm.
                        val result = ReturnPostResult(
                            mainPostId = viewModel.currentState.mainPost.id,
                            replyId = null,
                            isDeleted = confirm
                        )
                        // The result effect is sent before the close effect, so handleAction posts
                        // REPLIES_FRAGMENT_RESULT before the screen closes.
                        viewModel.sendAction(ReturnResultEffect(result))
                        viewModel.sendAction(CloseScreenEffect)
                    } else {
                        val operation = PostWorkUtils.enqueueRemovePost(viewModel.workManager, postId)
                        viewModel.addLoadingItem()
                        viewModel.viewModelScope.launch {
                            viewModel.observeReplyWork(operation, postId)
                        }
                    }
                }
            }
        }
    }
}
