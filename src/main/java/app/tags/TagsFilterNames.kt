package app.tags

import androidx.core.os.bundleOf
import com.google.android.flexbox.FlexboxLayoutManager

/*
 * The tags filter screen's callbacks under the names that TagsFilterFragment calls them by.
 */

/** The category rows' clicks (edit category, tag click, long click, add tag). */
typealias TagsFilterCallback = TagCallbacks

/** The screen's buttons and its adapter's factory (kind 3). */
typealias TagsFilterActions = TagActions

/** The results of the tag form, the category options and the delete dialog. */
typealias TagsFilterResultListener = TagResultHandler

/** The view model's state (kind 0) and actions (kind 1). */
typealias TagsFilterCollector = ViewModelStateHandler

/** The tag form (name, id and category under TAG_NAME, TAG_ID, CATEGORY, CATEGORY_ID), as the tags and rating screen opens it too. */
typealias AddTagFragment = CreateTagFragment

/** FlexboxLayoutManager's flex direction, under its shortened name (the tags and rating screen's too). */
internal fun FlexboxLayoutManager.f1(direction: Int) {
    flexDirection = direction
}

/** FlexboxLayoutManager's justify content, under its shortened name. */
internal fun FlexboxLayoutManager.h1(justify: Int) {
    justifyContent = justify
}

/** FlexboxLayoutManager's align items, under its shortened name. */
internal fun FlexboxLayoutManager.e1(align: Int) {
    alignItems = align
}

/** The category list's adapter, which the screen's adapter factory (TagActions kind 3) builds. */
typealias TagCategoryAdapter = TagListAdapter

/** A tag row of the category list (its view type 1), as the row's callbacks and adapter name it. */
typealias TagEntry = TagItem

/** The category options dialog, under the name the screen's actions call it by. */
internal fun TagsFilterFragment.showMoreOptions(isEditMode: Boolean) = showCategoryOptions(isEditMode)

/**
 * Opens the category editor (EditCategoryFragment) on a map's category and its tags, or on a new
 * category with none.
 */
internal fun TagsFilterFragment.launch(mapId: String, tags: List<Tag>, category: String?, categoryId: String? = null, onBoarding: Boolean = false) =
    activityFragment.replaceFragmentWithDefaults(
        fragment = EditCategoryFragment().apply {
            arguments = bundleOf("TAGS" to EditTagsArgs(mapId, category, categoryId, tags.map { it.model }, onBoarding))
        },
        fragmentManager = parentFragmentManager,
    )
