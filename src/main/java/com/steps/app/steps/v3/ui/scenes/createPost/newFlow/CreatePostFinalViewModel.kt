/*
 * Prepares the last step of creating a post. On construction it works out coordinates for the
 * selected location and fetches its title and address. The request it uses depends on whether the
 * location is a location, a step or a place. It also loads the current user's image.
 * showAttachments later turns picked media and images from earlier posts into attachment objects,
 * hands them to attachmentsLive and starts their upload, whose outcome goes to uploadedLive.
 */
package com.steps.app.steps.v3.ui.scenes.createPost.newFlow

import android.content.Context
import android.net.Uri

import androidx.lifecycle.f0_2

import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import com.steps.app.steps.v3.domain.model.gallery.ScaledLocalMedia
import com.steps.app.steps.v3.domain.model.locationAround.LocationAround
import com.steps.app.steps.v3.domain.model.postCreation.CreatePostModel
import com.steps.app.steps.v3.domain.model.postCreation.ImagesFromPrevious
import com.steps.app.steps.v3.domain.model.postCreation.STMapCreatePost

import data.LocationRepositoryImpl
import data.StepRepositoryImpl

import events.AddPostScreenEvents
import events.AnalyticsEvents
import events.PostEvents
import events.PreviousScreen
import events.ShowEvents

import hq.c_2

import java.util.ArrayList
import java.util.HashSet
import java.util.UUID

import livedata.EventLiveData

import app.location.LocationManager as StepsLocationManager

import postcreation.CommentMode

import repository.AttachmentRepository
import repository.LocationRepository
import repository.PostRepository
import repository.SearchRepository
import repository.StepRepository
import repository.UserRepository

import schedulers.RxSchedulers

import search.SearchHelper

import work.WorkManagerScheduler

class CreatePostFinalViewModel(
    private val attachmentRepository: AttachmentRepository,
    private val postRepository: PostRepository,
    private val workManager: WorkManagerScheduler,
    locationRepository: LocationRepository,
    userRepository: UserRepository,
    stepRepository: StepRepository,
    postEvents: PostEvents,
    private val event: AnalyticsEvents,
    addPostScreenEvents: AddPostScreenEvents,
    searchRepository: SearchRepository,
    private val screenShowEvents: ShowEvents,
    previousScreen: PreviousScreen,
    createPostModel: CreatePostModel,
    appContext: Context,
    stepsLocationManager: StepsLocationManager
) : CommentMode(createPostModel, event, screenShowEvents, previousScreen, addPostScreenEvents, userRepository) {

    val mapSubject = EventLiveData<STMapCreatePost>()
    val uploadedLive = f0_2<Boolean>()
    val placesSubject = EventLiveData<List<LocationAround>>()
    val attachmentsLive = f0_2<List<AttachmentObject>>()
    private val finishEvent = EventLiveData<Unit>()
    val titleLive = f0_2<String?>()
    val addressLive = f0_2<String?>()
    val imageLive = f0_2<String?>()

    private val latLngLive = f0_2<LatLng>()
    val selectedLive = f0_2<LatLng>()

    /**
     * Content paths already turned into attachments. The set lives as long as the view model, so a
     * path picked in an earlier showAttachments call is skipped later.
     */
    private val pickedContentPaths = HashSet<String>()
    private val searchHelper =
        SearchHelper(appContext, searchRepository, userRepository, postEvents, stepsLocationManager)

    private var disposable: c_2? = null

    init {
        locationAround()?.let { around ->
            val lat = around.lat ?: currentLatLng()?.latitude
            val lon = around.lon ?: currentLatLng()?.longitude
            if (lat != null && lon != null) {
                latLngLive.k(LatLng(lat, lon))
            }

            if (around.isLocation() || around.isStep()) {
                // Load location/step by id
                (locationAround()?.locationId ?: locationAround()?.id)?.let { locationId ->
                    (locationRepository as LocationRepositoryImpl).api.getLocationById(locationId)
                        .subscribeOn(RxSchedulers.io)
                        .observeOn(RxSchedulers.main)
                        .doOnSuccess { titleLive.k(it.title) }
                        .subscribe({
                            addressLive.k(it.displayAddress)
                        }, { addressLive.k(null) })
                        .addDisposable()
                }
            } else if (around.isPlace()) {
                // Load place details from API
                val mapId = createPostMap()?.id
                val placeId = locationAround()?.placeId
                // A place needs both the map id and its placeId; if either is missing, nothing is
                // fetched.
                if (mapId != null && placeId != null) {
                    (stepRepository as StepRepositoryImpl).api.getStepPreview(mapId, placeId)
                        .map { it.step }
                        .subscribeOn(RxSchedulers.io)
                        .observeOn(RxSchedulers.main)
                        .doOnSuccess { titleLive.k(it.place?.title) }
                        .subscribe({ step ->
                            addressLive.k(step.place?.title)
                        }, { addressLive.k(null) })
                        .addDisposable()
                }
            } else {
                // Any other location type gets an empty attachment list. Nothing in this block
                // runs when locationAround() is null.
                attachmentsLive.k(ArrayList())
            }
        }

        val cp = userRepository.currentUser()
        cp?.image?.let { imageLive.k(it) }
    }

    fun showAttachments(list: List<ScaledLocalMedia>, imagesFromPosts: List<ImagesFromPrevious>?) {
        val attachments = ArrayList<AttachmentObject>()
        list.forEachIndexed { index, it ->
            val uri = Uri.parse(it.contentPath)

            // add returns false for a path already in the set, so duplicates are dropped. A null
            // path counts as "", so only the first item with a null path is ever kept. tag keeps
            // the index in the input list, skipped items included: [a, a, b] yields two
            // attachments tagged 0 and 2.
            if (pickedContentPaths.add(it.contentPath ?: "")) {
                attachments.add(AttachmentObject(
                    null,
                    UUID.randomUUID().toString(),
                    "IMAGE",
                    localUri = uri,
                    tag = index,
                    imageSettings = it.imageSettings
                ))
            }
        }
        // Images from earlier posts are not checked against pickedContentPaths and are added after
        // the new picks.
        imagesFromPosts?.let { ims ->
            attachments.addAll(ims.map { it.toAttachmentObject(uploadParams()) })
        }
        // Only the attachments added by this call are handed on, not everything picked so far.
        attachmentsLive.k(attachments)
        uploadAttachments(attachments)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        searchHelper.onCleared()
    }

    private fun uploadAttachments(contents: List<AttachmentObject>) {
        // No upload starts for an empty list, so uploadedLive is left unchanged.
        if (contents.isEmpty()) return
        attachmentRepository.upload(contents)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .subscribe({ uploadedLive.k(true) }, { it.printStackTrace(); uploadedLive.k(false) })
            .addDisposable()
    }
}
