package app.tags

/** Told of a tap on a tag row (TagViewHolder) with the row's tag. */
typealias OnTagClickListener = (TagItem) -> Unit

/** Told of a long press on a tag row; TagLongClickListener hands it the row's tag. */
typealias OnTagLongClickListener = (TagItem) -> Unit

/** A tag row's tap, under the name TagViewHolder tells it by. */
fun OnTagClickListener.onTagClicked(tag: TagItem) = invoke(tag)
