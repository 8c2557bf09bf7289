/*
 * MapUpdateModel holds one activity entry on a map, such as a join, post, rating, tag edit,
 * suggestion, report or business status change, and can be sent inside an Android Parcel. The type
 * string selects the case: the is* checks test it, and the three *HandleAction methods map it to
 * the action strings in the companion object. For a business status change, the action also
 * depends on typeSpecificInfo. writeToParcel and Creator.createFromParcel must read and write the
 * fields in exactly the same order, because a Parcel has no field names and any mismatch shifts
 * every later read.
 */
package com.steps.app.steps.v3.ui.model.activity

import Be.ArrayUtils
import P2.ConcatFormatter
import android.os.Parcel
import android.os.Parcelable
import c0.StringFormatter
import com.steps.app.steps.v3.ui.model.post.Post
import com.steps.app.steps.v3.ui.model.post.TitleTextArray
import com.steps.app.steps.v3.ui.model.preview.UserPreview

// regarding naming: ID / id (no prefix) refers to id of the activity, other ID's are given extra context for clarity.
data class MapUpdateModel(
    var id: String = "",
    var active: Boolean = false,
    var handled: Boolean = false,
    var outcome: String = "",
    var mapId: String = "",
    var userId: String = "",
    var type: String = "",
    var typeSpecificInfo: ActivityTypeSpecificInfo? = null,
    var createdAt: Long = 0L,
    var userPreview: UserPreview? = null,
    var fullPost: Post? = null,
    var textArray: List<TitleTextArray>? = null,
    var isLastPostOnStep: Boolean? = null,
    var suggestedStepPreview: SuggestedStepPreview? = null,
    var location: ActivityLocation? = null,
    var post: ReportedPost? = null,
    var thumbnailImageRealm: ThumbnailImage? = null,
    var step: ActivityStepReport? = null
) : Parcelable {

    fun isStepDiscovered(): Boolean {
        return type == STEP_DISCOVERED
    }

    fun isSuggestedStep(): Boolean {
        return type == USER_SUGGESTED_STEP
    }

    fun isBusinessStatusChanged(): Boolean {
        return type == BUSINESS_STATUS_CHANGED
    }

    fun isWelcome(): Boolean {
        return type == USER_JOINED_MAP
    }

    /**
     * Gives the action for the positive choice on this activity. An unknown type, including the
     * empty default, returns an empty string.
     */
    fun positiveHandleAction(): String {
        return when (type) {
            USER_JOINED_MAP -> ACTION_WELCOME
            USER_POSTED -> ACTION_CLAP
            USER_RATED -> ACTION_THANKS
            USER_SUGGESTED_STEP -> ACTION_APPROVE
            USER_SUGGESTED_TAGS -> ACTION_APPROVE
            USER_EDITED_TAGS -> ACTION_IGNORE
            STEP_DISCOVERED -> ACTION_DISREGARD
            REPORT_POST -> ACTION_DISREGARD
            REPORT_STEP -> ACTION_DISREGARD
            // This is the only case that depends on more than type, so its result also changes
            // with typeSpecificInfo.
            BUSINESS_STATUS_CHANGED -> businessStatusPositiveAction()
            else -> ""
        }
    }

    /**
     * Gives the delete-side action. Suggestions map to decline and reports to disregard, while
     * every other listed type maps to delete_activity. An unknown type returns an empty string.
     */
    fun deleteHandleAction(): String {
        return when (type) {
            USER_JOINED_MAP -> ACTION_DELETE_ACTIVITY
            USER_EDITED_TAGS -> ACTION_DELETE_ACTIVITY
            USER_POSTED -> ACTION_DELETE_ACTIVITY
            USER_RATED -> ACTION_DELETE_ACTIVITY
            STEP_DISCOVERED -> ACTION_DELETE_ACTIVITY
            USER_SUGGESTED_STEP -> ACTION_DECLINE
            USER_SUGGESTED_TAGS -> ACTION_DECLINE
            REPORT_POST -> ACTION_DISREGARD
            REPORT_STEP -> ACTION_DISREGARD
            BUSINESS_STATUS_CHANGED -> ACTION_DELETE_ACTIVITY
            else -> ""
        }
    }

    /**
     * Example: if businessStatus is "CLOSED_PERMANENTLY", the positive action is delete. For any
     * other status, or when typeSpecificInfo is null, it is disregard.
     */
    private fun businessStatusPositiveAction(): String {
        return if (typeSpecificInfo?.businessStatus == "CLOSED_PERMANENTLY") ACTION_DELETE else ACTION_DISREGARD
    }

    /**
     * This is the mirror of businessStatusPositiveAction, but keyed on "CLOSED_TEMPORARILY". With
     * "CLOSED_PERMANENTLY" the negative action is disregard, and with "CLOSED_TEMPORARILY" it is
     * delete.
     */
    private fun businessStatusNegativeAction(): String {
        return if (typeSpecificInfo?.businessStatus == "CLOSED_TEMPORARILY") ACTION_DELETE else ACTION_DISREGARD
    }

    /**
     * The reply action comes only from USER_POSTED. A type not listed returns an empty string, so
     * callers get no action for it.
     */
    fun negativeHandleAction(): String {
        return when (type) {
            USER_JOINED_MAP -> ACTION_IGNORE
            USER_POSTED -> ACTION_REPLY
            USER_EDITED_TAGS -> ACTION_DELETE
            USER_RATED -> ACTION_IGNORE
            STEP_DISCOVERED -> ACTION_DELETE
            USER_SUGGESTED_STEP -> ACTION_DECLINE
            USER_SUGGESTED_TAGS -> ACTION_DECLINE
            REPORT_POST -> ACTION_DELETE
            REPORT_STEP -> ACTION_DELETE
            BUSINESS_STATUS_CHANGED -> businessStatusNegativeAction()
            else -> ""
        }
    }

    // Each nullable field is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The non-null String fields are written directly. createFromParcel asserts them with !!,
        // so a null read would throw there.
        dest.writeString(id)
        // Booleans are stored as ints, 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (handled) 1 else 0)
        dest.writeString(outcome)
        dest.writeString(mapId)
        dest.writeString(userId)
        dest.writeString(type)
        if (typeSpecificInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            typeSpecificInfo!!.writeToParcel(dest, flags)
        }
        dest.writeLong(createdAt)
        if (userPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userPreview!!.writeToParcel(dest, flags)
        }
        if (fullPost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fullPost!!.writeToParcel(dest, flags)
        }
        if (textArray == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written before the elements, so the reader can size its list and know
            // when to stop. An empty list writes flag 1 and count 0, which reads back as an empty
            // list, not null.
            dest.writeInt(textArray!!.size)
            for (titleTextArray in textArray!!) {
                titleTextArray.writeToParcel(dest, flags)
            }
        }
        if (isLastPostOnStep == null) {
            dest.writeInt(0)
        } else {
            // The reader expects two ints here: a presence int, then the boolean as an int.
            StringFormatter.writeFlagged(dest, 1, isLastPostOnStep!!)
        }
        // This field uses writeParcelable instead of a manual presence int. That call records null
        // itself, and the reader must use the matching readParcelable.
        dest.writeParcelable(suggestedStepPreview, flags)
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location!!.writeToParcel(dest, flags)
        }
        if (post == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            post!!.writeToParcel(dest, flags)
        }
        if (thumbnailImageRealm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbnailImageRealm!!.writeToParcel(dest, flags)
        }
        if (step == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            step!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a MapUpdateModel by reading values in the same order that writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<MapUpdateModel> {
        override fun createFromParcel(parcel: Parcel): MapUpdateModel {
            val id: String? = parcel.readString()
            val active: Boolean = if (parcel.readInt() != 0) true else false
            val handled: Boolean = if (parcel.readInt() != 0) true else false
            val outcome: String? = parcel.readString()
            val mapId: String? = parcel.readString()
            val userId: String? = parcel.readString()
            val type: String? = parcel.readString()
            // Each nullable object is read only when its presence int is non-zero. Otherwise
            // nothing is consumed, because the writer wrote only the 0.
            val typeSpecificInfo: ActivityTypeSpecificInfo? =
                if (parcel.readInt() == 0) null else ActivityTypeSpecificInfo.CREATOR.createFromParcel(parcel)
            val createdAt: Long = parcel.readLong()
            val userPreview: UserPreview? =
                if (parcel.readInt() == 0) null else UserPreview.CREATOR.createFromParcel(parcel)
            val fullPost: Post? = if (parcel.readInt() == 0) null else Post.CREATOR.createFromParcel(parcel)
            var textArray: ArrayList<TitleTextArray>? = null
            // A zero flag leaves textArray null. This keeps null distinct from an empty list.
            if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                textArray = ArrayList<TitleTextArray>(size)
                var index: Int = 0
                // The loop ends only when the index returned by readItemInto equals size. For
                // example, with size 3 the returned index must reach 3 exactly.
                while (index != size) {
                    index = ConcatFormatter.readItemInto(TitleTextArray.CREATOR, parcel, textArray, index, 1)
                }
            }
            // A three-state value: the first int gives null or present, and the second gives true
            // or false.
            val isLastPostOnStep: Boolean?
            if (parcel.readInt() == 0) {
                isLastPostOnStep = null
            } else {
                isLastPostOnStep = if (parcel.readInt() != 0) true else false
            }
            val suggestedStepPreview: SuggestedStepPreview? =
                parcel.readParcelable<SuggestedStepPreview>(MapUpdateModel::class.java.getClassLoader())
            val location: ActivityLocation? =
                if (parcel.readInt() == 0) null else ActivityLocation.CREATOR.createFromParcel(parcel)
            val post: ReportedPost? = if (parcel.readInt() == 0) null else ReportedPost.CREATOR.createFromParcel(parcel)
            val thumbnailImageRealm: ThumbnailImage? =
                if (parcel.readInt() == 0) null else ThumbnailImage.CREATOR.createFromParcel(parcel)
            val step: ActivityStepReport? =
                if (parcel.readInt() == 0) null else ActivityStepReport.CREATOR.createFromParcel(parcel)
            // Arguments are passed by position in constructor order, so reordering the constructor
            // parameters would silently swap values.
            return MapUpdateModel(
                id!!,
                active,
                handled,
                outcome!!,
                mapId!!,
                userId!!,
                type!!,
                typeSpecificInfo,
                createdAt,
                userPreview,
                fullPost,
                textArray,
                isLastPostOnStep,
                suggestedStepPreview,
                location,
                post,
                thumbnailImageRealm,
                step
            )
        }

        /**
         * This is required by Parcelable.Creator for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MapUpdateModel?> {
            return arrayOfNulls<MapUpdateModel>(size)
        }
    }

    /**
     * Type constants must equal the strings stored in the type field. Action constants are the
     * strings returned by the *HandleAction methods.
     */
    companion object {
        const val STEP_DISCOVERED = "STEP_DISCOVERED"
        const val USER_POSTED = "USER_POSTED"
        const val USER_RATED = "USER_RATED"
        const val USER_SUGGESTED_TAGS = "USER_SUGGESTED_TAGS"
        const val USER_SUGGESTED_STEP = "USER_SUGGESTED_STEP"
        /**
         * The constant name differs from its value. Comparisons use "TAGS_EDITED".
         */
        const val USER_EDITED_TAGS = "TAGS_EDITED"
        const val REPORT_POST = "REPORT_POST"
        const val REPORT_STEP = "REPORT_STEP"
        const val USER_JOINED_MAP = "USER_JOINED_MAP"
        const val BUSINESS_STATUS_CHANGED = "BUSINESS_STATUS_CHANGED"
        const val ACTION_APPROVE = "approve"
        const val ACTION_DECLINE = "decline"
        const val ACTION_IGNORE = "ignore"
        const val ACTION_WELCOME = "welcome"
        const val ACTION_CLAP = "clap"
        const val ACTION_REPLY = "reply"
        const val ACTION_DELETE = "delete"
        const val ACTION_DELETE_ACTIVITY = "delete_activity"
        const val ACTION_THANKS = "thanks"
        const val ACTION_DISREGARD = "disregard"

        @JvmField
        val CREATOR: Parcelable.Creator<MapUpdateModel> = Creator()

        /**
         * This static check does not need an instance. It compares only against USER_POSTED.
         */
        fun isUserPosted(activityType: String): Boolean {
            return activityType == USER_POSTED
        }

        /**
         * A new list is built on every access. It uses literal strings equal to the constants'
         * values, so USER_EDITED_TAGS appears as "TAGS_EDITED". The list has nine types, and
         * "USER_SUGGESTED_STEP" is not among them.
         */
        val allowType: List<String>
            get() {
                val types: Array<String> = arrayOf("USER_JOINED_MAP",
                    "REPORT_POST",
                    "REPORT_STEP",
                    "USER_RATED",
                    "USER_SUGGESTED_TAGS",
                    "STEP_DISCOVERED",
                    "USER_POSTED",
                    "TAGS_EDITED",
                    "BUSINESS_STATUS_CHANGED"
                )
                // The result depends on the array that ArrayUtils.asList receives. A fresh array
                // is made on each call, so callers never share it.
                return ArrayUtils.asList<String>(types)
            }
    }
}
