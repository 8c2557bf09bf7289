/*
 * Runs post creation from the screen's side. Picked media become attachment objects that are shown
 * at once, then saved and then uploaded, with upload results reaching attachmentsLiveData. Drafts
 * and finished posts are written on background coroutines. Location search is centred on the step
 * or post the new post is made on, and map details are fetched on request. addedContentPaths is
 * shared by setAttachments and removeAttachment, and each new upload or map request disposes the
 * one before it.
 */
package com.steps.app.steps.v3.ui.scenes.createPost.viewModel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import com.steps.app.steps.v3.domain.model.gallery.ScaledLocalMedia
import com.steps.app.steps.v3.domain.model.postCreation.CreatePostModel
import com.steps.app.steps.v3.domain.model.postCreation.ImagesFromPrevious
import com.steps.app.steps.v3.domain.model.postCreation.PostCreationRealm
import com.steps.app.steps.v3.domain.model.postCreation.STMapCreatePost

import coroutines.CoroutineLauncher

import createpost.BaseCreatePostViewModel

import dispatch.CoroutineContexts

import events.AddPostScreenEvents
import events.AppEvents
import events.PostEvents
import events.PreviousScreen
import events.ScreenShowEvents
import events.TileEvents

import java.util.ArrayList

import livedata.SingleLiveEvent

import app.location.LocationManager as StepsLocationManager

import mapdetails.MapDetailsRequests

import observers.CompletionObserver

import reactive.SubscriptionHandle

import repository.AttachmentRepository
import repository.PostRepository
import repository.SearchRepository
import repository.StepRepository
import repository.UserRepository

import scheduling.AppSchedulers

import scope.ViewModelScopes

import search.LocationSearchHelper

import util.Ids

import work.BackgroundWorkManager

class CreatePostViewModel(
    val attachmentRepository: AttachmentRepository,
    val postRepository: PostRepository,
    val stepRepository: StepRepository,
    val workManager: BackgroundWorkManager,
    val screenShowEvents: ScreenShowEvents,
    val tileEvents: TileEvents,
    postEvents: PostEvents,
    userRepository: UserRepository,
    appContext: Context,
    addPostScreenEvents: AddPostScreenEvents,
    searchRepository: SearchRepository,
    event: AppEvents,
    previousScreen: PreviousScreen,
    createPostModel: CreatePostModel,
    stepsLocationManager: StepsLocationManager,
) : BaseCreatePostViewModel(createPostModel, event, screenShowEvents, previousScreen, addPostScreenEvents, userRepository) {

    val submitState = SingleLiveEvent<Any>()
    val attachmentsLiveData: MutableLiveData<List<AttachmentObject>> = MutableLiveData()
    val loadingState = SingleLiveEvent<Any>()
    val errorState = SingleLiveEvent<Throwable>()
    val exitState = SingleLiveEvent<Boolean>()
    val attachments = MutableLiveData<List<AttachmentObject>>()
    val mapState = SingleLiveEvent<Any>()
    val locationState = SingleLiveEvent<Any>()
    val mapLiveData = MutableLiveData<STMapCreatePost>()
    /**
     * Content paths already turned into attachments; setAttachments adds to it and
     * removeAttachment takes from it.
     */
    val addedContentPaths = hashSetOf<String>()
    /**
     * Built once from constructor arguments and released in onCleared.
     */
    val locationSearchHelper: LocationSearchHelper = LocationSearchHelper(
        appContext,
        searchRepository,
        userRepository,
        postEvents,
        stepsLocationManager
    )

    /**
     * Handles of the latest upload and map-details requests, kept so a new request can dispose the
     * old one and only the newest result reaches LiveData.
     */
    var attachmentDisposable: SubscriptionHandle? = null
    var locationDisposable: SubscriptionHandle? = null

    override fun onCleared() {
        super.onCleared()
        locationSearchHelper.release()
    }

    /**
     * Nothing is saved when createPostModel.body returns null for the given state; otherwise the
     * draft is written on the background context.
     */
    fun savePostDraft(syncState: SyncState<PostCreationRealm>?) {
        val postDraft = createPostModel.body(syncState) ?: return
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineContexts.background) {
            postRepository.savePostDraft(postDraft)
        }
    }

    /**
     * Each new item becomes an IMAGE attachment with a fresh random id and its position in the
     * input list as index, so indexes skip where duplicates are dropped: for items 0, 1 and 2,
     * where 1 repeats a known path, the indexes are 0 and 2. Images from a previous post are
     * appended after them and tied to the current draft id.
     */
    fun setAttachments(list: List<ScaledLocalMedia>, imageFromPrevious: List<ImagesFromPrevious>?) {
        val res = arrayListOf<AttachmentObject>()
        list.forEachIndexed { index, it ->
            val imgUri = Uri.parse(it.getContentPath())
            // add() returns false for a path already seen, even from an earlier call, so the same
            // media is never attached twice (removing an attachment frees its path); every null path counts as "", so only the first such
            // item is kept.
            if (addedContentPaths.add(it.getContentPath() ?: "")) {
                res.add(
                    AttachmentObject(
                        null,
                        Ids.randomId("toString(...)"),
                        "IMAGE",
                        locationUri = imgUri,
                        index = index,
                        imageSettings = it.getImageSettings()
                    )
                )
            }
        }
        imageFromPrevious?.let { res.addAll(it.map { image -> image.toAttachmentObject(postDraftId()) }) }

        //set media to attachments list
        attachments.value = res

        // With an empty result nothing is saved or uploaded, and any running upload is left alone.
        if (res.isNotEmpty()){
            // Saving comes first, on the io scheduler; only the saved copies are passed on to
            // upload, on the main thread, and a save error is only printed.
            val disposable = attachmentRepository.saveAttachments(res)
                .runOn(AppSchedulers.io)
                .deliverOn(AppSchedulers.main)
                .subscribeBoth(
                    { saved -> uploadAttachments(this, ArrayList(saved)) },
                    { error -> error.printStackTrace() }
                )
            addDisposable(disposable)
        }
    }

    /**
     * An empty list does nothing. Otherwise the previous upload is disposed before the new one
     * starts, so a stale result cannot overwrite a newer one.
     */
    private fun uploadAttachments(viewModel: CreatePostViewModel, attachments: ArrayList<AttachmentObject>) {
        if (!attachments.isEmpty()) {
            viewModel.attachmentDisposable?.dispose()
            val scheduler = AppSchedulers.computation
            viewModel.attachmentDisposable = viewModel.attachmentRepository.uploadAttachments(attachments)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(AppSchedulers.main)
                .subscribe(viewModel::onAttachmentSaved, { error -> error.printStackTrace() })
            viewModel.attachmentDisposable?.let { viewModel.addDisposable(it) }
        }
    }

    /**
     * Upload results go to attachmentsLiveData, which is separate from attachments, the list built
     * in setAttachments.
     */
    private fun onAttachmentSaved(attachments: List<AttachmentObject>) {
        attachmentsLiveData.value = attachments
    }

    /**
     * When currentMap gives null, nothing is submitted; action is passed through unchanged to
     * upsertPost.
     */
    fun submitPost(action: String) {
        val post = currentMap() ?: return
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineContexts.background) {
            postRepository.upsertPost(post, action)
        }
    }

    /**
     * The exit result is published straight away, and the draft's attachments are cleared
     * afterwards on the background context.
     */
    fun onExitRequested() {
        exitState.value = createPostModel.exit()

        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineContexts.background) {
            attachmentRepository.clearDraftAttachments(postDraftId())
        }
    }

    fun searchLocations(query: String) {
        // Returns early when no model is loaded; the map id comes from the model's map, and the
        // search is abandoned if there is neither a map nor a post.
        val createPostModel = createPostModelData.value as CreatePostModel? ?: return
        // a post without a map of its own takes the map id of the post it is made on
        val mapId = createPostModel.getMap()?.getId() ?: (createPostModel.getPost() ?: return).getMapId()

        // Step-based posts and reposts use the step's coordinates, and a post made on a post uses
        // that post's; a LatLng exists only when both lat and lon are present, otherwise null
        // reaches the helper.
        val latLng = if (createPostModel?.isCreatePostOnStep() == true
            || createPostModel?.isRepostFromStep() == true
            || createPostModel?.isRepost() == true
        ) {
            createPostModel.getStep()?.getLat()?.let{ lat ->
                createPostModel.getStep()?.getLon()?.let{ lon -> LatLng(
                    lat,
                    lon
                ) }
            }
        } else if (createPostModel?.isCreatePostOnPost() == true && createPostModel.getPost() != null) {
            createPostModel.getPost()?.getLat()?.let{ lat ->
                createPostModel.getPost()?.getLon()?.let{ lon -> LatLng(
                    lat,
                    lon
                ) }
            }
        } else null

        searchHelperSearch(latLng, query, mapId)
    }

    private fun searchHelperSearch(latLng: LatLng?, query: String, mapId: String?) {
        locationSearchHelper.search(latLng, query, mapId)
    }

    /**
     * Background work registered under the attachment id is cancelled before the stored attachment
     * is deleted.
     */
    fun removeAttachment(id: String) {
        workManager.cancel(id)
        val completion = attachmentRepository.deleteAttachment(id)
            .executeOn(AppSchedulers.io)
            .callbackOn(AppSchedulers.main)
        val observer = CompletionObserver(
            0,
            { error: Throwable -> error.printStackTrace() },
            {
                // The item leaves the list only after the delete succeeds; on failure the list is
                // unchanged. Its path is freed, so the same media can be picked again.
                attachments.value?.find { it.id == id }
                    ?.let { addedContentPaths.remove(it.fileUri?.toString() ?: "") }
                attachments.value = attachments.value?.filterNot { attachment ->
                    attachment.id == id
                }
            }
        )
        completion.subscribeObserver(observer)
        // Registering the observer lets the base view model dispose it, dropping the list update
        // if the delete is still running.
        addDisposable(observer)
    }

    /**
     * Disposes any earlier map request first; the map id is passed twice, with "map", and a
     * failure goes to errorState instead of mapLiveData.
     */
    internal fun loadMapDetails(map: STMapCreatePost, locationId: String) {
        locationDisposable?.dispose()
        locationDisposable = MapDetailsRequests.load(stepRepository, map.getId(), locationId, "map", map.getId())
            .subscribeOn(AppSchedulers.io)
            .observeOn(AppSchedulers.main)
            .subscribe(
                { details -> mapLiveData.value = details },
                { error -> errorState.value = error }
            )
        locationDisposable?.let { addDisposable(it) }
    }
}
