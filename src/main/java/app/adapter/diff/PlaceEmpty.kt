package app.adapter.diff

/**
 * Row of the tag edit list shown when the place has no tags.
 */
object PlaceEmpty : TagListItem2()
