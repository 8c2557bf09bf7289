package app.tags

/**
 * Action opening category reordering for one map and its categories.
 */
data class ShowReorderCategories(val mapId: String,
                                 val categories: List<app.reorder.ReorderCategoryModel>) : TagAction()
