package app.tags

/**
 * Request to add a tag to a category; passes 2 unchanged to ResourceIdHolder.
 */
data class AddTag(val category: String,
                  val categoryId: String) : ResourceIdHolder(2)
