package app.tags

/** Told of a tap on a tag row (TagViewHolder) with the row's tag. */
fun interface OnTagClickListener {
    fun onTagClicked(tag: TagItem)
}

/** Told of a long press on a tag row; TagLongClickListener hands it the row's tag. */
fun interface OnTagLongClickListener {
    operator fun invoke(tag: TagItem)
}
