/*
 * A tag action that carries a category name and its id.
 */
package app.tags

data class CreateTag(
    val category: String,
    val categoryId: String,
) : TagAction()
