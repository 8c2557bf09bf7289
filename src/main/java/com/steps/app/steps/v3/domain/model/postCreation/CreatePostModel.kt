/*
 * Holds the state of a post that is being created, reposted or edited, and turns it into a
 * PostCreationRealm body for storage. Each companion factory sets a variant plus the fields its
 * entry point supplies. Callers then change fields such as newDescription, attachmentIds, map and
 * location, and read enable() and exit() to decide what the screen allows. body() and bodyDraft()
 * pick a fill* builder by variant. Every builder starts from initCreatePostGeneralInfo(), which
 * gives the first body a fresh id and stores it back in existingPost, so later bodies from the
 * same model keep that id.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import android.location.Location
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.locationAround.LocationAround
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.PostEnum
import com.steps.app.steps.v3.domain.model.post.TextArray
import com.steps.app.steps.v3.domain.model.post.TextArrayRealm
import com.steps.app.steps.v3.domain.model.step.Step
import io.realm.RealmList
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * All fields are mutable so the screen can edit one instance in place. oldDescription is worked
 * out from description when the object is built: the texts "Hi " and "there " join to "Hi there "
 * and are trimmed to "Hi there". A model built from an existing post therefore begins with its
 * current text as the baseline that isDescriptionChanged() compares against.
 */
@Parcelize
data class CreatePostModel(
    var step: Step? = null,
    var variant: PostCreationVariant = PostCreationVariant.CREATE_POST,
    var description: List<TextArray> = listOf(),
    var map: STMapCreatePost? = null,
    var location: LocationAround? = null,
    var imagesFromPrevious: ArrayList<ImagesFromPrevious>? = null,
    var parentPostId: String? = null,
    var post: Post? = null,
    var existingPost: ExistingPostDraft? = null,
    var defaultLat: Double? = null,
    var defaultLon: Double? = null,
    var postMethod: String? = null,
    var activityId: String? = null,
    var checkIfFirstStep: Boolean = false,
    var attachmentIds: ArrayList<String> = arrayListOf(),
    var shouldOpenMapProfile: Boolean = false,
    var oldDescription: String = description.joinToString("") { it.text }.trim(),
    var newDescription: String? = null,
    var newPostType: PostEnum = PostEnum.NONE,
    var pickImageFirst: Boolean? = false,
    var isAnnouncement: Boolean = false,
    var createdFrom: String? = null,
    var postIdToFindMentionLocation: String? = null,
    var commentPostIdToFindMentionLocation: String? = null,
    var newPostContext: String? = null
) :
    Parcelable {

    companion object {

        /**
         * Starts a plain new post on the map that StMap.default_ returns for a fixed id. The same
         * lat/lon go into both the location and the defaults, so location() can also rebuild a
         * point from them.
         */
        fun create(
            context: String,
            lat: Double? = null,
            lon: Double? = null,
        ): CreatePostModel {
            val stMap = StMap.default_("WM85G1wer_y").toCreatePostMap()
            val location = LocationAround(lat = lat, lon = lon)
            return CreatePostModel(
                variant = PostCreationVariant.CREATE_POST,
                map = stMap,
                location = location,
                defaultLat = lat,
                defaultLon = lon,
                newPostContext = context
            )
        }

        /**
         * Unlike create(), this leaves location null, and map stays null when none is passed. The
         * user has to choose both before isCreatePostFilledData() can pass.
         */
        fun createPost(
            context: String,
            map: StMap? = null,
            lat: Double? = null,
            lon: Double? = null,
            shouldOpenMapProfile: Boolean = false
        ): CreatePostModel {
            return CreatePostModel(
                variant = PostCreationVariant.CREATE_POST,
                map = map?.toCreatePostMap(),
                defaultLat = lat,
                defaultLon = lon,
                shouldOpenMapProfile = shouldOpenMapProfile,
                newPostContext = context
            )
        }

        /**
         * The CREATE_POST_ON_FEED variant makes fillBody() set feed to true on the stored body.
         */
        fun createPostFromFeed(context: String, map: StMap, shouldOpenMapProfile: Boolean = false) = CreatePostModel(
            variant = PostCreationVariant.CREATE_POST_ON_FEED,
            map = map.toCreatePostMap(),
            shouldOpenMapProfile = shouldOpenMapProfile,
            newPostContext = context
        )

        /**
         * The flag picks between the two post-on-post variants. A null mapId becomes "", so map.id
         * is never null here.
         */
        fun createPostOnPost(
            context: String,
            parentId: String?,
            mapId: String?,
            activityId: String?,
            postType: PostEnum,
            isCreatePosOnPostFeed: Boolean,
            post: Post?
        ): CreatePostModel =
            CreatePostModel(
                variant = if (isCreatePosOnPostFeed) PostCreationVariant.CREATE_POST_ON_POST_FEED
                else PostCreationVariant.CREATE_POST_ON_POST,
                map = STMapCreatePost(mapId ?: "", userStatus = null),
                parentPostId = parentId,
                activityId = activityId,
                post = post,
                newPostType = postType,
                newPostContext = context
            )

        /**
         * The location is tagged "from_photo". fillBody() has no branch for that resultType, so it
         * falls into the else branch, which stores raw lat/lon and the title.
         */
        fun createPostOnSharedImage(
            context: String,
            lat: Double? = null,
            lon: Double? = null,
            imagesFromPrevious: ArrayList<ImagesFromPrevious>? = null
        ): CreatePostModel {
            return CreatePostModel(
                variant = PostCreationVariant.CREATE_POST_ON_SHARED_IMAGE,
                map = null,
                location = LocationAround(resultType = "from_photo", lat = lat, lon = lon),
                imagesFromPrevious = imagesFromPrevious,
                defaultLat = lat,
                defaultLon = lon,
                shouldOpenMapProfile = true,
                newPostContext = context
            )
        }

        /**
         * The two ids are copied onto every body by bodyDraft(), whichever variant is in use.
         */
        fun fromMentionLocation(
            context: String,
            locationAround: LocationAround,
            map: StMap,
            postId: String?,
            postIdComment: String?
        ): CreatePostModel {
            return CreatePostModel(
                variant = PostCreationVariant.CREATE_POST_FROM_MENTION_LOCATION,
                map = map.toCreatePostMap(),
                location = locationAround,
                shouldOpenMapProfile = true,
                postIdToFindMentionLocation = postId,
                commentPostIdToFindMentionLocation = postIdComment,
                newPostContext = context
            )
        }

        /**
         * userStatus comes from the passed map first and from step.mapsData second. The location
         * is marked as having a step, which is what isCreatePostFilledData() and body() check.
         */
        fun fromStep(
            context: String,
            step: Step,
            map: StMap? = null
        ): CreatePostModel = CreatePostModel(
            step = step,
            variant = PostCreationVariant.CREATE_POST_FROM_STEP,
            map = STMapCreatePost(
                step.mapId ?: "",
                step.mapName,
                userStatus = map?.userStatus("") ?: step.mapsData?.userStatus("")
            ),
            location = LocationAround(
                title = step.title,
                lat = step.lat,
                lon = step.lon,
                isThereStep = true,
                isSelected = false
            ),
            newPostContext = context
        )

        /**
         * This is the same as fromStep(), with pickImageFirst turned on afterwards so
         * shouldPickImageFirst() returns true.
         */
        fun fromStepWithPickImage(context: String, step: Step): CreatePostModel =
            fromStep(context, step).apply { pickImageFirst = true }

        /**
         * The location carries the reposted post's locationId, because fillBodyForRepost() copies
         * only that id and not the coordinates.
         */
        fun repost(
            context: String,
            post: Post,
            isRepostFromStep: Boolean = false,
            shouldOpenMapProfile: Boolean = false
        ): CreatePostModel = CreatePostModel(
            variant = if (isRepostFromStep) PostCreationVariant.REPOST_FROM_STEP
            else PostCreationVariant.REPOST,
            map = STMapCreatePost(
                post.mapId,
                post.mapName,
                userStatus = null
            ),
            location = LocationAround(
                locationId = post.locationId,
                title = post.locationTitle,
                lat = post.lat,
                lon = post.lon,
                isThereStep = true,
                isSelected = false
            ),
            post = post,
            shouldOpenMapProfile = shouldOpenMapProfile,
            newPostContext = context
        )

        /**
         * No location object is built here. The point is only reachable through location(), from
         * defaultLat and defaultLon.
         */
        fun updateLocation(
            context: String,
            step: Step,
            lat: Double?,
            lon: Double?
        ): CreatePostModel = CreatePostModel(
            step = step,
            variant = PostCreationVariant.UPDATE_POST_LOCATION,
            map = STMapCreatePost(step.mapId ?: "", step.mapName, userStatus = null),
            defaultLat = lat,
            defaultLon = lon,
            newPostContext = context
        )

        /**
         * Passing description sets oldDescription to the post's current joined text, so enable()
         * only counts real edits. Each attachment is converted with its position in the list as an
         * index.
         */
        fun updatePost(
            post: Post
        ): CreatePostModel {
            val imagesFromPrevious: ArrayList<ImagesFromPrevious> = ArrayList(
                post.attachments.mapIndexed { index, attachment ->
                    attachment.toAttachmentObjectForUpdatePost(index)
                }
            )

            return CreatePostModel(
                variant = PostCreationVariant.UPDATE_POST,
                description = post.textArray,
                map = STMapCreatePost(post.mapId, post.mapName, userStatus = null),
                location = LocationAround(
                    locationId = post.locationId,
                    title = post.locationTitle,
                    lat = post.lat,
                    lon = post.lon,
                    isThereStep = post.type != "CREATED_BY",
                    isSelected = false
                ),
                imagesFromPrevious = imagesFromPrevious,
                post = post
            )
        }
    }

    // Used by both enable() and exit() for UPDATE_POST. It is true only when something is present,
    // a map id exists, and either the attachment set or the description differs. Example: the post
    // has attachments [a, b] and attachmentIds is [b, a], which counts as the same set. With
    // attachmentIds [a], the set differs.
    private fun checkUpdatePostFillingData(): Boolean {
        val isThereContent = attachmentIds.isNotEmpty() ||
                newDescription.isNullOrEmpty().not()

        // Attachments are unchanged when both lists have the same size and every id is still present
        val isSameAttachments = attachmentIds.size == (post?.attachments?.size ?: 0) &&
                attachmentIds.all { id -> post?.attachments?.any { it.imageId == id } == true }

        return isThereContent &&
                map?.id != null &&
                (isSameAttachments.not() ||
                        isDescriptionChanged())
    }

    // When the list is empty the field is not assigned, so it keeps whatever PostCreationRealm
    // starts with.
    private fun fillAttachments(createPostRealm: PostCreationRealm) {
        if (attachmentIds.isNotEmpty()) {
            val real: RealmList<String> = RealmList()
            real.addAll(attachmentIds)
            createPostRealm.attachmentIds = real
        }
    }

    // This builder serves every map-level create variant. Location data is gathered into a
    // separate parameters object, which is attached only if something was put into it.
    private fun fillBody(): PostCreationRealm {
        val postCreationRealm: PostCreationRealm = initCreatePostGeneralInfo()
        val locationParametersRealm: LocationParametersRealm = LocationParametersRealm()

        fillAttachments(postCreationRealm)
        fillText(postCreationRealm)
        map?.let { postCreationRealm.mapId = it.id }
        step?.let { postCreationRealm.stepId = it.id }
        parentPostId?.let { postCreationRealm.parentPostId = it }
        location?.let {
            // "step" and "location" results refer to a stored place, so only its id is sent, with
            // locationId tried before id. "place" results send placeId and the address, and the
            // title falls back to the description. Any other resultType, including null and
            // "from_photo", sends raw coordinates.
            when (it.resultType) {
                "step", "location" -> {
                    postCreationRealm.locationId = it.locationId
                        ?: it.id
                }
                "place" -> {
                    locationParametersRealm.placeId = it.placeId
                    locationParametersRealm.chosenAddress = it.chosenAddress
                    locationParametersRealm.title = it.title ?: it.description
                }
                else -> {
                    locationParametersRealm.lat = it.lat
                    locationParametersRealm.lon = it.lon
                    locationParametersRealm.title = it.title
                }
            }
        }
        postCreationRealm.announcement = isAnnouncement
        postCreationRealm.feed = isCreatePostOnFeed()
        // An empty parameters object becomes null, so a body with no location never carries an
        // empty parameters record.
        postCreationRealm.locationParameters = if (locationParametersRealm.isEmpty()) null else locationParametersRealm

        return postCreationRealm
    }

    // A post on a step only needs stepId. The map and location are not written even though
    // fromStep() sets them.
    private fun fillBodyForCreateFromStep(): PostCreationRealm {
        val postCreationRealm: PostCreationRealm = initCreatePostGeneralInfo()
        fillAttachments(postCreationRealm)
        fillText(postCreationRealm)
        step?.let { stepValue -> postCreationRealm.stepId = stepValue.id }
        return postCreationRealm
    }

    // This sets parentPostId even when it is null. The feed flag is true only for
    // CREATE_POST_ON_POST_FEED.
    private fun fillBodyForPostOnPost(): PostCreationRealm {
        val postCreationRealm: PostCreationRealm = initCreatePostGeneralInfo()
        fillAttachments(postCreationRealm)
        fillText(postCreationRealm)
        postCreationRealm.parentPostId = parentPostId
        postCreationRealm.feed = isCreatePosOnPostFeed()
        return postCreationRealm
    }

    // sharedPostId links the new body to the post being reposted. locationId may be null when the
    // location came from a place or from coordinates.
    private fun fillBodyForRepost(): PostCreationRealm {
        val postCreationRealm: PostCreationRealm = initCreatePostGeneralInfo()
        fillText(postCreationRealm)
        map?.let { postCreationRealm.mapId = it.id }
        post?.let { postCreationRealm.sharedPostId = it.id }
        location?.let { postCreationRealm.locationId = it.locationId }
        return postCreationRealm
    }

    // Only text and attachments are written. The id comes from existingPost when one is set.
    private fun fillBodyForUpdatePost(): PostCreationRealm {
        val postCreationRealm: PostCreationRealm = initCreatePostGeneralInfo()
        fillText(postCreationRealm)
        fillAttachments(postCreationRealm)
        return postCreationRealm
    }

    // An empty description gives a null textArray rather than an empty list.
    private fun fillText(createPostRealm: PostCreationRealm) {
        val texts: RealmList<TextArrayRealm> = RealmList()
        val listText: List<TextArrayRealm> =
            description.map { it.toRealm() }
        texts.addAll(listText)
        createPostRealm.textArray = if (texts.size > 0) texts else null
    }

    // existingPost is copied in first so a saved draft keeps its id, state and creation time.
    private fun initCreatePostGeneralInfo(): PostCreationRealm {
        val createPostRealm = PostCreationRealm()

        createPostRealm.activityId = activityId
        existingPost?.let {
            createPostRealm.id = it.id
            createPostRealm.syncState = it.syncState.toString()
            createPostRealm.createdAt = it.createdAt
        }

        // This runs when no id came from existingPost. It creates a UUID, marks the body CREATED
        // and saves it into existingPost, so every later call on this model reuses the same id
        // instead of making a new draft.
        if (createPostRealm.id.isEmpty()) {
            val id = UUID.randomUUID().toString()
            createPostRealm.id = id
            createPostRealm.syncState = SyncState.CREATED.toString()
            createPostRealm.createdAt = System.currentTimeMillis()
            existingPost = createPostRealm.toDraft()
        }

        createPostRealm.activityId = activityId
        return createPostRealm
    }

    private fun isCreatePosOnPostFeed() =
        variant == PostCreationVariant.CREATE_POST_ON_POST_FEED

    // A null newDescription always counts as unchanged. Example: old "Hi" with new "Hi" is false,
    // new "" is true, and new null is false.
    private fun isDescriptionChanged() =
        oldDescription != newDescription && newDescription != null

    // Entries are matched on localId. An index of -1 means no match and nothing is removed, and a
    // null list is skipped.
    private fun removeAttachment(id: String) {
        imagesFromPrevious?.indexOfFirst { item -> item.localId == id }?.let { index ->
            if (index > -1) {
                imagesFromPrevious?.removeAt(index)
            }
        }
    }

    // Adds only ids that are not already present and keeps the original order, so calling it twice
    // with the same ids changes nothing.
    fun addAttachmentsIds(ids: List<String>) {
        ids.forEach { img ->
            if (attachmentIds.contains(img).not()) {
                attachmentIds.add(img)
            }
        }
    }

    // Returns null when validateBody() fails, unless the location has no step or the model is an
    // update. A null location does not count as "no step".
    fun body(state: SyncState? = null): PostCreationRealm? {
        val body = bodyDraft(state)

        val isThereStepOnUserClick = location?.isThereStep() == false

        return if (body.validateBody() || isThereStepOnUserClick || isUpdatePost()) body
        else null
    }

    // Builds a body without any validation. The when is used as a value and has no else branch, so
    // it must name every variant, and a new variant needs a branch here.
    fun bodyDraft(state: SyncState?): PostCreationRealm {
        val postCreationRealm = when (variant) {
            PostCreationVariant.CREATE_POST,
            PostCreationVariant.CREATE_POST_FROM_MAP_SEARCH,
            PostCreationVariant.CREATE_POST_ON_FEED,
            PostCreationVariant.CREATE_POST_ON_SHARED_IMAGE,
            PostCreationVariant.CREATE_POST_FROM_MENTION_LOCATION,
            PostCreationVariant.CREATE_POST_FROM_SEARCH,
            PostCreationVariant.UPDATE_POST_LOCATION -> fillBody()
            PostCreationVariant.CREATE_POST_FROM_STEP -> fillBodyForCreateFromStep()
            PostCreationVariant.CREATE_POST_ON_POST, PostCreationVariant.CREATE_POST_ON_POST_FEED -> fillBodyForPostOnPost()
            PostCreationVariant.REPOST, PostCreationVariant.REPOST_FROM_STEP -> fillBodyForRepost()
            PostCreationVariant.UPDATE_POST -> fillBodyForUpdatePost()
        }

        // The given state overrides the one from initCreatePostGeneralInfo(). It is also written
        // to existingPost, so the next body built from this model starts with it.
        state?.let {
            existingPost?.syncState = it
            postCreationRealm.syncState = it.toString()
        }

        // These fields are set after the variant-specific fill so they apply to every variant.
        postCreationRealm.postIdToFindMentionLocation = postIdToFindMentionLocation
        postCreationRealm.commentPostIdToFindMentionLocation = commentPostIdToFindMentionLocation

        postCreationRealm.activityId = activityId
        postCreationRealm.context = newPostContext
        return postCreationRealm
    }

    // Map-level creates need a location and a map. Updates and reposts have their own checks, and
    // every other variant only needs an attachment or a changed description.
    fun enable(): Boolean {
        return when {
            isCreatePostFromSearch() || isCreatePost() ||
                    isCreatePostFromSharedImage() || isCreateFromMentionLocation() -> {
                isCreatePostFilledData()
            }
            isUpdatePost() -> {
                checkUpdatePostFillingData()
            }
            isRepost() || isRepostFromStep() -> {
                isRepostFilledData()
            }
            else -> attachmentIds.isNotEmpty() || isDescriptionChanged()
        }
    }

    // The result is true only when a location exists (an id, a placeId, or both coordinates), a
    // map id is set, and the model is not a stepped or null location with no attachments and no
    // text change. Example: a point with lat/lon, map "m" and no step is enabled with no content.
    // The same point marked as a step needs an attachment or new text.
    private fun isCreatePostFilledData(): Boolean {
        val isThereStepOnUserClick =
            (attachmentIds.isEmpty() && isDescriptionChanged().not()) &&
                    (location?.isThereStep() ?: true)
        val isThereLocation =
            location?.id != null ||
                    location?.placeId != null ||
                    (location?.lat != null && location?.lon != null)

        return (!isThereLocation || map?.id == null ||
                    isThereStepOnUserClick).not()
    }

    // A repost needs a changed description or a location without a step, and a map on either side
    private fun isRepostFilledData(): Boolean {
        val isThereChange = isDescriptionChanged() ||
                location?.isThereStep() == false
        return isThereChange &&
                (map?.id != null || post?.mapId != null)
    }

    // Each variant has its own test for whether the model holds content. Map-level creates count a
    // set location on its own, and reposts also count a map that differs from the original post's
    // map.
    fun exit(): Boolean {
        return when {
            isCreatePost() || isCreateFromMentionLocation() -> {
                location != null || attachmentIds.isNotEmpty() || isDescriptionChanged()
            }
            isUpdatePost() -> {
                checkUpdatePostFillingData()
            }
            isCreatePostOnStep() -> {
                attachmentIds.isNotEmpty() || isDescriptionChanged()
            }
            isRepost() || isRepostFromStep() -> {
                isDescriptionChanged() ||
                        map?.id != post?.mapId
            }
            isCreatePostFromSharedImage() -> {
                (map?.id?.isNotEmpty() == true) and
                        (attachmentIds.isNotEmpty() || isDescriptionChanged())
            }
            else -> {
                attachmentIds.isNotEmpty() || isDescriptionChanged()
            }
        }
    }

    // Copies every field except newDescription, which keeps this instance's value. oldDescription
    // is recomputed from the copied description. attachmentIds is the same list object as the
    // source's, so later edits to it show in both models.
    fun fillContent(model: CreatePostModel) {
        step = model.step
        variant = model.variant
        description = model.description
        map = model.map
        location = model.location
        imagesFromPrevious = model.imagesFromPrevious
        parentPostId = model.parentPostId
        post = model.post
        existingPost = model.existingPost
        defaultLat = model.defaultLat
        defaultLon = model.defaultLon
        postMethod = model.postMethod
        checkIfFirstStep = model.checkIfFirstStep
        attachmentIds = model.attachmentIds
        activityId = model.activityId
        shouldOpenMapProfile = model.shouldOpenMapProfile
        oldDescription = description.joinToString("") { it.text }.trim()
        newPostType = model.newPostType
        isAnnouncement = model.isAnnouncement
        pickImageFirst = model.pickImageFirst
        postIdToFindMentionLocation = model.postIdToFindMentionLocation
        commentPostIdToFindMentionLocation = model.commentPostIdToFindMentionLocation
        newPostContext = model.newPostContext
        createdFrom = model.createdFrom
    }

    fun isCreateFromMentionLocation(): Boolean =
        variant == PostCreationVariant.CREATE_POST_FROM_MENTION_LOCATION

    fun isCreatePost(): Boolean =
        variant == PostCreationVariant.CREATE_POST || isCreatePostFromMapSearch()

    fun isCreatePostFromMapSearch(): Boolean =
        variant == PostCreationVariant.CREATE_POST_FROM_MAP_SEARCH

    fun isCreatePostFromSearch(): Boolean =
        variant == PostCreationVariant.CREATE_POST_FROM_SEARCH

    fun isCreatePostFromSharedImage(): Boolean =
        variant == PostCreationVariant.CREATE_POST_ON_SHARED_IMAGE

    fun isCreatePostOnFeed(): Boolean =
        variant == PostCreationVariant.CREATE_POST_ON_FEED

    fun isCreatePostOnPost(): Boolean =
        variant == PostCreationVariant.CREATE_POST_ON_POST || isCreatePosOnPostFeed()

    fun isCreatePostOnStep(): Boolean =
        variant == PostCreationVariant.CREATE_POST_FROM_STEP

    fun isLongPressMethod(): Boolean =
        postMethod == "long_press"

    fun isRepost(): Boolean =
        variant == PostCreationVariant.REPOST

    fun isRepostFromStep(): Boolean =
        variant == PostCreationVariant.REPOST_FROM_STEP

    fun isUpdatePost(): Boolean =
        variant == PostCreationVariant.UPDATE_POST

    fun isUpdateStepLocation(): Boolean =
        variant == PostCreationVariant.UPDATE_POST_LOCATION

    // Returns a location only when both defaults are set. The provider string given to Location is
    // "gps".
    fun location(): Location? {
        return if (defaultLat == null || defaultLon == null) null
        else Location("gps").apply {
            latitude = defaultLat ?: 0.0
            longitude = defaultLon ?: 0.0
        }
    }

    // The id is removed both from attachmentIds and from imagesFromPrevious, where it is matched
    // on localId.
    fun removeAttachmentIds(id: String) {
        attachmentIds.remove(id)
        removeAttachment(id)
    }

    // newPostContext becomes "" rather than null. setExistingBody() treats both the same way
    // through isNullOrEmpty().
    fun reset() {
        step = null
        variant = PostCreationVariant.CREATE_POST
        description = listOf()
        map = null
        location = null
        imagesFromPrevious = null
        parentPostId = null
        post = null
        existingPost = null
        defaultLat = null
        defaultLon = null
        postMethod = null
        checkIfFirstStep = false
        attachmentIds = arrayListOf()
        shouldOpenMapProfile = false
        newPostType = PostEnum.NONE
        createdFrom = null
        isAnnouncement = false
        newDescription = null
        oldDescription = ""
        pickImageFirst = false
        postIdToFindMentionLocation = null
        commentPostIdToFindMentionLocation = null
        newPostContext = ""
    }

    fun resetPickImageFirst() {
        pickImageFirst = false
    }

    // Restores a stored body into this model. Setting existingPost means the next body reuses the
    // stored id and state. step is rebuilt from its id alone, and oldDescription is not recomputed
    // here.
    fun setExistingBody(body: PostCreationRealm) {
        existingPost = body.toDraft()
        body.stepId?.let {
            step = Step(it)
        }
        description = body.textArray.orEmpty().map { it.toTextArray() }
        val listAttachments = arrayListOf<String>()
        val attachments = body.attachmentIds

        attachments?.let { listAttachments.addAll(it) }
        // A context already on this model wins, and the stored context only fills an empty one.
        if (newPostContext.isNullOrEmpty()) {
            if (body.context.isNullOrEmpty().not()) {
                newPostContext = body.context
            }
        }

        // Stored ids are merged into the current list, so ids already present are kept and
        // duplicates are skipped.
        addAttachmentsIds(listAttachments)
    }

    // A null pickImageFirst is read as false.
    fun shouldPickImageFirst(): Boolean = pickImageFirst ?: false
}
