package app.tags

/**
 * View type 2; of() only wraps the constructor.
 */
data class Tag(val model: EditableTag) : TitleItem(2) {
    /** The row's selection; starts as its model's. */
    var isSelected: Boolean = model.selected

    companion object {
        fun of(model: EditableTag): Tag {
            return Tag(model)
        }
    }
}
