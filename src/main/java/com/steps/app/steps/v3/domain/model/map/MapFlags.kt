/*
 * Keeps UI flags in a map keyed by string id, such as whether the share-map modal should show. The
 * map goes to Realm as a RealmList of MapFlagRealm rows and across Parcels as a count followed by
 * id/int pairs, which createFromParcel reads back in the same order.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList

class MapFlags(var tasks: HashMap<String, Boolean>): Parcelable {

    companion object {
        const val SHARE_MAP_MODAL = "SHARE_MAP_MODAL"
        const val HIGHLIGHTED_STEP_MODAL = "HIGHLIGHTED_STEP_MODAL"

        /* Parcelable interface implementation */
        @JvmField val CREATOR: Parcelable.Creator<MapFlags> = object : Parcelable.Creator<MapFlags> {
            override fun createFromParcel(source: Parcel): MapFlags {
                // The size prefix sets the loop count and presizes the map, so an empty map writes
                // 0 and reads back empty.
                val size = source.readInt()
                val map = HashMap<String, Boolean>(size)

                for (index in 0 until size) {
                    val id = source.readString()
                    val flag = source.readInt() != 0
                    map[id!!] = flag
                }

                return MapFlags(map)
            }

            override fun newArray(size: Int): Array<MapFlags?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A missing key and a stored false both give false, so only a stored true shows the modal.
     */
    fun isShowShareModal(): Boolean {
        return tasks[SHARE_MAP_MODAL] == true
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toRealm(): MapFlagsRealm {
        val tasksRealm = RealmList<MapFlagRealm>()
        for ((id, flag) in tasks) {
            val flagRealm = MapFlagRealm(id, flag)
            tasksRealm.add(flagRealm)
        }
        return MapFlagsRealm(tasksRealm)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = tasks.size
        parcel.writeInt(size)
        for ((id, flagBool) in tasks){
            parcel.writeString(id)
            val flag = if(flagBool) 1 else 0
            parcel.writeInt(flag)
        }
    }
}
