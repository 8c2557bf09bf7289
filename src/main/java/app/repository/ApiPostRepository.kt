/*
 * Wraps post API calls in safeApiCall on ioDispatcher and returns ResultWrapper values. fetchPosts
 * also maps the response root into a PostWrapper holding the cursor, count and converted posts.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.post.SinglePostWrapper
import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.data.model.apiResponse.CreatePostResponse
import com.steps.app.steps.v3.data.model.apiResponse.PostResponseRoot
import com.steps.app.steps.v3.data.model.request.CreatePostBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.post.PostWrapper
import kotlinx.coroutines.CoroutineDispatcher
import models.PostRepository
import network.api.StepsApi

class ApiPostRepository(
	val api: StepsApi,
	val safeApiCall: SafeApiCaller,
	private val ioDispatcher: CoroutineDispatcher,
) : PostRepository {

	override suspend fun createPost(body: CreatePostBody): ResultWrapper<CreatePostResponse> =
		safeApiCall.callSafely(ioDispatcher) {
			api.createPost(body)
		}

	@Suppress("UNCHECKED_CAST")
	override suspend fun fetchPost(id: String) = FetchPostLambda(this, id)() as ResultWrapper<SinglePostWrapper>

	override suspend fun deletePostById(id: String) =
		safeApiCall.callSafely(ioDispatcher) { GetByKeyAction(this, id)() }

	override suspend fun fetchPosts(
		body: HashMap<String, String>,
	): ResultWrapper<PostWrapper?> {
		val result = safeApiCall.callSafely(ioDispatcher) {
			api.getPosts(body)
		}
		// A null data value passes this nullable cast and leaves the default wrapper below
		// untouched.
		val root = result.data as PostResponseRoot?
		var post = PostWrapper()
		// If the call failed or carried no root, post stays a default PostWrapper, so a Success
		// with null data still becomes a Success holding an empty wrapper.
		if (result.isSuccess && root != null) {
			post.cursor = root.cursor
			post.count = root.totalResults
			post.post = root.posts.map { it.toModel() }
		}
		// The error is passed through unchanged; only a success is rewrapped around the mapped
		// post.
		return when (result) {
			is ResultWrapper.GenericError -> result
			is ResultWrapper.Success -> ResultWrapper.Success(post)
		}
	}
}
