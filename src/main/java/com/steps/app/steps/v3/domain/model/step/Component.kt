/*
 * Holds one step component and converts it to an Android Parcel and to a Realm storage object.
 * Before each nullable field the Parcel form has an int presence marker, then the value or list
 * contents. Because of this, writeToParcel and the private constructor must be changed together,
 * field for field. toRealm converts each nested list through the elements' own toRealm methods.
 * CREATOR is the static entry point the platform uses to rebuild instances from a Parcel.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGate
import com.steps.app.steps.v3.domain.model.tag.STTagRealm
import com.steps.app.steps.v3.domain.model.tag.StTag

import io.realm.RealmList

import kotlinx.parcelize.parcelableCreator

data class Component (
    var id: String? = null,

    var type: String? = null,

    var required: Boolean? = false,

    var tags: ArrayList<StTag>? = null,

    var tagsPreview: List<StTag>? = null,

    var ratingSubcomponents: ArrayList<RatingSubcomponents>? = null,

    var ratingSubcomponentsPreview: List<RatingSubcomponents>? = null,

    var permissionGate:  ArrayList<PermissionsGate> = arrayListOf(),

    var amount: Int = 0

) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them
    private constructor(p: Parcel) : this(
        id = p.readString(),
        type = p.readString(),
        required = p.readInt().takeIf { it != 0 }?.let { p.readInt() != 0 },
        tags = if (p.readInt() == 0) {
            // A leading 0 means the list was null. Any other value is followed by the element
            // count, so two tags arrive as 1, 2, then two tag payloads.
            null
        } else {
            ArrayList<StTag>().apply {
                // Each element is built with the StTag creator because writeToParcel writes each
                // tag's fields with no class name in front, so the static type must match on both
                // sides.
                repeat(p.readInt()) {
                    parcelableCreator<StTag>().createFromParcel(p)
                        .also(::add)
                }
            }
        },
        tagsPreview = if (p.readInt() == 0) {
            null
        } else {
            ArrayList<StTag>().apply {
                repeat(p.readInt()) {
                    parcelableCreator<StTag>().createFromParcel(p)
                        .also(::add)
                }
            }
        },
        ratingSubcomponents = if (p.readInt() == 0) {
            null
        } else {
            ArrayList<RatingSubcomponents>().apply {
                repeat(p.readInt()) {
                    parcelableCreator<RatingSubcomponents>().createFromParcel(p)
                        .also(::add)
                }
            }
        },
        ratingSubcomponentsPreview = if (p.readInt() == 0) {
            null
        } else {
            ArrayList<RatingSubcomponents>().apply {
                repeat(p.readInt()) {
                    parcelableCreator<RatingSubcomponents>().createFromParcel(p)
                        .also(::add)
                }
            }
        },
        permissionGate = ArrayList<PermissionsGate>().apply {
            repeat(p.readInt()) {
                parcelableCreator<PermissionsGate>().createFromParcel(p)
                    .also(::add)
            }
        },
        amount = p.readInt()
    )

    /**
     * 0 reports no special content flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // null writes a single 0, true writes 1, 1 and false writes 1, 0. The reader's takeIf
        // check maps these back, including null.
        required.let { n ->
            if (n == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (n) 1 else 0)
            }
        }
        // A non-null empty list writes 1, 0, so it reads back as an empty list rather than null.
        tags.let { n ->
            if (n == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(n.size)
                for (v in n) {
                    v.writeToParcel(out, flags)
                }
            }
        }
        tagsPreview.let { n ->
            if (n == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(n.size)
                for (v in n) {
                    v.writeToParcel(out, flags)
                }
            }
        }
        ratingSubcomponents.let { n ->
            if (n == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(n.size)
                for (v in n) {
                    v.writeToParcel(out, flags)
                }
            }
        }
        ratingSubcomponentsPreview.let { n ->
            if (n == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(n.size)
                for (v in n) {
                    v.writeToParcel(out, flags)
                }
            }
        }
        // Only the count comes first here, with no presence marker, to match the reader's
        // unconditional repeat.
        out.writeInt(permissionGate.size)
        for (v in permissionGate) {
            v.writeToParcel(out, flags)
        }
        // This must stay the final write so it lines up with the constructor's last read.
        out.writeInt(amount)
    }

    /**
     * Returns null when ratingSubcomponents is null and false for an empty list. Otherwise it
     * returns whether any subcomponent's youAlreadyRate returns true.
     */
    fun userRatedAnyItem()=ratingSubcomponents?.any{it.youAlreadyRate()}

    /**
     * String values the type field can be compared against.
     */
    object ComponentType {
        const val RATING_TYPE = "rating"
        const val SELECTED_TAGS_TYPE = "selected_tags"
        const val HPAW_TYPE = "hpaw"
    }

    /**
     * Null lists become empty RealmLists, so the stored object cannot tell null from empty.
     * required is passed through unchanged, including null.
     */
    fun toRealm(): ComponentRealm {
        val tagsRealmList = RealmList<STTagRealm>()
        tags?.forEach {
            tagsRealmList.add(it.toRealm())
        }

        val tagsPreviewRealmList = RealmList<STTagRealm>()
        tagsPreview?.forEach {
            tagsPreviewRealmList.add(it.toRealm())
        }

        val ratingSubComponentsRealmList = RealmList<RatingSubcomponentsRealm>()
        ratingSubcomponents?.forEach {
            ratingSubComponentsRealmList.add(it.toRealm())
        }

        val ratingSubComponentsPreviewRealmList = RealmList<RatingSubcomponentsRealm>()
        ratingSubcomponentsPreview?.forEach {
            ratingSubComponentsPreviewRealmList.add(it.toRealm())
        }

        val permissionGateRealmList = RealmList<PermissionGateRealm>()
        permissionGate.forEach {
            permissionGateRealmList.add(it.toRealm())
        }

        // The preview tags go into ComponentRealm's STTagPreview field.
        return ComponentRealm(
            id = id,
            type = type,
            required = required,
            tags = tagsRealmList,
            STTagPreview = tagsPreviewRealmList,
            ratingSubcomponents = ratingSubComponentsRealmList,
            ratingSubcomponentsPreview = ratingSubComponentsPreviewRealmList,
            permissionGate = permissionGateRealmList,
            amount = amount
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Component> {
            override fun createFromParcel(source: Parcel) = Component(source)

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<Component?> = arrayOfNulls(size)
        }
    }
}
