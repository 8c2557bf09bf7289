package com.steps.app.steps.v3.domain.model.tag

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.steps.app.steps.R
import database.TagDb
import app.tags.EditableTag as Tag
import kotlinx.parcelize.Parcelize

/**
 * Sealed model that represents interface for filter unit.
 *
 * @property type filter type.
 * @property id filter unique identifier.
 * @property selected indicates whether filter is active or not.
 */
sealed class Filter(val type: Int, open val id: String, open var selected: Boolean) : Parcelable {

    /**
     * Each subclass passes exactly one of these as type, so type tells the three subclasses apart
     * without an is-check. The values must stay distinct.
     */
    companion object {
        const val FILTER_TYPE_TAG = 0
        const val FILTER_TYPE_MARKED = 1
        const val FILTER_ACTION = 2
    }

    /**
     * Creates a copy of the filter.
     */
    abstract fun copyObject(): Filter

    /**
     * Used to get color res id according to the selection state of the filter.
     *
     * @return color res id.
     */
    @get:ColorRes
    val textColorRes: Int
        get() = if (selected) R.color.white_two else R.color.grayscale_black

    /**
     * Used to get background drawable id according to the selection state of the filter.
     *
     * @return drawable res id.
     */
    @get:DrawableRes
    val backgroundRes: Int
        get() = if (selected) {
            // The base class reads selected through the subclass override, so this follows the
            // subclass var rather than the value passed to the base constructor.
            R.drawable.bg_tag_filter_selected
        } else {
            R.drawable.bg_tag_filter
        }

    /**
     * Filter unit that represents tag.
     *
     * @property id tag id.
     * @property localId tag local id.
     * @property name tag name.
     * @property originName original tag name.
     * @property selected indicates whether filter is active or not.
     * @property category tag category name.
     * @property categoryId tag category id.
     * @property nameRes resource id for tag name.
     * @property priority tag priority.
     * @property stepsCount number of steps with this tag.
     *
     * @constructor Creates tag filter.
     */
    @Parcelize
    data class TagFilter(
        override val id: String,
        val localId: String? = null,
        var name: String,
        val originName: String = name,
        override var selected: Boolean = false,
        val category: String = "",
        val categoryId: String = "",
        val categoryPriority: Int = 0,
        val nameRes: Int? = null,
        val priority: Int = 0,
        val stepsCount: Int = 0,
    ) : Filter(FILTER_TYPE_TAG, id, selected) {

        /**
         * copy() returns a new instance with its own selected and name, so changing them on the
         * copy leaves the original as it was. originName is copied as it stands, not reset to the
         * current name.
         */
        override fun copyObject(): TagFilter = copy()

        companion object {
            /**
             * Creates filter model from [Tag] model.
             *
             * @param tag tag model.
             */
            fun from(tag: Tag): TagFilter {
                // originName is not passed, so it defaults to tag.name. It keeps that value if
                // name is later reassigned.
                return TagFilter(
                    id = tag.id,
                    localId = tag.localId,
                    name = tag.name,
                    selected = tag.selected,
                    category = tag.category,
                    categoryId = tag.categoryId,
                    categoryPriority = tag.categoryPriority,
                    nameRes = tag.nameRes,
                    priority = tag.priority,
                    stepsCount = tag.stepsCount
                )
            }

            /**
             * Creates filter model from [TagDb] model.
             *
             * @param tag tag model.
             */
            fun from(tag: TagDb): TagFilter {
                return TagFilter(
                    id = tag.id,
                    localId = tag.localId,
                    name = tag.name,
                    selected = tag.selected,
                    category = tag.category,
                    categoryId = tag.categoryId,
                    categoryPriority = tag.categoryPriority,
                    nameRes = tag.nameRes,
                    priority = tag.priority,
                    stepsCount = tag.stepsCount
                )
            }
        }
    }

    /**
     * Filter that is not for tags, but use same interface, so for UI this is same type of items.
     *
     * @property name label resource id.
     *
     * @constructor Creates marked filter.
     */
    @Parcelize
    data class MarkedFilter(
        @StringRes val name: Int,
        override val id: String,
        override var selected: Boolean,
    ) : Filter(FILTER_TYPE_MARKED, id, selected) {

        /**
         * Returns a new instance whose selected can change without touching this one.
         */
        override fun copyObject(): MarkedFilter = copy()
    }

    /**
     * Filter with special action.
     *
     * @property actionType type of action.
     * @property label optional label res id.
     * @property image optional image res id.
     * @property id action id.
     *
     * @constructor Creates filter action.
     */
    @Parcelize
    data class FilterAction(
        override val id: String,
        override var selected: Boolean = false,
        val actionType: Type,
        @StringRes val label: Int = NO_RESOURCE,
        @DrawableRes val image: Int = NO_RESOURCE,
    ) : Filter(FILTER_ACTION, id, selected), Parcelable {

        /**
         * Equality covers selected, so a copy with a different selected is not equal to this one.
         */
        override fun copyObject(): FilterAction = copy()

        /**
         * Indicates type of action.
         */
        enum class Type {

            MORE,

            SEARCH
        }

        /**
         * Checks if action is of [Type.MORE] type.
         */
        val isMore: Boolean
            get() = actionType == Type.MORE

        /**
         * Checks if action is of [Type.SEARCH] type.
         */
        val isSearch: Boolean
            get() = actionType == Type.SEARCH

        /**
         * Checks if to show label in action.
         */
        fun containsLabel(): Boolean = label != NO_RESOURCE

        /**
         * Checks if to show image in action.
         */
        fun containsImage(): Boolean = image != NO_RESOURCE

        /**
         * Context of the click on this action.
         */
        val clickContext: String
            get() = if (containsImage()) {
                "filter_icon"
            } else {
                "more"
            }

        /**
         * Image res id, can be `null`.
         */
        val imageResource: Int?
            get() = if (image != NO_RESOURCE) {
                image
            } else {
                // Callers get null in place of the NO_RESOURCE sentinel.
                null
            }

        /**
         * The three factories use the distinct ids "0", "1" and "2", so the actions never share an
         * id with each other. moreAsImage and search report "filter_icon" as clickContext because
         * they set image. more reports "more".
         */
        companion object {

            /**
             * Sentinel meaning "not set". label and image default to it, and containsLabel,
             * containsImage and imageResource compare against it.
             */
            private const val NO_RESOURCE = -1

            /**
             * Search action with image.
             */
            fun search(): FilterAction = FilterAction(
                id = "0",
                selected = false,
                actionType = Type.SEARCH,
                image = R.drawable.ic_search_copy,
            )

            /**
             * More action with label.
             */
            fun more(): FilterAction = FilterAction(
                id = "2",
                selected = false,
                actionType = Type.MORE,
                label = R.string.more,
            )

            /**
             * More action with image.
             */
            fun moreAsImage(selected: Boolean): FilterAction = FilterAction(
                id = "1",
                selected = selected,
                actionType = Type.MORE,
                image = R.drawable.ic_filter_new,
            )
        }
    }
}
