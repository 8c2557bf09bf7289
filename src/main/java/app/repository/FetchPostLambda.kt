/*
 * Loads a single post with its first page of comments. The request runs through
 * safeApiCall.safeCall with a FetchPostCall. On success, the response is rebuilt as a
 * SinglePostWrapper: the converted post carries the converted comments as its secondaries, and the
 * wrapper keeps the comments cursor. A GenericError is returned unchanged.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SinglePostResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.post.Post
import com.steps.app.steps.v3.ui.model.post.SinglePostWrapper

class FetchPostLambda(private val repository: ApiPostRepository, private val postId: String) {

    suspend operator fun invoke(): ResultWrapper<*> {
        val res = repository.safeApiCall.safeCall(FetchPostCall(repository, postId))
        return when (res) {
            is ResultWrapper.GenericError -> res
            is ResultWrapper.Success -> {
                val value: SinglePostResponse = res.value
                // Comments keep the response's order; an empty comments page gives an empty
                // secondaries list.
                val comms: MutableList<Post> = value.commentsList.posts.mapTo(mutableListOf()) { com ->
                    com.toModel()
                }
                val w = SinglePostWrapper()
                w.cursor = value.commentsList.cursor
                val p = value.post.toModel()
                p.secondaries = comms
                w.post = p
                ResultWrapper.Success(w)
            }
        }
    }
}
