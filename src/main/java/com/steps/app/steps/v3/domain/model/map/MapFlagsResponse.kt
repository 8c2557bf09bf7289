/*
 * Holds three server-supplied groups of named boolean flags, read by Gson from JSON, and carries
 * them between Android components as a Parcelable. toRealm and toRealmModals each copy one group
 * into a MapFlagsRealm list for storage, so the journeyFlags group is only carried through
 * parcels. writeToParcel and Creator.createFromParcel share one layout, so any change to field
 * order or encoding must be made in both.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList

class MapFlagsResponse(
        @SerializedName("MOBILE_FIRST_SESSION_JOURNEY")
        @Expose
        val journeyFlags: Map<String, Boolean> = emptyMap(),

        @SerializedName("MAP_MANAGER_JOURNEY_TASKS")
        @Expose
        val journeyTasks: Map<String, Boolean> = emptyMap(),

        @SerializedName("MODALS")
        @Expose
        val modalsResponse: Map<String, Boolean> = emptyMap()
) : Parcelable {

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<MapFlagsResponse> = Creator()
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Copies only journeyTasks, one MapFlagRealm per entry, so an empty map yields a
         * MapFlagsRealm with an empty list.
         */
        fun toRealm(): MapFlagsRealm {

                val list = RealmList<MapFlagRealm>()

                journeyTasks.entries.forEach {

                        list.add(MapFlagRealm(id = it.key, flag = it.value))
                }

                return MapFlagsRealm(tasks = list)
        }

        fun toRealmModals(): MapFlagsRealm {

                val list = RealmList<MapFlagRealm>()

                modalsResponse.entries.forEach {

                        list.add(MapFlagRealm(id = it.key, flag = it.value))
                }

                return MapFlagsRealm(tasks = list)
        }

        /**
         * Each map is written as its size followed by key and 1-or-0 pairs, in the order
         * journeyFlags, journeyTasks, modalsResponse; for example {a=true} becomes 1, "a", 1.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {

                writeInt(journeyFlags.size)
                journeyFlags.forEach {

                        writeString(it.key)
                        writeInt(if (it.value) 1 else 0)
                }

                writeInt(journeyTasks.size)
                journeyTasks.forEach {

                        writeString(it.key)
                        writeInt(if (it.value) 1 else 0)
                }

                writeInt(modalsResponse.size)
                modalsResponse.forEach {

                        writeString(it.key)
                        writeInt(if (it.value) 1 else 0)
                }
        }

        class Creator : Parcelable.Creator<MapFlagsResponse> {

                /**
                 * Reads the three maps back in the order writeToParcel wrote them; a null key
                 * throws, and any nonzero int reads as true.
                 */
                override fun createFromParcel(parcel: Parcel): MapFlagsResponse = with(parcel) {

                        val journeyFlags = mutableMapOf<String, Boolean>()
                        (0 until readInt())
                                .map { journeyFlags[readString()!!] = readInt() != 0 }

                        val journeyTasks = mutableMapOf<String, Boolean>()
                        (0 until readInt())
                                .map { journeyTasks[readString()!!] = readInt() != 0 }

                        val modals = mutableMapOf<String, Boolean>()
                        (0 until readInt())
                                .map { modals[readString()!!] = readInt() != 0 }

                        return MapFlagsResponse(journeyFlags, journeyTasks, modals)
                }

                override fun newArray(size: Int): Array<MapFlagsResponse?> {

                        return arrayOfNulls(size)
                }
        }
}
