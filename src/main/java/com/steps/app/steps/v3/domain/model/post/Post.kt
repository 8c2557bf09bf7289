/*
 * Holds one post with its counts, text pieces, attachments, permissions, nested secondary posts
 * and an optional shared post, and converts it into two Realm record shapes and into an Android
 * Parcel. toRealm builds the full PostRealm and uses toSimpleRealm for the lighter nested copies
 * shown in feeds, so each secondary post is converted recursively. writeToParcel and
 * CREATOR.createFromParcel form one pair that must write and read the same fields in the same
 * order. updatePostModelWithAdditionalData changes this instance in place, filling distance and
 * display fields that exist only in memory and in the parcel.
 */
package com.steps.app.steps.v3.domain.model.post

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGate
import com.steps.app.steps.v3.domain.model.map.isAllow
import formatting.formatDistance
import io.realm.RealmList
import location.distanceTo
import mention.Mention

/**
 * Every property is mutable or has a default, so a no-argument Post() is valid and reports isEmpty
 * as true. updatedAt, postType, isLoadingMore, userImage, shouldShowReply, distanceToPoint,
 * formedDistanceToPoint, shouldShowDistance and isFromLaunch are not passed to either Realm
 * record, so they are lost after a save and reload but survive parcelling. Data-class equality and
 * copy include all of these fields.
 */
data class Post(
    var id: String = "",
    var syncState: SyncState = SyncState.EMPTY,
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
    var active: Boolean? = null,
    var attachments: ArrayList<Attachment> = arrayListOf(),
    var clapsCount: Int = 0,
    var creatorId: String = "",
    var isSecret: Boolean = false,
    var locationId: String? = null,
    var mapId: String = "",
    var parentPostId: String? = null,
    var stepId: String? = null,
    var text: String? = null,
    var textArray: List<TextArray> = arrayListOf(),
    var type: String = "",
    var isPinned: Boolean = false,
    var commentsCount: Int = 0,
    var directCommentCount: Int = 0,
    var isClappedByUser: Boolean = false,
    val creatorPreview: CreatorPreview = CreatorPreview(),
    var postType: PostEnum = PostEnum.COMMENT_POST,
    var sharedPostId: String? = null,
    var sharedPost: Post? = null,
    var savesCount: Int = 0,
    var isSavedByUser: Boolean = false,
    var titleTextArray: List<TitleTextArray> = arrayListOf(),
    var secondaries: List<Post> = arrayListOf(),
    val mapName: String = "",
    val locationTitle: String = "",
    var lat: Double? = null,
    var lon: Double? = null,
    var permissionGate: ArrayList<PermissionsGate> = arrayListOf(),
    var wasSeenByUser: Boolean = false,
    val viewsCount: Int = 0,
    var superParentId: String? = null,
    var cursor: String? = null,
    var isLoadingMore: Boolean = false,
    var userImage: String? = null,
    var isEdited: Boolean = false,
    val stepAddress: String = "",
    val stepThumbnail: String = "",
    val showCommentBar: Boolean = false,
    var stepsMentions: List<StepsMentions> = arrayListOf(),
    val stepTitle: String? = null,
    var shouldShowReply: Boolean = false,
    var distanceToPoint: Double? = null,
    var formedDistanceToPoint: String? = null,
    var shouldShowDistance: Boolean = false,
    var isFromLaunch: Boolean = false,
    var launchPostType: String? = null,
) : Parcelable {
    // Builds the reduced record used for nested secondaries. It omits fields such as isEdited,
    // stepsMentions, stepAddress and launchPostType that toRealm keeps, and calls itself on every
    // secondary, so a whole tree of replies becomes simple records.
    private fun toSimpleRealm(): SimplePostRealm {
        val attachmentsRealm = RealmList<AttachmentRealm>()
        val textArrayRealm = RealmList<TextArrayRealm>()
        val titleTextArrayRealm = RealmList<TitleTextArrayRealm>()
        val nestedSecondary = RealmList<SimplePostRealm>()
        val nestedPermissions = RealmList<PermissionGateRealm>()

        // A shared post is converted with the full toRealm at its default isForFeed = false, even
        // inside a simple record.
        val rdSharedPost = this.sharedPost?.toRealm()
        val rdCreatorPreview = this.creatorPreview.toRealm()

        // Each source list is mapped to a temporary ArrayList and then copied into a RealmList, so
        // the element order is kept.
        for (i: AttachmentRealm in this.attachments.mapTo(ArrayList()) { it.toRealm() }) {
            attachmentsRealm.add(i)
        }
        for (g: TextArrayRealm in this.textArray.mapTo(ArrayList()) { it.toRealm() }) {
            textArrayRealm.add(g)
        }
        for (p: TitleTextArrayRealm in this.titleTextArray.mapTo(ArrayList()) { it.toRealm() }) {
            titleTextArrayRealm.add(p)
        }
        // Recursion here has no depth limit. Its depth follows how deeply the secondaries are
        // nested.
        for (t: SimplePostRealm in this.secondaries.mapTo(ArrayList()) { it.toSimpleRealm() }) {
            nestedSecondary.add(t)
        }
        for (gate: PermissionGateRealm in this.permissionGate.mapTo(ArrayList()) { it.toRealm() }) {
            nestedPermissions.add(gate)
        }
        // Empty title and secondary lists are stored as null rather than as empty RealmLists.
        // Attachments, textArray and permissions stay as empty lists.
        val rdTitleTextArray = if (titleTextArrayRealm.isNullOrEmpty()) null else titleTextArrayRealm
        val secondaries = if (nestedSecondary.isNullOrEmpty()) null else nestedSecondary

        // syncState is always written as SyncState.EMPTY, whatever the post's own syncState is. A
        // DELETED secondary therefore loses that state in its simple copy.
        return SimplePostRealm(
            id = this.id,
            createdAt = this.createdAt.toLong(),
            syncState = SyncState.EMPTY.toString(),
            active = this.active,
            attachment = attachmentsRealm,
            clapsCount = this.clapsCount,
            creatorId = this.creatorId,
            isSecret = this.isSecret,
            locationId = this.locationId,
            mapId = this.mapId,
            parentPostId = this.parentPostId,
            stepId = this.stepId,
            text = this.text,
            textArrayRealm = textArrayRealm,
            type = this.type,
            isPinned = this.isPinned,
            commentsCount = this.commentsCount,
            directCommentsCount = this.directCommentCount,
            isClappedByUser = this.isClappedByUser,
            creatorPreviewRealm = rdCreatorPreview,
            sharedPostId = this.sharedPostId,
            sharedPost = rdSharedPost,
            savesCount = this.savesCount,
            isSavedByUser = this.isSavedByUser,
            titleTextArrayRealm = rdTitleTextArray,
            secondaries = secondaries,
            mapName = this.mapName,
            locationTitle = this.locationTitle,
            lat = this.lat,
            lon = this.lon,
            permissionGate = nestedPermissions,
            wasSeenByUser = this.wasSeenByUser,
            viewsCount = this.viewsCount,
            superParentId = this.superParentId,
            cursor = this.cursor,
            stepTitle = this.stepTitle
        )
    }

    // Delegates to isAllow on the permission gate list with the key "DELETE_POST_FROM_STEP". An
    // empty gate list gives whatever isAllow returns for no entries.
    fun canDelete(): Boolean {
        return permissionGate.isAllow("DELETE_POST_FROM_STEP")
    }

    // Only the first textArray entry for which isPlace() is true is used. A null textType becomes
    // the literal "unknown", and a post with no place entry returns null.
    fun getPlaceMention(): Mention? {
        val place: TextArray? = this.textArray.firstOrNull { it.isPlace() }
        if (place != null) {
            return Mention(
                text = place.text,
                type = place.textType ?: "unknown",
                id = place.id
            )
        } else return null
    }

    // Announcement and feed posts produce a message formatted with the creator's display name.
    // Every other type gets the fixed profile share string with no arguments.
    fun getSharePostMessage(context: Context): String =
        if (isAnnouncement || isFeed) {
            context.getString(R.string.share_post_no_step, this.creatorPreview.displayName)
        } else {
            context.getString(R.string.post_profile_share_message)
        }

    // Looks only at textArray. A post whose plain text field is set but whose textArray is empty
    // returns false.
    fun hasText(): Boolean {
        return this.textArray.any { it.text.isNotEmpty() }
    }

    // These flags compare type against the companion constants and postType against PostEnum. A
    // post can be both isFeed and isReply, because the two fields are independent.
    val isAnnouncement: Boolean
        get() = this.type == ANNOUNCEMENT
    val isComment: Boolean
        get() = this.postType == PostEnum.COMMENT_POST
    val isCreatedBy: Boolean
        get() = this.type == CREATED_BY
    val isDeleted: Boolean
        get() = this.syncState == SyncState.DELETED
    // All three conditions must hold. A post with an empty id but a non-zero createdAt is not
    // empty.
    val isEmpty: Boolean
        get() = this.id.isEmpty() && this.createdAt.toLong() == 0L && this.mapId.isEmpty()
    val isFeed: Boolean
        get() = this.type == FEED
    val isMain: Boolean
        get() = this.postType == PostEnum.MAIN_POST
    val isReply: Boolean
        get() = this.postType == PostEnum.REPLY_POST

    // An entry that is both a place and a step is counted once, because count tests each entry a
    // single time.
    fun taggedLocationCount(): Int {
        return this.textArray.count { it.isPlace() || it.isStep() }
    }

    fun taggedMembersCount(): Int {
        return this.textArray.count { it.isUserTag() }
    }

    // Measures the same string the UI shows, so the joined textArray form is counted when text is
    // null or empty.
    fun textLength(): Int = textToShow().length

    // The plain text field wins whenever it is non-empty. Only when it is null or "" is the text
    // rebuilt from textArray.
    fun textToShow(): String {
        val postText: String = this.text ?: ""
        return if (postText.isEmpty()) {
            // joinToString uses its default ", " separator. Entries with texts "Hi" and "there"
            // give "Hi, there", so textLength is 9, not 7.
            this.textArray.joinToString { it.text }
        } else {
            postText
        }
    }

    // Builds the persisted record. isForFeed chooses which of the two secondary forms is stored,
    // and the other field is always null. Both forms are still built on every call, and
    // secondaries are converted twice.
    fun toRealm(isForFeed: Boolean = false): PostRealm {
        val rdTextArray = RealmList<TextArrayRealm>()
        val rdAttachments = RealmList<AttachmentRealm>()
        val rdPermissionGate = RealmList<PermissionGateRealm>()

        // The shared post and every full secondary are converted with isForFeed left false. Only
        // this top-level post honours the flag.
        val rdSharedPost = this.sharedPost?.toRealm()
        val rdCreatorPreview = this.creatorPreview.toRealm()

        val rdTitleTextArray = RealmList<TitleTextArrayRealm>()
        val rdTitleTextArrayToShow = RealmList<SimplePostRealm>()
        val rdSecondariesWithSecondaries = RealmList<PostRealm>()
        val rdStepsMentions = RealmList<StepsMentionsRealm>()

        for (r: PermissionGateRealm in this.permissionGate.mapTo(ArrayList()) { it.toRealm() }) {
            rdPermissionGate.add(r)
        }
        for (s: AttachmentRealm in this.attachments.mapTo(ArrayList()) { it.toRealm() }) {
            rdAttachments.add(s)
        }
        for (w: TextArrayRealm in this.textArray.mapTo(ArrayList()) { it.toRealm() }) {
            rdTextArray.add(w)
        }
        for (c: TitleTextArrayRealm in this.titleTextArray.mapTo(ArrayList()) { it.toRealm() }) {
            rdTitleTextArray.add(c)
        }
        // This list feeds simpleSecondaries, the feed form, despite its title-oriented name.
        for (simple: SimplePostRealm in this.secondaries.mapTo(ArrayList()) { it.toSimpleRealm() }) {
            rdTitleTextArrayToShow.add(simple)
        }
        // This list feeds secondariesFull. Each secondary is stored with its own full secondaries,
        // recursively.
        for (secondary: PostRealm in this.secondaries.mapTo(ArrayList()) { it.toRealm() }) {
            rdSecondariesWithSecondaries.add(secondary)
        }
        for (p: StepsMentionsRealm in this.stepsMentions.mapTo(ArrayList()) { it.toRealm() }) {
            rdStepsMentions.add(p)
        }

        // Empty secondary and mention lists become null. titleTextArrayRealm is passed as an empty
        // list, unlike in toSimpleRealm.
        val finalRdSecondariesWithSecondaries =
            if (rdSecondariesWithSecondaries.isNullOrEmpty()) null else rdSecondariesWithSecondaries
        // Tests the source stepsMentions list rather than the RealmList. The two always have the
        // same size, because the copy is one to one.
        val finalRdStepsMentions =
            if (this.stepsMentions.isNullOrEmpty()) null else rdStepsMentions
        val finalRdTitleTextArrayToShow =
            if (rdTitleTextArrayToShow.isNullOrEmpty()) null else rdTitleTextArrayToShow

        // Unlike toSimpleRealm, the real syncState name is stored here, so a DELETED post stays
        // deleted in Realm.
        return PostRealm(
            id = this.id,
            createdAt = this.createdAt.toLong(),
            syncState = this.syncState.toString(),
            active = this.active,
            attachment = rdAttachments,
            clapsCount = this.clapsCount,
            creatorId = this.creatorId,
            isSecret = this.isSecret,
            locationId = this.locationId,
            mapId = this.mapId,
            parentPostId = this.parentPostId,
            stepId = this.stepId,
            text = this.text,
            textArrayRealm = rdTextArray,
            type = this.type,
            isPinned = this.isPinned,
            commentsCount = this.commentsCount,
            directCommentsCount = this.directCommentCount,
            isClappedByUser = this.isClappedByUser,
            creatorPreviewRealm = rdCreatorPreview,
            sharedPostId = this.sharedPostId,
            sharedPost = rdSharedPost,
            savesCount = this.savesCount,
            isSavedByUser = this.isSavedByUser,
            titleTextArrayRealm = rdTitleTextArray,
            simpleSecondaries = if (isForFeed) finalRdTitleTextArrayToShow else null,
            secondariesFull = if (!isForFeed) finalRdSecondariesWithSecondaries else null,
            mapName = this.mapName,
            locationTitle = this.locationTitle,
            lat = this.lat,
            lon = this.lon,
            permissionGate = rdPermissionGate,
            wasSeenByUser = this.wasSeenByUser,
            viewsCount = this.viewsCount,
            superParentId = this.superParentId,
            cursor = this.cursor,
            isEdited = this.isEdited,
            stepAddress = this.stepAddress,
            stepThumbnail = this.stepThumbnail,
            showCommentBar = this.showCommentBar,
            stepsMentionsRealm = finalRdStepsMentions,
            stepTitle = this.stepTitle,
            launchPostType = this.launchPostType
        )
    }

    // Mutates this Post and returns the same instance, so callers that keep the old reference see
    // the changes too. It should run before display, because the distance fields stay null or
    // false until it does.
    fun updatePostModelWithAdditionalData(
        displayMetrics: String,
        userLatLng: LatLng,
        userImage: String?
    ): Post {

        // A missing lat or lon is replaced by 0.0 each, so the distance is then measured to the
        // point (0.0, 0.0).
        val pointALocation = LatLng(
            latitude = this.lat ?: 0.0,
            longitude = this.lon ?: 0.0
        )
        val km: Double = userLatLng.distanceTo(pointALocation)
        this.distanceToPoint = km
        // Passes true only when displayMetrics is exactly "metrics". Any other string, including a
        // different case, passes false.
        this.formedDistanceToPoint = km.formatDistance((displayMetrics == "metrics"))
        // Strictly less than 99.0. A value of 12.5 shows the distance, while 99.0 or 150.0 hides
        // it.
        this.shouldShowDistance = (km < 99.0)
        // Copies showCommentBar so the reply state can be changed later without touching the
        // stored flag.
        this.shouldShowReply = showCommentBar
        // A null userImage leaves the current value in place instead of clearing it.
        userImage?.let { this.userImage = it }

        return this
    }

    // Zero declares no special objects, such as file descriptors, in the parcelled content.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the wire format. Each write must match a read at the same
    // position in createFromParcel, or every later field is read from the wrong bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Enums are written by name, so renaming a SyncState or PostEnum constant makes valueOf
        // throw on parcels written before the rename.
        dest.writeString(syncState.name)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
        // Nullable values use a presence int followed by the value. For example, active = false
        // writes 1 then 0, and active = null writes only 0.
        dest.writeInt(if (active != null) 1 else 0)
        active?.let {
            dest.writeInt(if (it) 1 else 0)
        }
        // Each list is written as its size followed by its elements, and the reader uses that size
        // as the loop count.
        dest.writeInt(attachments.size)
        for (item in attachments) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(clapsCount)
        dest.writeString(creatorId)
        dest.writeInt(if (isSecret) 1 else 0)
        dest.writeString(locationId)
        dest.writeString(mapId)
        dest.writeString(parentPostId)
        dest.writeString(stepId)
        dest.writeString(text)
        dest.writeInt(textArray.size)
        for (item in textArray) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(if (isPinned) 1 else 0)
        dest.writeInt(commentsCount)
        dest.writeInt(directCommentCount)
        dest.writeInt(if (isClappedByUser) 1 else 0)
        // creatorPreview is never null, so it is written with no presence flag.
        creatorPreview.writeToParcel(dest, flags)
        dest.writeString(postType.name)
        dest.writeString(sharedPostId)
        // The shared post is written recursively in full, including its own secondaries and shared
        // post.
        dest.writeInt(if (sharedPost != null) 1 else 0)
        sharedPost?.writeToParcel(dest, flags)
        dest.writeInt(savesCount)
        dest.writeInt(if (isSavedByUser) 1 else 0)
        dest.writeInt(titleTextArray.size)
        for (item in titleTextArray) {
            item.writeToParcel(dest, flags)
        }
        // Secondaries recurse through this same method, so a reply tree is flattened depth first
        // into the parcel.
        dest.writeInt(secondaries.size)
        for (item in secondaries) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(mapName)
        dest.writeString(locationTitle)
        // lat and lon each carry their own presence flag, so one can be null while the other is
        // set.
        dest.writeInt(if (lat != null) 1 else 0)
        lat?.let { dest.writeDouble(it) }
        dest.writeInt(if (lon != null) 1 else 0)
        lon?.let { dest.writeDouble(it) }
        dest.writeInt(permissionGate.size)
        for (item in permissionGate) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(if (wasSeenByUser) 1 else 0)
        dest.writeInt(viewsCount)
        dest.writeString(superParentId)
        dest.writeString(cursor)
        dest.writeInt(if (isLoadingMore) 1 else 0)
        dest.writeString(userImage)
        dest.writeInt(if (isEdited) 1 else 0)
        dest.writeString(stepAddress)
        dest.writeString(stepThumbnail)
        dest.writeInt(if (showCommentBar) 1 else 0)
        // stepsMentions is written after showCommentBar and before stepTitle, and createFromParcel
        // reads it at the same point.
        dest.writeInt(stepsMentions.size)
        for (item in stepsMentions) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(stepTitle)
        dest.writeInt(if (shouldShowReply) 1 else 0)
        dest.writeInt(if (distanceToPoint != null) 1 else 0)
        distanceToPoint?.let { dest.writeDouble(it) }
        dest.writeString(formedDistanceToPoint)
        dest.writeInt(if (shouldShowDistance) 1 else 0)
        dest.writeInt(if (isFromLaunch) 1 else 0)
        dest.writeString(launchPostType)
    }

    // The three type constants are the only values that isAnnouncement, isCreatedBy and isFeed
    // recognise, and the comparison is case-sensitive.
    companion object {
        const val ANNOUNCEMENT: String = "ANNOUNCEMENT"
        const val CREATED_BY: String = "CREATED_BY"
        const val FEED: String = "FEED"

        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            // Reads fields in exactly the order writeToParcel writes them. The !! reads match
            // fields written from non-null properties, so a parcel from another source with a null
            // there throws.
            override fun createFromParcel(parcel: Parcel): Post {
                val id = parcel.readString()!!
                // valueOf throws IllegalArgumentException if the stored name is not a current
                // SyncState constant.
                val syncState = SyncState.valueOf(parcel.readString()!!)
                val createdAt = parcel.readLong()
                val updatedAt = parcel.readLong()
                // The presence int is read first. The value int is read only when the flag is
                // non-zero, which mirrors the write side.
                val active = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val attachmentsSize = parcel.readInt()
                val attachments = ArrayList<Attachment>(attachmentsSize)
                for (i in 0 until attachmentsSize) {
                    attachments.add(Attachment.CREATOR.createFromParcel(parcel))
                }
                val clapsCount = parcel.readInt()
                val creatorId = parcel.readString()!!
                val isSecret = parcel.readInt() != 0
                val locationId = parcel.readString()
                val mapId = parcel.readString()!!
                val parentPostId = parcel.readString()
                val stepId = parcel.readString()
                val text = parcel.readString()
                val textArraySize = parcel.readInt()
                val textArray = ArrayList<TextArray>(textArraySize)
                for (i in 0 until textArraySize) {
                    textArray.add(TextArray.CREATOR.createFromParcel(parcel))
                }
                val type = parcel.readString()!!
                val isPinned = parcel.readInt() != 0
                val commentsCount = parcel.readInt()
                val directCommentCount = parcel.readInt()
                val isClappedByUser = parcel.readInt() != 0
                val creatorPreview = CreatorPreview.CREATOR.createFromParcel(parcel)
                val postType = PostEnum.valueOf(parcel.readString()!!)
                val sharedPostId = parcel.readString()
                // Reading recurses through CREATOR for the shared post. The secondaries below do
                // the same, so nesting depth in the parcel is bounded only by the data.
                val sharedPost = if (parcel.readInt() != 0) {
                    CREATOR.createFromParcel(parcel)
                } else null
                val savesCount = parcel.readInt()
                val isSavedByUser = parcel.readInt() != 0
                val titleTextArraySize = parcel.readInt()
                val titleTextArray = ArrayList<TitleTextArray>(titleTextArraySize)
                for (i in 0 until titleTextArraySize) {
                    // TitleTextArray and PermissionsGate are read through the creator that
                    // kotlinx.parcelize finds for each type. The other element types use their
                    // explicit CREATOR fields.
                    titleTextArray.add(parcelableCreator<TitleTextArray>().createFromParcel(parcel))
                }
                val secondariesSize = parcel.readInt()
                val secondaries = ArrayList<Post>(secondariesSize)
                for (i in 0 until secondariesSize) {
                    // The size read just above is trusted as the loop count, so a wrong position
                    // in the parcel yields a wrong count.
                    secondaries.add(CREATOR.createFromParcel(parcel))
                }
                val mapName = parcel.readString()!!
                val locationTitle = parcel.readString()!!
                val lat = if (parcel.readInt() != 0) parcel.readDouble() else null
                val lon = if (parcel.readInt() != 0) parcel.readDouble() else null
                val permissionGateSize = parcel.readInt()
                val permissionGate = ArrayList<PermissionsGate>(permissionGateSize)
                for (i in 0 until permissionGateSize) {
                    permissionGate.add(parcelableCreator<PermissionsGate>().createFromParcel(parcel))
                }
                val wasSeenByUser = parcel.readInt() != 0
                val viewsCount = parcel.readInt()
                val superParentId = parcel.readString()
                val cursor = parcel.readString()
                val isLoadingMore = parcel.readInt() != 0
                val userImage = parcel.readString()
                val isEdited = parcel.readInt() != 0
                val stepAddress = parcel.readString()!!
                val stepThumbnail = parcel.readString()!!
                val showCommentBar = parcel.readInt() != 0
                val stepsMentionsSize = parcel.readInt()
                val stepsMentions = ArrayList<StepsMentions>(stepsMentionsSize)
                for (i in 0 until stepsMentionsSize) {
                    stepsMentions.add(StepsMentions.CREATOR.createFromParcel(parcel))
                }
                val stepTitle = parcel.readString()
                val shouldShowReply = parcel.readInt() != 0
                val distanceToPoint = if (parcel.readInt() != 0) parcel.readDouble() else null
                val formedDistanceToPoint = parcel.readString()
                val shouldShowDistance = parcel.readInt() != 0
                val isFromLaunch = parcel.readInt() != 0
                val launchPostType = parcel.readString()
                // Arguments are positional and must follow the constructor's parameter order.
                // Swapping two same-typed properties, such as two Strings, would compile and
                // silently swap their values.
                return Post(
                    id,
                    syncState,
                    createdAt,
                    updatedAt,
                    active,
                    attachments,
                    clapsCount,
                    creatorId,
                    isSecret,
                    locationId,
                    mapId,
                    parentPostId,
                    stepId,
                    text,
                    textArray,
                    type,
                    isPinned,
                    commentsCount,
                    directCommentCount,
                    isClappedByUser,
                    creatorPreview,
                    postType,
                    sharedPostId,
                    sharedPost,
                    savesCount,
                    isSavedByUser,
                    titleTextArray,
                    secondaries,
                    mapName,
                    locationTitle,
                    lat,
                    lon,
                    permissionGate,
                    wasSeenByUser,
                    viewsCount,
                    superParentId,
                    cursor,
                    isLoadingMore,
                    userImage,
                    isEdited,
                    stepAddress,
                    stepThumbnail,
                    showCommentBar,
                    stepsMentions,
                    stepTitle,
                    shouldShowReply,
                    distanceToPoint,
                    formedDistanceToPoint,
                    shouldShowDistance,
                    isFromLaunch,
                    launchPostType
                )
            }

            // Returns a null-filled array of the requested size, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<Post?> {
                return arrayOfNulls(size)
            }
        }
    }
}
