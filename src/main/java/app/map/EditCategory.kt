/*
 * Data class carrying a map, a category and that category's EditableTag list.
 */
package app.map

data class EditCategory(val mapId: String, val category: String, val categoryId: String, val tags: List<app.tags.EditableTag>): ImageBitmapJob()
