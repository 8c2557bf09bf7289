/*
 * Tag action carrying one tag's name and id with its category's name and id.
 */
package app.tags

data class EditTag(val tagName: String,
                   val tagId: String,
                   val category: String,
                   val categoryId: String) : TagAction()
