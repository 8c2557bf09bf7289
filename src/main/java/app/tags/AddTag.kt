package app.tags

/**
 * Request to add a tag to a category; passes 2 unchanged to CreateTagRequest.
 */
data class AddTag(val category: String,
                  val categoryId: String) : CreateTagRequest(2)
