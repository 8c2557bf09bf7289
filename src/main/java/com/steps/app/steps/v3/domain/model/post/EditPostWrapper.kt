/*
 * Parcelable pair of an optional post and a location name, used to hand a post to edit between
 * components.
 */
package com.steps.app.steps.v3.domain.model.post

import android.os.Parcel
import android.os.Parcelable

public class EditPostWrapper(
    public val post: Post?,
    public val locationName: String
) : Parcelable {

    public override fun describeContents(): Int = 0

    /**
     * A leading int marks presence, 0 for a null post and 1 when the post's own parcel data
     * follows. createFromParcel reads the flag, then the post, then the location, so both sides
     * must keep this order.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        if (post == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            post.writeToParcel(dest, flags)
        }

        dest.writeString(locationName)
    }

    public companion object CREATOR : Parcelable.Creator<EditPostWrapper> {
        override fun createFromParcel(parcel: Parcel): EditPostWrapper = EditPostWrapper(
            if (parcel.readInt() == 0) null else Post.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<EditPostWrapper?> = arrayOfNulls(size)
    }
}
