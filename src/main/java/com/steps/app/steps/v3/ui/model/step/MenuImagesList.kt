/*
 * Carries a list of post attachments and a result total, and converts them to Room form or to and
 * from an Android Parcel. Both nullable fields are written with a leading 0/1 presence flag. The
 * reading constructor must consume ints in exactly the order that writeToParcel produced them.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.MenuImagesListRoom
import com.steps.app.steps.v3.ui.model.post.Attachment

data class MenuImagesList(
    var postsAttachments: MutableList<Attachment>? = null,
    var totalResults: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MenuImagesList> {
        override fun createFromParcel(source: Parcel): MenuImagesList {
            return MenuImagesList(source)
        }

        override fun newArray(size: Int): Array<MenuImagesList?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(p: Parcel?) : this(
        p?.let {
            if (p.readInt() == 0) {
                null
            } else {
                // The list is rebuilt from the written count, so flag 1, count 2 and then two
                // attachment records give a two-item list, while a count of 0 gives an empty list
                // that is not null.
                val list = mutableListOf<Attachment>()
                repeat(p.readInt()) {
                    list.add(Attachment.CREATOR.createFromParcel(p))
                }
                list
            }

        },
        // a presence flag precedes the value
        p?.let { if (p.readInt() == 0) null else p.readInt() }
    )

    fun toRoom(): MenuImagesListRoom = MenuImagesListRoom(
        postsAttachments = postsAttachments?.map { it.toRoom() },
        totalResults = totalResults
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (postsAttachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the items so the reader knows how many Attachment records
            // to consume.
            dest.writeInt(postsAttachments?.size!!)
            postsAttachments?.forEach { it.writeToParcel(dest, flags) }
        }
        if (totalResults == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalResults!!)
        }
    }
}
