/*
 * Onboarding keyword that Android components pass to each other through a hand-written Parcelable.
 * writeToParcel stores id, name and map ids, and the nested Creator reads them back.
 */
package com.steps.app.steps.v3.domain.model.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnboardingKeyword(
    val id: String,
    val name: String,
    val mapIds: List<String>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeStringList(mapIds)
    }

    class Creator : Parcelable.Creator<OnboardingKeyword> {
        override fun createFromParcel(parcel: Parcel): OnboardingKeyword {
            // Reads must follow the write order of id, name, then mapIds; changing one side alone
            // corrupts every keyword that follows in the parcel.
            return OnboardingKeyword(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                mapIds = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<OnboardingKeyword?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingKeyword> = OnboardingKeyword.Creator()
    }
}
