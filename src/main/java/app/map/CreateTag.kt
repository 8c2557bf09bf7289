/*
 * Data class carrying the category name and its id for CreateTag.
 */
package app.map

data class CreateTag(val category: String, val categoryId: String): ImageBitmapJob()
