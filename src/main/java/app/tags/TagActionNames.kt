package app.tags

/*
 * The tags filter screen's actions under the names its view model and callbacks send them by.
 */

/** The close action (the back arrow's and a back press's): the screen closes. */
typealias CloseScreen = Finish

/** The back arrow's action (TagActions kind 4), which closes the screen. */
typealias ClearAllTags = Finish

/** The done button's action: the selected tags back to the caller under the args' result key. */
typealias SaveCategoryLambda = Done

/** A category's delete option asks first; the answer comes back as RESULT_DELETE_CATEGORY_DIALOG. */
typealias DeleteCategoryAction = ShowDeleteCategoryDialog

/** A category's options when the map has several categories: edit, delete and reorder. */
object ShowMoreOptions : TagAction()

/** SyncTagsCoroutine's name for ShowMoreOptions. */
typealias MapResultMultiple = ShowMoreOptions

/** A category's options when the map has one category: edit and delete. */
object MapResultContinuation : TagAction()
