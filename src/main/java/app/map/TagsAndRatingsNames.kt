package app.map

import android.view.View
import app.ui.util.ViewHelpers

/*
 * The tags and rating screen's callbacks and adapter under the names that the screen and its
 * helpers call them by.
 */

/** The screen's buttons and its adapter's factory (done, add category, back, the adapter). */
typealias TagsFragmentAction = RatingTagsCallback

/** The tag rows' clicks (add tag, edit category, edit tag). */
typealias TagsFragmentListener = TagsRatingSelectionHandler

/** The created tag's result, the keyboard's visibility and the back press. */
typealias TagsFragmentCallback = TagEditResultListener

typealias TagCategoriesAdapter = JourneyTagAdapter

/** The screen's view model, as its coroutine steps name it. */
typealias TagsViewModel = TagsRatingViewModel

/** A debounced click that runs one of the screen's callbacks; what the callback returns is not used. */
internal fun View.setOnDebouncedClickListener(onClick: () -> Any) = ViewHelpers.setOnDebouncedClickListener(this, onClick)
