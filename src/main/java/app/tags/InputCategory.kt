/*
 * A list row built with type 1 that holds an editable category name and its id.
 */
package app.tags

data class InputCategory(
    var name: String,
    val categoryId: String
) : TitleItem(1)
