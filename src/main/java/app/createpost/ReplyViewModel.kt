/*
 * Keeps the state of a post screen, made of a main post and its reply list, and sends one-off
 * effects and errors through StateViewModel. The main post comes from saved state and is then
 * fetched again by id. Replies are appended one page at a time, and the cursor from each response
 * is kept for the next request. Two observers follow WorkManager jobs by id: on success they
 * reload the post and send a ReturnResultEffect, and on failure they send an error. A loading
 * placeholder is added before the main fetch and removed once it ends.
 */
package app.createpost

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

import app.analytics2.DispatchingReceiver as EventDispatcher
import app.sheet2.StateViewModel

import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.post.Post

import dagger.hilt.android.lifecycle.HiltViewModel

import errorhandling.ErrorManager

import errors.mapServiceError

import javax.inject.Inject

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import models.PostRepository
import models.UserRepository

@HiltViewModel
class ReplyViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val postRepository: PostRepository,
  val userRepository: UserRepository,
  val workManager: WorkManager,
  private val errorManager: ErrorManager,
  private val reviewEvents: EventDispatcher,
  val json: Json,
): StateViewModel<PostScreenState, PostProfileState>(
  PostScreenState(Post(), listOf(), false)
) {

  /**
   * Read once at construction, because init removes this key from the handle right after.
   */
  private val mainPost: Post? = savedStateHandle["OBJECT"]
  /**
   * Takes precedence over mainPost?.id when both are present.
   */
  private val mainPostId: String? = savedStateHandle["OBJECT_ID"]
  /**
   * Paging cursor from the latest successful fetch; it is null before any load and whenever a
   * response carries none.
   */
  var cursor: String? = null


  init {
    // After this only OBJECT_ID stays in the handle; the field above already holds the Post.
    savedStateHandle.remove<Post>("OBJECT")
    loadMainPost()
    // Shows the passed post without waiting for the fetch started on the line above.
    mainPost?.let { updateState { copy(mainPost = it) } }
  }

  // Drops the loading placeholder once loading has finished
  private fun removeLoadingItem() {
    // Works on a copy, so the list inside the current state is never changed in place.
    val currentList = ArrayList(currentState.replies)
    // Removes every placeholder, and does nothing when there is none.
    currentList.removeAll { it is BubbleConfig }
    updateState { copy(replies = currentList) }
  }

  fun addLoadingItem() {
    val currentList = ArrayList(currentState.replies)
    // This guard keeps at most one placeholder, so calling the method twice adds only one.
    if (BubbleConfig !in currentList) {
      currentList.add(BubbleConfig)
      updateState { copy(replies = currentList) }
    }
  }

  fun loadMainPost() {
    // The id comes first from OBJECT_ID, then from the passed post; with neither, nothing loads
    // and no placeholder is added.
    val id = mainPostId ?: mainPost?.id ?: return
    addLoadingItem()

    // The fetch runs in viewModelScope, so this method returns before the post arrives.
    viewModelScope.launch {
      when (val result = postRepository.fetchPost(id)) {
        is ResultWrapper.Success -> {
          // A success with a null post leaves both cursor and state unchanged. Otherwise the
          // replies are rebuilt from the post's first page, so a removed reply leaves the list.
          result.value.post?.let {
            cursor = result.value.cursor
            updateState(PostStateUpdater(it, this@ReplyViewModel, 1))
          }
        }
        is ResultWrapper.GenericError -> sendAction(ErrorState(result.error))
      }
      // Reached after both the success and the error branch, so the placeholder goes either way.
      removeLoadingItem()
    }
  }

  /**
   * Collects until the caller's coroutine is cancelled, because a LiveData flow does not complete
   * on its own.
   */
  suspend fun observeReplyWork(scheduledWork: WorkRequest, commentId: String?) {
    workManager.getWorkInfoByIdLiveData(scheduledWork.id).asFlow()
            .buffer()
      .collect {
        // States other than SUCCEEDED and FAILED, such as ENQUEUED or RUNNING, are ignored.
        when (it.state) {
          WorkInfo.State.SUCCEEDED -> {
            loadMainPost()
            val postId = currentState.mainPost.id
            // Sends the main post id together with the given comment id, marked as deleted.
            sendAction(ReturnResultEffect(ReturnPostResult(postId, commentId, isDeleted = true)))
          }
          WorkInfo.State.FAILED -> {
            // A missing message becomes an empty string before it is turned into a ServiceError.
            val message = it.outputData.getString("ERROR_MESSAGE") ?: ""
            val error = errorManager.createError(AppError.ServiceError::class, message)
            sendAction(ErrorState(error))
            // Clears the placeholder here, since a failure skips the reload that would otherwise
            // remove it.
            removeLoadingItem()
          }
          else -> {
          }
        }
      }
  }

  suspend fun loadReplies(params: HashMap<String, String>) {
    when(val result = postRepository.fetchPosts(params)) {
      is ResultWrapper.Success -> {
        // The cursor is replaced, not merged, so a null response or a null cursor resets it.
        cursor = result.value?.cursor
        val replies = result.value?.post ?: listOf()
        val currentList = ArrayList(currentState.replies)
        // A reply counts as mine when its creator's id equals the cached user's id; with no cached
        // user the comparison is against null.
        currentList.addAll(replies.map { ReplyItem(it, it.creatorPreview.id == userRepository.getCachedUser()?.id) })
        updateState { copy(replies = currentList) }
      }
      is ResultWrapper.GenericError -> sendAction(ErrorState(result.error))
    }
    removeLoadingItem()
  }

  suspend fun collectReviewEvents() {
    reviewEvents.dispatch()
  }

  /**
   * Works like observeReplyWork, but its effect has no reply id and isDeleted is false.
   */
  suspend fun observeMainPostWork(scheduledWork: WorkRequest) {
    workManager.getWorkInfoByIdLiveData(scheduledWork.id).asFlow()
        .buffer()
        .collect {
          when (it.state) {
            WorkInfo.State.SUCCEEDED -> {
              loadMainPost()
              val mainId = currentState.mainPost?.id ?: ""
              sendAction(ReturnResultEffect(ReturnPostResult(mainId, null, isDeleted = false)))
            }
            WorkInfo.State.FAILED -> {
              val message = it.outputData.getString("ERROR_MESSAGE") ?: ""
              // This builds the error through mapServiceError and toAppError, not createError.
              val error = errorManager.toAppError(message, errorManager.mapServiceError(AppError.ServiceError::class))
              sendAction(ErrorState(error))
              removeLoadingItem()
            }
            else -> {
            }
          }
        }
  }
}
