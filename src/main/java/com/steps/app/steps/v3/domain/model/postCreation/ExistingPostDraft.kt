/*
 * Holds a draft's id, creation time and sync state. It converts to a PostCreationRealm record or
 * travels between components as a Parcel.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.domain.model.SyncState

data class ExistingPostDraft(
    var id: String = "",
    var createdAt: Long = 0,
    var syncState: SyncState = SyncState.EMPTY
) : Parcelable {

    fun toRealm(): PostCreationRealm {
        return PostCreationRealm(
            id,
            createdAt,
            syncState.toString()
        )
    }

    /**
     * The write order must match the read order in createFromParcel, and the state is stored by
     * its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createdAt)
        parcel.writeString(syncState.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExistingPostDraft> {
        /**
         * A null string fails the !! check. An unknown state name makes SyncState.valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ExistingPostDraft {
            return ExistingPostDraft(
                parcel.readString()!!,
                parcel.readLong(),
                SyncState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ExistingPostDraft?> {
            return arrayOfNulls(size)
        }
    }
}
