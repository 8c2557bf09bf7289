/*
 * Data class carrying a tag's name and id together with its category.
 */
package app.map

data class EditTag(val tagName: String, val tagId: String, val category: String, val categoryId: String): ImageBitmapJob()
