/*
 * Carries the type-dependent part of a map update across Android parcels by hand. writeToParcel
 * writes the twelve fields in constructor order, and CREATOR.createFromParcel reads them back in
 * that same order, so a field added or moved must change in both places. All five lists come back
 * empty, never null, because each read ends in orEmpty.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

/** The part of a map update that depends on its type: tags edited, the report, a business status. */
class ActivityTypeSpecificInfo(
    val postId: String? = null,
    val stepId: String? = null,
    val scoreGiven: ScoreGiven? = null,
    val tagsToAdd: List<ActivityTag> = emptyList(),
    val tagsToRemove: List<ActivityTag> = emptyList(),
    val validParams: ActivityValidParams? = null,
    val tagsAdded: List<ActivityTag> = emptyList(),
    val tagsRemoved: List<ActivityTag> = emptyList(),
    val allUserIds: List<String> = emptyList(),
    val isReplied: Boolean? = null,
    val reportMessage: String? = null,
    val businessStatus: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postId)
        dest.writeString(stepId)
        dest.writeParcelable(scoreGiven, flags)
        // Each of the four tag lists is written with writeTypedList and read back with
        // ActivityTag.CREATOR.
        dest.writeTypedList(tagsToAdd)
        dest.writeTypedList(tagsToRemove)
        dest.writeParcelable(validParams, flags)
        dest.writeTypedList(tagsAdded)
        dest.writeTypedList(tagsRemoved)
        dest.writeStringList(allUserIds)
        // writeValue keeps the null of the nullable Boolean, which a plain int or byte could not,
        // and readValue with the cast reads it back.
        dest.writeValue(isReplied)
        dest.writeString(reportMessage)
        dest.writeString(businessStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActivityTypeSpecificInfo> {
        /**
         * The arguments are positional and follow the write order: two strings, scoreGiven, two
         * tag lists, validParams, two more tag lists, the user ids, the Boolean, then two strings.
         */
        override fun createFromParcel(source: Parcel) = ActivityTypeSpecificInfo(
            source.readString(),
            source.readString(),
            source.readParcelable(ScoreGiven::class.java.classLoader),
            source.createTypedArrayList(ActivityTag.CREATOR).orEmpty(),
            source.createTypedArrayList(ActivityTag.CREATOR).orEmpty(),
            source.readParcelable(ActivityValidParams::class.java.classLoader),
            source.createTypedArrayList(ActivityTag.CREATOR).orEmpty(),
            source.createTypedArrayList(ActivityTag.CREATOR).orEmpty(),
            source.createStringArrayList().orEmpty(),
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ActivityTypeSpecificInfo>(size)
    }
}
