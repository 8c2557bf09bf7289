/*
 * Tag action carrying a category's map id, name, id and tag list.
 */
package app.tags

data class EditCategory(val mapId: String,
                        val category: String,
                        val categoryId: String,
                        val tags: ArrayList<Tag>) : TagAction()
