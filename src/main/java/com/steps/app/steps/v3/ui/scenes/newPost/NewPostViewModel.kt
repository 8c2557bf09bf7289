/*
 * Keeps the state of the new-post screen and hands work to repositories. A CreatePostModel is set
 * by updateCreatePostModel, edited by updateDescription, and read by enable() and exit(). Picked
 * media become AttachmentObjects, which are published and then saved; after each save the enable
 * state is worked out again. Removing an attachment asks the repository first and changes the list
 * only when that succeeds. Location search passes a map id and coordinates to
 * LocationSearchManager. Exit publishes its result and then clears stored attachments in the
 * background.
 */
package com.steps.app.steps.v3.ui.scenes.newPost

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.sheet2.BaseViewModel

import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import com.steps.app.steps.v3.domain.model.gallery.ScaledLocalMedia
import com.steps.app.steps.v3.domain.model.postCreation.CreatePostModel
import com.steps.app.steps.v3.domain.model.postCreation.ImagesFromPrevious
import com.steps.app.steps.v3.domain.model.user.User

import events.AddPostScreenEvents
import events.AppEvents
import events.PostEvents
import events.ScreenShowEvents
import events.TileEvents

import hq.c_2

import j8.j0_2

import java.util.HashSet
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import livedata.SingleLiveEvent

import app.location.LocationManager as StepsLocationManager

import repository.AttachmentRepository
import repository.PostRepository
import repository.SearchRepository
import repository.StepRepository
import repository.UserRepository

import rx.RxSchedulers

import search.LocationSearchManager

class NewPostViewModel(
    private val attachmentRepository: AttachmentRepository,
    private val postRepository: PostRepository,
    stepRepository: StepRepository,
    private val workManager: j0_2,
    private val screenShowEvents: ScreenShowEvents,
    private val tileEvents: TileEvents,
    private val userRepository: UserRepository,
    private val addPostScreenEvents: AddPostScreenEvents,
    appContext: Context,
    private val stepsLocationManager: StepsLocationManager,
    event: AppEvents,
    postEvents: PostEvents,
    searchRepository: SearchRepository
) : BaseViewModel() {

    /**
     * Starts as an empty model and is replaced only when updateCreatePostModel gets a non-null
     * argument; every enable and exit result comes from whichever instance is current.
     */
    private var createPostModel = CreatePostModel()

    val postModelLiveData = MutableLiveData<CreatePostModel>()

    val userLiveData = MutableLiveData<User>()
    val attachmentsLiveData = MutableLiveData<List<AttachmentObject>>()

    var subscription: c_2? = null

    val progressState = SingleLiveEvent<Boolean>()
    val enableState = SingleLiveEvent<Boolean>()
    val exitState = SingleLiveEvent<Boolean>()
    val errorState = SingleLiveEvent<Throwable>()

    val mapLiveData = MutableLiveData<Any>()
    val locationLiveData = MutableLiveData<Any>()
    private val mapSearchManager = LocationSearchManager(
        appContext,
        searchRepository,
        userRepository,
        postEvents,
        stepsLocationManager
    )

    // Content paths of the attached media, so the same media is not attached twice; removing an
    // attachment frees its path
    private val addedContentPaths: HashSet<String> = HashSet()

    /**
     * The user is published only if the repository returns one; otherwise userLiveData stays
     * unset.
     */
    init {
        val user = userRepository.getUser()
        if (user != null) {
            userLiveData.value = user
        }
    }

    override fun onCleared() {
        super.onCleared()
        mapSearchManager.clear()
    }

    /**
     * The index is the position in the picked list, so skipped duplicates leave gaps: with three
     * items where the second is already attached, the attachments get indices 0 and 2.
     */
    fun addAttachments(list: List<ScaledLocalMedia>, imagesFromPrevious: List<ImagesFromPrevious>?) {
        val attachments = ArrayList<AttachmentObject>()
        list.forEachIndexed { index, media ->
            val photoUri = Uri.parse(media.contentPath)
            val contentPath = media.contentPath
            // A null content path is recorded as "", so only the first media item without a path
            // gets through.
            if (addedContentPaths.add(contentPath ?: "")) {
                val attachment = AttachmentObject(
                    null,
                    UUID.randomUUID().toString(),
                    "IMAGE",
                    contentUri = photoUri,
                    index = index,
                    imageSettings = media.imageSettings
                )
                attachments.add(attachment)
            }
        }

        // Earlier images are appended after the new media and are not checked against
        // addedContentPaths; their conversion depends on whether this is an update of an existing
        // post.
        imagesFromPrevious?.let { previous ->
            attachments.addAll(previous.map { it.toAttachmentObject(createPostModel.isUpdatePost()) })
        }

        // The published list replaces the previous value, so it holds only this call's
        // attachments.
        attachmentsLiveData.value = attachments

        // Nothing is saved for an empty batch; after a save the enable state is set on the main
        // scheduler, and errors are only printed.
        if (attachments.isNotEmpty()) {
            val disposable = attachmentRepository.saveAttachments(attachments)
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
                .subscribe({ enableState.value = createPostModel.enable() }, { it.printStackTrace() })
            addSubscription(disposable)
        }
    }

    fun sendAction(action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addPostScreenEvents.sendAction(action)
        }
    }

    /**
     * The exit result is published at once, before the background clearing of attachments has run.
     */
    fun exit() {
        val exitIntent = createPostModel.exit()
        exitState.value = exitIntent
        viewModelScope.launch(Dispatchers.IO) { attachmentRepository.clearAttachments() }
    }

    /**
     * With a null argument the current model is kept but is still published again. The sync uses
     * the model captured at this point, so a later replacement does not change what gets synced.
     */
    fun updateCreatePostModel(newCreatePostModel: CreatePostModel?) {
        newCreatePostModel?.let { createPostModel = it }

        if (createPostModel.isUpdatePost()) {
            val model = createPostModel
            viewModelScope.launch {
                postRepository.syncPost(model)
            }
        }

        locationLiveData.value = createPostModel.location
        postModelLiveData.value = createPostModel
    }

    /**
     * The text is trimmed before it is stored, so a description of only spaces counts as empty
     * when enable() runs.
     */
    fun updateDescription(newDescription: String) {
        createPostModel.newDescription = newDescription.trim()
        val enableIntent = createPostModel.enable()
        enableState.value = enableIntent
    }

    fun removeAttachment(id: String) {
        // This call runs before the repository removal and runs whatever that removal's result.
        workManager.a(id)
        val disposable = attachmentRepository.removeAttachment(id)
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
                .subscribe({
                    // The item leaves the list only after the repository removal succeeds; on
                    // failure the list is unchanged. Its path is freed, so the same media can be
                    // picked again.
                    attachmentsLiveData.value?.find { it.id == id }
                        ?.let { addedContentPaths.remove(it.fileUri?.toString() ?: "") }
                    attachmentsLiveData.value = attachmentsLiveData.value?.filterNot { it.id == id }
                }, { it.printStackTrace() })
        addSubscription(disposable)
    }

    fun searchLocation(query: String) {
        // The model's map id is used first, then the post's map id. If there is neither a map nor
        // a post, the search is skipped.
        val mapId = createPostModel.map?.id ?: (createPostModel.post ?: return).mapId

        val currentLocation = stepsLocationManager.getCurrentLocation()

        // Step coordinates first, then the post's, then the device location
        val lat = createPostModel.step?.lat
            ?: createPostModel.post?.lat ?: currentLocation.latitude

        val lng = createPostModel.step?.lon
            ?: createPostModel.post?.lon ?: currentLocation.longitude

        val latLng = LatLng(lat, lng)
        mapSearchManager.search(latLng, query, mapId)
    }

    /**
     * The description is built on the IO dispatcher. The also block then runs back in the caller's
     * context, where it stores the description and sets enableState; setting a LiveData value that
     * way needs a caller on the main thread.
     */
    private suspend fun loadDescription(content: MutableList<String>) =
        withContext(Dispatchers.IO) {
            postRepository.buildDescription(content)
        }.also { description ->
            createPostModel.description = description
            enableState.value = createPostModel.enable()
        }
}
