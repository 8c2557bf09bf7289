package app.tags

/** Told of a tag whose name was edited in the tag editor (SwitchingTextWatcher, mode 13). */
typealias TagChangedListener = (EditableTag) -> Unit

/** Told of a tag row whose delete icon was clicked (ActionThunk kind 23). */
typealias TagDeleteListener = (Tag) -> Unit

/** Told of a category whose name was edited (SwitchingTextWatcher, mode 12). */
typealias TagCategoryChangedListener = (InputCategory) -> Unit

/** Told of the onboarding row's close click. */
typealias CloseClickListener = (TitleItem) -> Unit
