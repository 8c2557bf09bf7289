/*
 * Holds a parcelable tag record being edited: name and priority can change, while originName keeps
 * the name it was created with.
 */
package app.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditableTag(
    val id: String,
    val localId: String?,
    var name: String,
    val originName: String,
    val selected: Boolean,

    val category: String,
    val categoryId: String,
    val categoryPriority: Int,

    val nameRes: Int?,
    var priority: Int,
    val stepsCount: Int,
    val clickedAt: Long
) : Parcelable {

    /**
     * For new tags: localId is null, clickedAt is 0, and originName copies name, so a later rename
     * can be compared with it.
     */
    constructor(
        id: String,
        name: String,
        selected: Boolean = false,
        category: String,
        categoryId: String = "",
        categoryPriority: Int = 0,
        nameRes: Int? = null,
        priority: Int = 0,
        stepsCount: Int = 0
    ) : this(
        id = id,
        localId = null,
        name = name,
        originName = name,
        selected = selected,
        category = category,
        categoryId = categoryId,
        categoryPriority = categoryPriority,
        nameRes = nameRes,
        priority = priority,
        stepsCount = stepsCount,
        clickedAt = 0
    )

    /**
     * True only when both hold: the category is the marker value and the name is empty.
     */
    fun isEmptyTag() = category == "EMPTY_TAG_CATEGORY" && name.isEmpty()

    fun isNotEmptyTag() = !isEmptyTag()
}
