/*
 * Post model with display helpers and hand-written Parcelable support. The helpers build
 * bold-styled text from the textArray segments, pick a share message by post type, cap how many
 * attachments are shown, and flag empty or Google-review posts. writeToParcel writes fields in a
 * fixed order, and CREATOR.createFromParcel reads them back by position in that same order, so any
 * added, removed or reordered field must change both sides together. Nullable values are written
 * as an int flag (0 for null, otherwise 1 then the value), and each list is written as a count
 * followed by its elements.
 */
package com.steps.app.steps.v3.ui.model.post

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.post.CreatorPreview
import com.steps.app.steps.v3.ui.model.map.PermissionsGate
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor property, including the nested secondaries list, takes part in the generated
 * equals, hashCode and copy, so mutating a var or one of the mutable lists changes how two posts
 * compare.
 */
data class Post(
    var id: String = "",
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
    var active: Boolean? = null,
    var attachments: List<Attachment> = emptyList(),
    var clapsCount: Int = 0,
    var creatorId: String = "",
    var isSecret: Boolean = false,
    var locationId: String? = null,
    var mapId: String = "",
    var parentPostId: String? = null,
    var stepId: String? = null,
    var text: String? = null,
    var textArray: MutableList<TextArray> = mutableListOf(),
    var type: String = "", // ANNOUNCEMENT, FEED
    var isPinned: Boolean = false,
    var commentsCount: Int = 0,
    var directCommentCount: Int = 0,
    var isClappedByUser: Boolean = false,
    val creatorPreview: CreatorPreview = CreatorPreview(),
    var savesCount: Int = 0,
    var isSavedByUser: Boolean = false,
    var titleTextArray: MutableList<TitleTextArray> = mutableListOf(),
    var secondaries: MutableList<Post> = mutableListOf(),
    val mapName: String = "",
    val locationTitle: String = "",
    var lat: Double? = null,
    var lon: Double? = null,
    var permissionGate: List<PermissionsGate> = emptyList(),
    var wasSeenByUser: Boolean = false,
    val viewsCount: Int = 0,
    var isEdited: Boolean = false,
    val stepAddress: String = "",
    val stepThumbnail: String = "",
    val showCommentBar: Boolean = false,
    var stepsMentions: MutableList<StepsMentions> = mutableListOf(),
    val stepTitle: String? = null,
    val isOriginatedFromGoogle: Boolean? = null,
    var googleReview: GoogleReview? = null,
) :
    Parcelable {

    // The match against the companion constants is exact and case-sensitive, so "announcement" in
    // lower case is not an announcement.
    private val isAnnouncement
        get() = type == ANNOUNCEMENT

    private val isFeed
        get() = type == FEED

    override fun describeContents() = 0

    // Announcement and feed posts get a message built with the creator's display name; any other
    // type, including the empty default, falls back to the generic share string.
    fun getSharePostMessage(context: Context): String {
        return when {
            isAnnouncement || isFeed -> context.getString(R.string.share_location_after, creatorPreview.displayName)
            else -> context.getString(R.string.share_post_default)
        }
    }

    // A new builder is produced on every read, so spans and text always reflect the current
    // textArray, and callers never share one builder.
    val styledText: SpannableStringBuilder get() {
        val builder = SpannableStringBuilder()
        builder.append("")
        textArray.forEach {
            if (it.isBold()) {
                // The span runs from the length before the append to the length after it; for a
                // plain "Hi " followed by a bold "Bob", the bold span covers 3 to 6.
                val boldStart = builder.length
                builder.append(it.text)
                // INCLUSIVE_EXCLUSIVE means text later inserted at the span's start becomes bold,
                // but text inserted at its end does not.
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                builder.append(it.text)
            }
        }
        return builder
    }

    // True only when id, createdAt and mapId all still hold their defaults; a post with an id but
    // no mapId is not empty.
    val isEmpty
        get() = id.isEmpty() && createdAt == 0L && mapId.isEmpty()

    // A null flag counts as false, and a true flag without a review object still yields false.
    val isGoogleReview
        get() = isOriginatedFromGoogle == true && googleReview != null

    fun showAttachment(): List<Attachment> {
        // Returns the first three attachments in list order; shorter lists come back whole, and an
        // empty list gives an empty result.
        return attachments.take(MAXIMUM_ATTACHMENTS)
    }

    companion object {
        const val ANNOUNCEMENT = "ANNOUNCEMENT"
        const val FEED = "FEED"
        private const val MAXIMUM_ATTACHMENTS = 3

        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            // Arguments are read by position in constructor order, which matches the write order
            // in writeToParcel; the non-null string fields use !! because the writer always writes
            // a value for them.
            override fun createFromParcel(parcel: Parcel) = Post(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ArrayList<Attachment>().apply {
                    // The leading int is the element count that writeToParcel wrote; each element
                    // then consumes its own bytes in sequence.
                    repeat(parcel.readInt()) {
                        add(Attachment.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<TextArray>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<TextArray>().createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                CreatorPreview.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                ArrayList<TitleTextArray>().apply {
                    repeat(parcel.readInt()) {
                        add(TitleTextArray.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<Post>().apply {
                    repeat(parcel.readInt()) {
                        // Nested secondary posts are decoded recursively through this same
                        // creator, mirroring the recursive write.
                        add(CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                ArrayList<PermissionsGate>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<PermissionsGate>().createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0, // showCommentBar
                ArrayList<StepsMentions>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<StepsMentions>().createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, // isOriginatedFromGoogle
                if (parcel.readInt() == 0) null else parcelableCreator<GoogleReview>().createFromParcel(parcel) // googleReview
            )

            // Creates a typed array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<Post>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
        // Copying the var into a local lets Kotlin smart-cast it to non-null in the else branch.
        val active = active
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A false value writes 1 then 0, so the reader sees a present flag and decodes false,
            // not null.
            dest.writeInt(if (active) 1 else 0)
        }
        // The count must come before the elements, because the reader uses it to know how many
        // Attachment records follow.
        dest.writeInt(attachments.size)
        attachments.forEach {
            it.writeToParcel(dest, flags)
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
        textArray.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(if (isPinned) 1 else 0)
        dest.writeInt(commentsCount)
        dest.writeInt(directCommentCount)
        dest.writeInt(if (isClappedByUser) 1 else 0)
        // The preview is always written with no null flag, because the reader always calls
        // CreatorPreview.CREATOR for it.
        creatorPreview.writeToParcel(dest, flags)
        dest.writeInt(savesCount)
        dest.writeInt(if (isSavedByUser) 1 else 0)
        dest.writeInt(titleTextArray.size)
        titleTextArray.forEach {
            it.writeToParcel(dest, flags)
        }
        // Each secondary writes its full field sequence, including its own secondaries, so nesting
        // depth is carried in the stream.
        dest.writeInt(secondaries.size)
        secondaries.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(mapName)
        dest.writeString(locationTitle)
        // Latitude and longitude are each written as a flag and then a double only when present,
        // matching the reader's readInt check before readDouble.
        val lat = lat
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        val lon = lon
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon)
        }
        dest.writeInt(permissionGate.size)
        permissionGate.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (wasSeenByUser) 1 else 0)
        dest.writeInt(viewsCount)
        dest.writeInt(if (isEdited) 1 else 0)
        dest.writeString(stepAddress)
        dest.writeString(stepThumbnail)
        dest.writeInt(if (showCommentBar) 1 else 0)
        dest.writeInt(stepsMentions.size)
        stepsMentions.forEach { mention ->
            mention.writeToParcel(dest, flags)
        }
        // writeString accepts null here, and the matching readString returns null without any
        // flag.
        dest.writeString(stepTitle)
        val isOriginatedFromGoogle = isOriginatedFromGoogle
        if (isOriginatedFromGoogle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOriginatedFromGoogle) 1 else 0)
        }
        // The review is written last, after its presence flag, so it must stay last in the read
        // sequence as well.
        val googleReview = googleReview
        if (googleReview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googleReview.writeToParcel(dest, flags)
        }
    }
}
