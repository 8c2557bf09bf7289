/*
 * Carries the tag filter screen's map id, preselected tags, permission flags and result key across
 * a Parcel. It writes the fields in a fixed order that TagsFilterArgsCreator reads back.
 */
package app.tags

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.tag.TagListItem

data class TagsFilterArgs(
    val mapId: String,
    val selectedTags: List<TagListItem.Tag>,
    val canAddTag: Boolean,
    val canEditTag: Boolean,
    val canAddCategory: Boolean,
    val canEditCategory: Boolean,
    val canDeleteTag: Boolean,
    val canDeleteCategory: Boolean,
    val fromContext: String,
    val resultKey: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mapId)
        // The count comes before the tags so the reader knows how many to read. An empty list
        // writes just 0.
        dest.writeInt(selectedTags.size)
        val iter = selectedTags.iterator()
        while (iter.hasNext()) { iter.next().writeToParcel(dest, flags) }
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (canAddTag) 1 else 0)
        dest.writeInt(if (canEditTag) 1 else 0)
        dest.writeInt(if (canAddCategory) 1 else 0)
        dest.writeInt(if (canEditCategory) 1 else 0)
        dest.writeInt(if (canDeleteTag) 1 else 0)
        dest.writeInt(if (canDeleteCategory) 1 else 0)
        dest.writeString(fromContext)
        dest.writeString(resultKey)
    }

    companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TagsFilterArgs> = TagsFilterArgsCreator()
    }
}
