/*
 * Models the entries of a tag list as a closed set: selectable tags wrapping a TagObject, action
 * entries and a shimmer entry. A Tag's selection flag picks its background and text colour, and is
 * copied into the TagItem it converts to. An Action marks an absent label or image with a -1
 * sentinel.
 */
package com.steps.app.steps.v3.ui.model.tag

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.tags.TagItem
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.TagObject
import kotlinx.parcelize.Parcelize

sealed interface TagListItem {

    @Parcelize
    data class Tag(val isSelected: Boolean, val model: TagObject) : TagListItem, Parcelable {
        val backgroundRes: Int get() = if (isSelected) R.drawable.bg_tag_selected else R.drawable.bg_tag_unselected
        val textColorRes: Int get() = if (isSelected) R.color.white else R.color.navy_blue_alt

        fun toFilterTag(): TagItem = TagItem(model.id, model.name, model.category, model.categoryId, model.stepsCount, isSelected)

        companion object {
            // Tags built from a model always start unselected.
            fun from(model: TagObject): Tag = Tag(isSelected = false, model = model)
        }
    }

    interface ItemClickListener {
        fun onTagClicked(tag: Tag)
    }

    data class Action(
        @StringRes
        val label: Int = NO_RESOURCE,
        @DrawableRes
        val image: Int = NO_RESOURCE,
    ) : TagListItem {
        private val containsImage: Boolean get() = NO_RESOURCE != image
        fun containsLabel(): Boolean = NO_RESOURCE != label
        val imageResource: Int? get() = if (containsImage) image else null
        /**
         * An Action with an image reports "filter_icon" and one without reports "more", so
         * filters() gives "filter_icon" and more() gives "more".
         */
        val clickContext: String get() = if (containsImage) "filter_icon" else "more"

        companion object {
            private const val NO_RESOURCE = -1
            fun more(): Action = Action(label = R.string.more)
            fun filters(): Action = Action(label = R.string.filters, image = R.drawable.ic_filter)
        }
    }

    /**
     * Builds a list of seven entries, each this same object.
     */
    data object Shimmer : TagListItem { fun provideList() = List(7) { this } }

}
