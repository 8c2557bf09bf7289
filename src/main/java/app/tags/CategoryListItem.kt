package app.tags

/** A row of the tag list: res 0 is a category row, res 1 a tag row. */
abstract class CategoryListItem(val res: Int) : ResourceIdHolder(res)
