/*
 * Holds two nullable permission flags and moves them to the Realm type through toRealm and across
 * Parcels. Each flag is written as a presence int, followed by a value int only when present, so
 * null survives a round trip.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

class GatesStatuses(val allowEdit: Boolean? = false,
                    val allowStepSuggestions: Boolean? = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun toRealm(): GatesStatusesRealm {
        return GatesStatusesRealm(allowEdit, allowStepSuggestions)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (allowEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, allowEdit = true writes 1 then 1, while null writes a single 0 and no
            // value int.
            dest.writeInt(if (allowEdit) 1 else 0)
        }

        if (allowStepSuggestions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowStepSuggestions) 1 else 0)
        }
    }

    companion object {
        /* Parcelable interface implementation */
        @JvmField val CREATOR: Parcelable.Creator<GatesStatuses> = object : Parcelable.Creator<GatesStatuses> {
            override fun createFromParcel(source: Parcel): GatesStatuses {
                val allowEdit = source.readInt().let {
                    // A zero presence marker means null and no value int follows; reading a second
                    // int here would shift allowStepSuggestions.
                    if (it == 0) null else source.readInt() != 0
                }
                val allowStepSuggestions = source.readInt().let {
                    if (it == 0) null else source.readInt() != 0
                }
                return GatesStatuses(allowEdit, allowStepSuggestions)
            }

            override fun newArray(size: Int): Array<GatesStatuses?> {
                return arrayOfNulls(size)
            }
        }
    }
}
