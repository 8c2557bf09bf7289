/*
 * Makes the screen enum parcelable so a value can travel through a Parcel: writeToParcel stores
 * the constant's name as a string, and the Creator exposed as CREATOR reads that string back and
 * maps it to the constant with valueOf.
 */
package com.steps.app.steps.v3.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class OpeningScreen : Parcelable {
    NOTIFICATION_CENTER, MAP_PROFILE_SHARE_DIALOG, MAP_PROFILE_ADD_STEP, MAP_PROFILE_FEED, MAP_PROFILE_ABOUT, MAP_UPDATES, USER_PROFILE_FEED, USER_PROFILE_INFO, STEP_PROFILE, STEP_RATINGS, STEP_TAGS, STEP_ADD_POST, STEP_ON_MAP, POST_ADD_POST, POST_PROFILE, OPEN_MAP_CREATION, STEP_PROFILE_AND_SCROLL, LAUNCH, CATEGORY_APPLY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<OpeningScreen> {
        override fun createFromParcel(parcel: Parcel): OpeningScreen {
            // A null or unknown name throws instead of falling back to a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpeningScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningScreen> = Creator()
    }
}
