/*
 * Parcelable wrapper around a list of onboarding keywords. The Creator reads back the count that
 * writeToParcel stores, then rebuilds that many keywords through OnboardingKeyword.CREATOR. The
 * parcel layout therefore depends on OnboardingKeyword's own field order.
 */
package com.steps.app.steps.v3.domain.model.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnboardingKeywordsModel(
    val keywords: List<OnboardingKeyword>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Size prefix, then each keyword written in place
        out.writeInt(keywords.size)
        for (keyword in keywords) {
            keyword.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<OnboardingKeywordsModel> {
        override fun createFromParcel(parcel: Parcel): OnboardingKeywordsModel {
            val size = parcel.readInt()
            // The count presets the list's capacity, and a negative count makes this constructor
            // throw.
            val list = ArrayList<OnboardingKeyword>(size)
            var i = 0
            // Example: a stored count of 2 reads two keywords back to back, and a count of 0 skips
            // the loop and yields an empty model.
            while (i != size) {
                list.add(OnboardingKeyword.CREATOR.createFromParcel(parcel))
                i++
            }
            return OnboardingKeywordsModel(
                keywords = list
            )
        }

        override fun newArray(size: Int): Array<OnboardingKeywordsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingKeywordsModel> = OnboardingKeywordsModel.Creator()
    }
}
