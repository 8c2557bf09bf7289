/*
 * Replaces the tag with the matching model id by a copy with stringResId cleared; no match changes
 * nothing.
 */
package app.tags

internal suspend fun EditCategoryViewModel.removeTagFromMap(tag: Tag) {
  val position = tagItems.indexOfFirst { (it as Tag).model.id == tag.model.id }
  if (position > -1) {
    val oldTagItem = tagItems[position] as Tag
    tagItems[position] = Tag.of(oldTagItem.model.copy()).apply {
      stringResId = null
    }
  }
}
