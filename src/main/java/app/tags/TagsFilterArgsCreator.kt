/*
 * Rebuilds TagsFilterArgs from a Parcel by reading values in exactly the order writeToParcel wrote
 * them. A change to either side must be mirrored in the other.
 */
package app.tags

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

class TagsFilterArgsCreator : Parcelable.Creator<TagsFilterArgs> {
    override fun createFromParcel(parcel: Parcel): TagsFilterArgs {
        return TagsFilterArgs(
            mapId = parcel.readString()!!, 
            selectedTags = parcel.readInt().let { size ->
                val tags = ArrayList<TagListItem.Tag>(size)
                // Reads exactly size tags, each through the parcelize creator for TagListItem.Tag,
                // matching the per-tag writeToParcel calls on the writing side.
                var i = 0
                while (i != size) {
                    tags.add(parcelableCreator<TagListItem.Tag>().createFromParcel(parcel))
                    i++
                }
                tags
            }, 
            canAddTag = parcel.readInt() != 0, 
            canEditTag = parcel.readInt() != 0, 
            canAddCategory = parcel.readInt() != 0, 
            canEditCategory = parcel.readInt() != 0, 
            canDeleteTag = parcel.readInt() != 0, 
            canDeleteCategory = parcel.readInt() != 0, 
            fromContext = parcel.readString()!!, 
            resultKey = parcel.readString()!!
        )
    }

    /**
     * Supplies an all-null array of the requested size, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<TagsFilterArgs?> {
        return arrayOfNulls(size)
    }
}
