/*
 * Parcelable arguments for editing one map's category and tags, with an onboarding flag.
 */
package app.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditTagsArgs(
    val mapId: String,
    val category: String?,
    val categoryId: String?,
    val tags: List<EditableTag>,
    val onBoarding: Boolean
)  : Parcelable
