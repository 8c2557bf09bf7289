package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SinglePostResponse

/**
 * The post with its first page of comments, as FetchPostLambda hands it to safeCall.
 */
class FetchPostCall(private val repository: ApiPostRepository, private val postId: String) :
    suspend () -> SinglePostResponse {
    override suspend operator fun invoke() = repository.api.getPost(postId)
}
