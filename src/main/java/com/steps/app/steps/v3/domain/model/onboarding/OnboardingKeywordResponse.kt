/*
 * Gson shape of an onboarding keyword, read from the _id, name and map_ids keys. toModel copies it
 * field by field into the OnboardingKeyword domain model. It is also Parcelable, writing and
 * reading the same three fields in the same order as the domain model.
 */
package com.steps.app.steps.v3.domain.model.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnboardingKeywordResponse(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("map_ids")
    val mapIds: List<String>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The mapIds list reference is handed over as is, so the response and the model share one
     * list.
     */
    fun toModel(): OnboardingKeyword {
        return OnboardingKeyword(
            id = id,
            name = name,
            mapIds = mapIds
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeStringList(mapIds)
    }

    class Creator : Parcelable.Creator<OnboardingKeywordResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardingKeywordResponse {
            // Each !! throws a NullPointerException if the parcel holds null at that position, so
            // a parcel that lacks any of the three fields cannot be read.
            return OnboardingKeywordResponse(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                mapIds = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<OnboardingKeywordResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingKeywordResponse> = OnboardingKeywordResponse.Creator()
    }
}
