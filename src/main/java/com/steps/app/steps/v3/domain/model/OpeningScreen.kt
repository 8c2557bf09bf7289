/*
 * Enumerates screens as constants that can travel through a Parcel; each constant is written as
 * its name string and rebuilt with valueOf, so the parcel never depends on ordinals.
 */
package com.steps.app.steps.v3.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class OpeningScreen : Parcelable {
    NOTIFICATION_CENTER,
    MAP_PROFILE_SHARE_DIALOG,
    MAP_PROFILE_ADD_STEP,
    MAP_PROFILE_FEED,
    MAP_PROFILE_ABOUT,
    MAP_UPDATES,
    USER_PROFILE_FEED,
    USER_PROFILE_INFO,
    SHARE_TO_INSTAGRAM,
    LOCATION_PROFILE,
    STEP_PROFILE,
    STEP_RATINGS,
    STEP_TAGS,
    STEP_ADD_POST,
    STEP_ON_MAP,
    POST_ADD_POST,
    POST_PROFILE,
    OPEN_MAP_CREATION,
    STEP_PROFILE_AND_SCROLL,
    LAUNCH;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningScreen> = object : Parcelable.Creator<OpeningScreen> {
            // valueOf throws IllegalArgumentException if the read name matches no constant, and
            // the !! throws if a null string is read.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OpeningScreen>(size)
        }
    }
}
