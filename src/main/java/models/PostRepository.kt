/*
 * Four suspend calls for posts, each returning a ResultWrapper: create, list, fetch one and delete
 * by id.
 */
package models

import com.steps.app.steps.v3.data.model.apiResponse.CreatePostResponse
import com.steps.app.steps.v3.data.model.request.CreatePostBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.post.PostWrapper
import com.steps.app.steps.v3.ui.model.post.SinglePostWrapper

/** Posts and replies. Implemented by app.repository.ApiPostRepository. */
interface PostRepository {
    suspend fun createPost(body: CreatePostBody): ResultWrapper<CreatePostResponse>

    /**
     * The query is a plain string map, and a successful result may still carry a null PostWrapper.
     */
    suspend fun fetchPosts(body: HashMap<String, String>): ResultWrapper<PostWrapper?>

    suspend fun fetchPost(id: String): ResultWrapper<SinglePostWrapper>

    /**
     * The result is star-projected, so callers learn success or failure but no typed payload.
     */
    suspend fun deletePostById(id: String): ResultWrapper<*>
}
